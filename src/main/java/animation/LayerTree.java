/*
 * Builds the editor's fixed layer hierarchy and names its layers by position. buildLayers nests
 * root, page, content, crop, rotation and scale, with an extra first child under content, and
 * hangs further layers under scale, one of them only when hasImage is true. The constructor reads
 * every field by child index, so the builder must keep those positions. getImageLayer finds the
 * loaded image as the first child of the background field's node, and fitToRect centres the page
 * on a target rectangle.
 */
package animation;

import editor.GeometryUtil;
import drawing.BitmapSource;
import drawing.ColorSource;
import drawing.IconState;
import util.Dimens;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class LayerTree {
    public final LayerNode root, page, content, crop, background, rotation, scale, handle, grid;

    public LayerTree(LayerNode version) {
        this.root = version;
        this.page = version.getChild(0);
        this.content = this.page.getChild(0);
        this.background = this.content.getChild(0);
        this.crop = this.content.getChild(1);
        this.rotation = this.crop.getChild(0);
        this.scale = this.rotation.getChild(0);
        this.handle = this.scale.getChild(0);
        this.grid = this.scale.getChild(1);
    }

    /**
     * Indentation follows nesting; each flags.saved assignment fixes the flags that parcelling
     * keeps.
     */
    public static LayerNode buildLayers(boolean hasImage) {
        final LayerNode root = new LayerNode(null, 0);
        final LayerNode page = new LayerNode(null, 0);
            root.addChild(page);
            final LayerNode content = new LayerNode(null, 0);
                page.addChild(content);
                content.addChild(new LayerNode(null, 0));
                final LayerNode crop = new LayerNode(null, 0);
                    content.addChild(crop);
                    final LayerNode rotation = new LayerNode(null, 0);
                        crop.addChild(rotation);
                        final boolean noImage = !hasImage;
                        final LayerNode scale = new LayerNode(new BitmapSource(2131099735, noImage), 0);
                            scale.flags.set(2, true);
                            scale.flags.set(1, true);
                            scale.flags.set(4, false);
                            scale.flags.set(8, false);
                            scale.flags.saved = scale.flags.value;
                            rotation.addChild(scale);
                            final LayerNode background = new LayerNode(new ColorSource(Color.BLACK), 0);
                                background.flags.set(4, false);
                                background.flags.set(32, false);
                                background.flags.saved = background.flags.value;
                                scale.addChild(background);
                            final LayerNode handle = new LayerNode(null, 0);
                                handle.flags.set(16, false);
                                handle.flags.set(4, false);
                                handle.flags.set(8, false);
                                handle.flags.saved = handle.flags.value;
                            // Touch targets 1 to 4 exist only without an image, while 5 to 8 are
                            // added in both cases.
                            if (noImage) {
                                handle.addChild(createPageLayer(scale, 1));
                                handle.addChild(createPageLayer(scale, 2));
                                handle.addChild(createPageLayer(scale, 3));
                                handle.addChild(createPageLayer(scale, 4));
                            }
                            handle.addChild(createPageLayer(scale, 5));
                            handle.addChild(createPageLayer(scale, 6));
                            handle.addChild(createPageLayer(scale, 7));
                            handle.addChild(createPageLayer(scale, 8));
                            scale.addChild(handle);
                        if (hasImage) {
                            final LayerNode grid = new LayerNode(new IconState(2131099736), 0);
                            grid.flags.set(4, false);
                            grid.flags.saved = grid.flags.value;
                            scale.addChild(grid);
                        }
        return root;
    }

    public static LayerNode createPageLayer(LayerNode scale, int page) {
        // Each target carries its index and the scale layer's uuid, and is offset by Dimens for
        // that index.
        final LayerNode layer = new LayerNode(new TouchTarget(page, scale.uuid), 0);
        layer.flags.set(4, false);
        layer.flags.saved = layer.flags.value;
        layer.matrix.preTranslate(Dimens.getOffsetX(page), Dimens.getOffsetY(page));
        return layer;
    }

    /**
     * Returns null when that node has no children.
     */
    public final LayerNode getImageLayer() {
        final LayerNode holder = this.background;
        return holder.children.size() > 0 ? holder.getChild(0) : null;
    }

    /**
     * Maps GeometryUtil.UNIT_RECT through content, rotation and scale, then animates page to the
     * uniform CENTER fit of that rectangle into dst. Example: a mapped 0..2 by 0..1 rectangle
     * placed into a 100 by 100 dst is scaled by 50 and shifted down 25.
     */
    public final void fitToRect(RectF dst, Runnable action) {
        final Matrix matrix = new Matrix(this.content.matrix);
        matrix.preConcat(this.rotation.matrix);
        matrix.preConcat(this.scale.matrix);
        final RectF rectF = new RectF();
        matrix.mapRect(rectF, GeometryUtil.UNIT_RECT);
        final Matrix matrix1 = new Matrix();
        matrix1.setRectToRect(rectF, dst, Matrix.ScaleToFit.CENTER);
        this.page.animateTo(matrix1, action);
    }
}
