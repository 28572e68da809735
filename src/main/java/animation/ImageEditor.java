/*
 * Keeps an editable layer tree for an image plus two undo/redo histories, and turns gestures and
 * layout into animated matrix changes. Edits go through commitPending, which pushes the tree onto
 * the committed history, or onto the pending one while flag 8 on the scale layer marks transform
 * mode, which reset turns on. In transform mode, settle checks the result with isSizeAcceptable
 * and moves the image or scale layer back toward an accepted placement, using the matrices
 * remembered in matrixCache as the last resort. After a change, notifyListener reports undo and
 * redo availability to listener, and the editor's state is written to and read from a Parcel.
 */
package animation;

import editor.DrawContext;
import editor.GeometryUtil;
import editor.HitTestable;
import editor.LayoutUpdater;
import editor.ViewCallback;
import common.ActionEvent;
import common.AnimationListener;
import app.support.MatrixPair;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ImageEditor implements Parcelable, LayoutUpdater {
    /**
     * Default onChange; its kind of 0 makes run return without doing anything.
     */
    public static final WebViewProxyTask noopTask = new WebViewProxyTask(0);
    /**
     * Reference shape for the aspect test in isSizeAcceptable: a 15:1 strip is the most elongated
     * output allowed, unless the view itself is more elongated.
     */
    public static final Point minSize = new Point(15, 1);
    public static final Parcelable.Creator<ImageEditor> CREATOR = new ParcelCreator(2);
    public ViewCallback listener;
    public Runnable onChange = ImageEditor.noopTask;
    /**
     * Holds the image and scale layer matrices last found acceptable; reset and settle fill it
     * through remember, and settle restores from it when nothing better is found.
     */
    public final MatrixPair matrixCache = new MatrixPair(2, (byte) 0);
    /**
     * Target rectangle that fitToRect fits the page into; it is not parcelled.
     */
    public final RectF bounds = new RectF();
    public final boolean lockAspect;
    /**
     * Size from the last update call, 1024 by 1024 until then; it feeds getOutputSize and the area
     * and aspect limits.
     */
    public final Point viewSize;
    public LayerTree tree;
    /**
     * History for ordinary edits; update compares the tree against its snapshot.
     */
    public final LayerState committed;
    /**
     * History used while transforming; reset empties it and takes a fresh snapshot.
     */
    public final LayerState pending;

    public ImageEditor() {
        this(false, new LayerTree(LayerTree.buildLayers(false)));
    }

    public ImageEditor(boolean lockAspect, LayerTree tree) {
        this.lockAspect = lockAspect;
        this.viewSize = new Point(1024, 1024);
        this.tree = tree;
        this.committed = new LayerState();
        this.pending = new LayerState();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; listener, onChange, matrixCache
     * and bounds come back as their field defaults.
     */
    public ImageEditor(Parcel parcel) {
        ClassLoader loader = ImageEditor.class.getClassLoader();
        this.lockAspect = parcel.readByte() == 1;
        this.viewSize = new Point(parcel.readInt(), parcel.readInt());
        LayerNode root = (LayerNode) parcel.readParcelable(loader);
        // LayerTree picks its named layers by child position, so the parcelled tree must keep the
        // shape buildLayers gave it.
        this.tree = new LayerTree(root);
        this.committed = (LayerState) parcel.readParcelable(loader);
        this.pending = (LayerState) parcel.readParcelable(loader);
    }

    // Compares the long-to-short side ratios of the two sizes.
    public static int compareAspectRatio(Point point, Point other) {
        int min = Math.min(point.x, point.y);
        int max = Math.max(point.x, point.y);
        int otherMin = Math.min(other.x, other.y);
        // Cross-multiplies to avoid division: a positive result means point is closer to square
        // than other. Example: (1024, 50) against (15, 1) compares 15*50=750 with 1*1024 and gives
        // -1.
        return Integer.compare(Math.max(other.x, other.y) * min, otherMin * max);
    }

    public final void addLayer(LayerNode layer) {
        // Pushes the current tree first, so adding the layer can be undone.
        commitPending();
        LayerNode image = this.tree.getImageLayer();
        LayerNode target;
        // With no image layer yet, the new layer goes under background and becomes the layer
        // getImageLayer returns.
        if (image != null) {
            target = image;
        } else {
            target = this.tree.background;
        }
        target.addChild(layer);
        LayerState committed = this.committed;
        // Adding the first image rebases the committed history: both stacks are emptied and the
        // snapshot is taken again, so no step from before the image stays in history.
        if (target != image) {
            LayerNode root = this.tree.root;
            committed.undoStack.entries.clear();
            committed.redoStack.entries.clear();
            committed.snapshot = TreeSnapshot.capture(root);
        }
        notifyListener(committed);
    }

    public final void alignLayer(LayerNode layer) {
        Matrix dst = layer.matrix;
        LayerTree tree = this.tree;
        // Builds page times content times background, plus the image layer when there is one: the
        // chain of parent matrices the added layer will sit under.
        Matrix xProjection = new Matrix();
        xProjection.preConcat(tree.page.matrix);
        Matrix yProjection = new Matrix();
        yProjection.preConcat(tree.content.matrix);
        yProjection.preConcat(tree.background.matrix);
        LayerNode image = tree.getImageLayer();
        if (image != null) {
            yProjection.preConcat(image.matrix);
        }
        xProjection.preConcat(yProjection);
        // Writing the inverse into the layer's own matrix cancels that chain, so the layer appears
        // untransformed relative to the page's parent.
        xProjection.invert(dst);
        dst.preScale(1.0f, 1.0f);
        addLayer(layer);
    }

    /**
     * Maps the reference corners through the combined matrix and requires each to pass
     * GeometryUtil.isInside. With no image layer there is nothing to check, so it returns true.
     */
    public final boolean isFullyVisible() {
        Matrix m = null;
        LayerNode image = this.tree.getImageLayer();
        if (image != null) {
            LayerNode rotation = this.tree.rotation;
            Matrix mainMatrix = new Matrix(rotation.matrix);
            LayerNode scale = this.tree.scale;
            mainMatrix.preConcat(scale.matrix);
            mainMatrix.preConcat(scale.pivotMatrix);
            Matrix tempMatrix = new Matrix(image.matrix);
            tempMatrix.preConcat(image.pivotMatrix);
            tempMatrix.preConcat(rotation.matrix);
            // inverseMatrix ends as the inverse of the image chain times the scale chain, so
            // corner points from the scale layer's space come out in the image layer's space.
            Matrix inverseMatrix = new Matrix();
            tempMatrix.invert(inverseMatrix);
            inverseMatrix.preConcat(mainMatrix);
            m = inverseMatrix;
        }
        if (m != null) {
            float[] mapped = new float[8];
            m.mapPoints(mapped, GeometryUtil.CORNERS);
            for (int i = 0; i < 4; i++) {
                if (!GeometryUtil.isInside(mapped[i * 2], mapped[(i * 2) + 1])) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Accepts only when three checks pass: the output is no more elongated than the reference
     * shape, its area reaches min(view area, 100), and isFullyVisible holds. The reference is
     * minSize unless viewSize is more elongated than 15:1, in which case viewSize is used.
     * Example: a 1024 by 1024 view picks minSize, and an output of 1024 by 50 fails because 750 <
     * 1024.
     */
    public final boolean isSizeAcceptable() {
        Point outputSize = getOutputSize();
        int area = outputSize.x * outputSize.y;
        Point point = this.viewSize;
        int minArea = Math.min(point.x * point.y, 100);
        Point min = ImageEditor.minSize;
        return compareAspectRatio(outputSize, compareAspectRatio(point, min) >= 0 ? min : point) >= 0
                && area >= minArea && isFullyVisible();
    }

    /**
     * Without a node this is a single draw of the tree. With one, the first pass runs after
     * ActionEvent(5) has visited every layer and the node's content flag 8 has been cleared, and
     * the second pass runs after TaskExecutor(node) has visited them.
     */
    public final void drawWithOverlay(DrawContext draw, LayerNode node) {
        LayerNode root = this.tree.root;
        if (node != null) {
            root.visit(new ActionEvent(5));
            node.flags.set(8, false);
        }
        root.draw(draw);
        if (node != null) {
            try {
                root.visit(new TaskExecutor(node));
                root.draw(draw);
            } finally {
                root.visit(new ActionEvent(6));
            }
        }
    }

    /**
     * Returns the inverse matrix that hitTest records, mapping from the given matrix's space into
     * node's local space, but only when the layer found with TaskExecutor(node) as tester is node
     * itself; otherwise it returns null.
     */
    public final Matrix hitTestMatrix(LayerNode node, Matrix matrix) {
        Matrix matrix2 = new Matrix();
        LayerNode root = this.tree.root;
        if (root.hitTest(matrix, matrix2, new TaskExecutor(node)) == node) {
            return matrix2;
        }
        return null;
    }

    /**
     * scaleX acts only along x, so 1 keeps the width and -1 mirrors it; the rotation and scale are
     * appended after the existing content transform.
     */
    public final void rotateAndScale(int degrees, int scaleX) {
        commitPending();
        LayerTree tree = this.tree;
        RectF bounds = this.bounds;
        Runnable onChange = this.onChange;
        LayerNode content = tree.content;
        Matrix matrix = new Matrix(content.matrix);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        matrix.postScale(scaleX, 1);
        content.animateTo(matrix, onChange);
        // Refits the page, because rotating or mirroring changes the content's mapped rectangle.
        tree.fitToRect(bounds, onChange);
        // Transform mode reports on the pending history, normal editing on the committed one.
        notifyListener(isTransforming() ? this.pending : this.committed);
    }

    /**
     * Measures the view rectangle through the content and scale chain, divided by the image
     * layer's own scale, and returns a size at least 1024 wide with the measured width-to-height
     * ratio.
     */
    public final Point getOutputSize() {
        LayerTree layers = this.tree;
        Point size = this.viewSize;
        Matrix map = new Matrix();
        map.preConcat(layers.content.matrix);
        LayerNode scaleLayer = layers.scale;
        map.preConcat(scaleLayer.matrix);
        map.preConcat(scaleLayer.pivotMatrix);
        LayerNode imageLayer = layers.getImageLayer();
        if (imageLayer != null) {
            Matrix mat = imageLayer.matrix;
            float[] fm = new float[9];
            mat.getValues(fm);
            float sx = fm[0];
            float ry = fm[3];
            // Length of the matrix's first column, fm[0] and the skew-y slot fm[3]: the x scale
            // with any rotation included. Example: a 90 degree turn at scale 2 gives sx=0, ry=2
            // and a length of 2.
            float imageScale = (float) Math.sqrt((ry * ry) + (sx * sx));
            Matrix tmat = imageLayer.pivotMatrix;
            float[] tfm = new float[9];
            tmat.getValues(tfm);
            float tsx = tfm[0];
            float tsy = tfm[3];
            // Dividing by both the image matrix and pivot scales expresses the result in the image
            // layer's units instead of view units.
            float factor = 1.0f / ((float) Math.sqrt((tsy * tsy) + (tsx * tsx)) * imageScale);
            map.preScale(factor, factor);
        }
        float[] points = new float[4];
        // Only two opposite corners are mapped, and their absolute differences give the width and
        // height.
        map.mapPoints(points, new float[]{0.0f, 0.0f, size.x, size.y});
        float w = Math.abs(points[0] - points[2]);
        float h = Math.abs(points[1] - points[3]);
        PointF outputSize = new PointF(w, h);
        // Width never drops below 1024, and height follows the measured ratio. Example: a measured
        // 512 by 256 gives 1024 by 512, and 2048 by 1000 stays 2048 by 1000.
        int width = (int) Math.max(1024.0f, outputSize.x);
        int height = (int) (width * outputSize.y / outputSize.x);
        return new Point(width, height);
    }

    public final boolean isTransforming() {
        // reset sets this flag and buildLayers starts with it cleared.
        return this.tree.scale.flags.has(8);
    }

    /**
     * Pulls an unacceptable placement back while in transform mode. fitScale chooses between
     * searching for a scale fix and undoing the translation drift since the last accepted
     * matrices.
     */
    public final void settle(boolean fitScale) {
        boolean transforming = isTransforming();
        if (transforming) {
            LayerNode imageLayer = this.tree.getImageLayer();
            if (imageLayer != null) {
                LayerNode parentLayer = this.tree.scale;
                if (!isSizeAcceptable()) {
                    MatrixPair matrixPair = this.matrixCache;
                    if (fitScale) {
                        AnimationListener animationListener = new AnimationListener(1, this);
                        ActionEvent effect = new ActionEvent(7);
                        Runnable runnable = this.onChange;
                        // Tries the scale layer first; only if that search returns null does it
                        // search on the image layer, with different search arguments.
                        Matrix matrix = MatrixSearch.findAccepted(parentLayer, 1.0f, 0.9f, animationListener, effect);
                        if (matrix != null) {
                            parentLayer.animateTo(matrix, runnable);
                        } else {
                            AnimationListener animationListener2 = new AnimationListener(1, this);
                            ActionEvent effect2 = new ActionEvent(7);
                            Runnable runnable2 = this.onChange;
                            Matrix matrix2 = MatrixSearch.findAccepted(imageLayer, 1.0f, 2.0f, animationListener2, effect2);
                            if (matrix2 != null) {
                                imageLayer.animateTo(matrix2, runnable2);
                            }
                        }
                    } else {
                        Matrix matrix = new Matrix((Matrix) matrixPair.first);
                        Matrix scaleMatrix = imageLayer.matrix;
                        Matrix original = new Matrix(scaleMatrix);
                        float[] currentValues = new float[9];
                        float[] cachedValues = new float[9];
                        scaleMatrix.getValues(currentValues);
                        matrix.getValues(cachedValues);
                        // tx and ty are how far the image has moved since matrixCache.first was
                        // remembered; drift below 0.001 on both axes counts as none.
                        float tx = currentValues[2] - cachedValues[2];
                        float ty = currentValues[5] - cachedValues[5];
                        if (!(Math.abs(tx) < 0.001f) || !(Math.abs(ty) < 0.001f)) {
                            float absX = Math.abs(tx);
                            float absY = Math.abs(ty);
                            // The first attempt moves back along one axis, the second along the other.
                            float firstX = 0.0f;
                            float secondY;
                            float firstY;
                            float secondX;
                            // The axis with the smaller drift is undone first. Example: tx=5,
                            // ty=-20 tries (-5, 0) and then (0, 20).
                            if (absX < absY) {
                                firstX = -tx;
                                secondY = -ty;
                                firstY = 0.0f;
                                secondX = 0.0f;
                            } else {
                                firstY = -ty;
                                secondX = -tx;
                                secondY = 0.0f;
                            }
                            Matrix result = findTranslateFit(imageLayer, firstX, firstY);
                            if (result == null) {
                                Matrix result2 = findTranslateFit(imageLayer, secondX, secondY);
                                if (result2 == null) {
                                    // For the third try the first move is applied only for the
                                    // duration of one search and then the original matrix is
                                    // restored, so only animateTo changes the layer.
                                    scaleMatrix.postTranslate(firstX, firstY);
                                    Matrix result3 = findTranslateFit(imageLayer, secondX, secondY);
                                    scaleMatrix.set(original);
                                    if (result3 != null) {
                                        imageLayer.animateTo(result3, this.onChange);
                                    }
                                } else {
                                    imageLayer.animateTo(result2, this.onChange);
                                }
                            } else {
                                imageLayer.animateTo(result, this.onChange);
                            }
                        }
                    }
                    // animateTo writes its target into the layer matrix at once, so this check
                    // sees the moves above and not the animation's progress. If they still fail,
                    // both layers animate back to the remembered matrices; if they pass, the
                    // current ones become the new fallback.
                    if (!isSizeAcceptable()) {
                        Runnable runnable = this.onChange;
                        imageLayer.animateTo((Matrix) matrixPair.first, runnable);
                        parentLayer.animateTo((Matrix) matrixPair.second, runnable);
                    } else {
                        matrixPair.remember(imageLayer, parentLayer);
                    }
                }
                LayerTree tree = this.tree;
                RectF bounds = this.bounds;
                Runnable onChange = this.onChange;
                // Refits only while still in transform mode.
                if (tree.scale.flags.has(8)) {
                    tree.fitToRect(bounds, onChange);
                }
            }
        }
        // The mode was read before any change, so the report goes to the history that was active
        // when settle was called.
        notifyListener(transforming ? this.pending : this.committed);
    }

    public final void commitPending() {
        LayerState curstate;
        boolean transforming = isTransforming();
        // An unacceptable placement in transform mode is not pushed, so undo cannot return to it.
        if (transforming && !isSizeAcceptable()) {
            return;
        }
        if (transforming) {
            curstate = this.pending;
        } else {
            curstate = this.committed;
        }
        LayerNode root = this.tree.root;
        // When push returns true a new branch starts, so the redo entries are dropped.
        if (curstate.undoStack.push(root)) {
            curstate.redoStack.entries.clear();
        }
    }

    /**
     * Enters transform mode: saves the current edit, starts a fresh pending history from the
     * present tree, zooms the root out to 0.8 with an animation, and remembers the image and scale
     * matrices as the fallback for settle.
     */
    public final void reset() {
        commitPending();
        LayerNode root = this.tree.root;
        LayerState pending = this.pending;
        pending.undoStack.entries.clear();
        pending.redoStack.entries.clear();
        pending.snapshot = TreeSnapshot.capture(root);
        LayerTree layerTree = this.tree;
        Runnable action = this.onChange;
        Matrix matrix = new Matrix();
        matrix.postScale(0.8f, 0.8f);
        LayerNode treeRoot = layerTree.root;
        Matrix pivot = treeRoot.pivotMatrix;
        Matrix previous = new Matrix(pivot);
        // Follows the same cancel-and-continue steps as LayerNode.animateTo, but on the pivot
        // matrix: a running transition's current matrix is folded into the start, so the zoom
        // begins from what is on screen.
        ValueAnimator animator = treeRoot.animState.animator;
        if (animator != null) {
            animator.cancel();
        }
        MatrixTransition transition = treeRoot.animState;
        if (transition.animating) {
            previous.preConcat(transition.currentMatrix());
        }
        pivot.set(matrix);
        treeRoot.animState = MatrixTransition.create(previous, pivot, action);
        // From here on isTransforming returns true.
        layerTree.scale.flags.set(8, true);
        layerTree.handle.flags.set(8, false);
        LayerNode parent = layerTree.grid;
        parent.flags.set(16, true);
        parent.visit(new ActionEvent(3));
        ActionEvent task = new ActionEvent(4);
        layerTree.background.visit(task);
        LayerNode image = layerTree.getImageLayer();
        if (image != null) {
            image.flags.set(4, true);
        }
        // onChange runs here directly and is also handed to the zoom transition.
        action.run();
        LayerTree accessor = this.tree;
        LayerNode image2 = accessor.getImageLayer();
        LayerNode scale = accessor.scale;
        // Remembered after the flags change, so settle's fallback is the placement at the start of
        // this transform.
        this.matrixCache.remember(image2, scale);
        notifyListener(pending);
    }

    /**
     * Searches on layer with a MatrixTranslateEffect, which moves by a fraction of (dx, dy);
     * settle treats a null result as no fit.
     */
    public final Matrix findTranslateFit(LayerNode layer, float dx, float dy) {
        return MatrixSearch.findAccepted(layer, 0.0f, 1.0f, new AnimationListener(1, this), new MatrixTranslateEffect(dx, dy));
    }

    /**
     * Layout callback that acts only for the image layer's content. Once the rotation layer holds
     * a non-identity matrix, later calls only refresh viewSize.
     */
    @Override
    public final void update(HitTestable content, Matrix matrix, Point size) {
        LayerNode layer = this.tree.getImageLayer();
        HitTestable layerContent = layer != null ? layer.listener : null;
        if (layerContent != content) {
            return;
        }
        LayerNode root = this.tree.root;
        LayerState state = this.committed;
        // Taken before any change: whether the tree already differs from the committed snapshot.
        boolean changed = !Arrays.equals(TreeSnapshot.capture(root), state.snapshot);
        Matrix rotationMatrix = this.tree.rotation.matrix;
        this.viewSize.set(size.x, size.y);
        if (!rotationMatrix.isIdentity()) {
            return;
        }
        rotationMatrix.set(matrix);
        boolean lockAspect = this.lockAspect;
        if (lockAspect) {
            Matrix scaleMatrix = this.tree.scale.matrix;
            int width = size.x;
            int height = size.y;
            // With lockAspect the longer side is scaled down to the length of the shorter one.
            // Example: 2000 by 1000 sets scale (0.5, 1).
            if (width > height) {
                scaleMatrix.setScale((float) height / width, 1.0f);
            } else {
                scaleMatrix.setScale(1.0f, (float) width / height);
            }
        }
        LayerTree tree = this.tree;
        // With a null action, neither this fit nor the pivot reset below is given onChange.
        tree.fitToRect(this.bounds, null);
        LayerNode root2 = tree.root;
        Matrix identity = new Matrix();
        Matrix matrix3 = root2.pivotMatrix;
        Matrix matrix2 = new Matrix(matrix3);
        ValueAnimator animator = root2.animState.animator;
        if (animator != null) {
            animator.cancel();
        }
        MatrixTransition transition = root2.animState;
        if (transition.animating) {
            matrix2.preConcat(transition.currentMatrix());
        }
        matrix3.set(identity);
        root2.animState = MatrixTransition.create(matrix2, matrix3, null);
        root2.visit(new ActionEvent(2));
        // If the tree matched the committed snapshot before this call, the layout setup is folded
        // into the baseline instead of becoming an undo step.
        if (!changed) {
            LayerNode root3 = this.tree.root;
            state.undoStack.entries.clear();
            state.redoStack.entries.clear();
            state.snapshot = TreeSnapshot.capture(root3);
        }
        // A locked-aspect editor enters transform mode right after this layout.
        if (lockAspect) {
            reset();
        }
    }

    /**
     * Each flag comes from whether that stack can restore onto the current root; with no listener
     * nothing is computed.
     */
    public final void notifyListener(LayerState state) {
        ViewCallback callback = this.listener;
        if (callback == null) {
            return;
        }
        LayerNode root = this.tree.root;
        callback.onHistoryChanged(state.undoStack.canRestore(root), state.redoStack.canRestore(root));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: aspect byte, view width and height, root layer,
     * then the committed and pending histories.
     */
    @Override
    public final void writeToParcel(Parcel target, int flags) {
        target.writeByte(this.lockAspect ? (byte) 1 : (byte) 0);
        Point point = this.viewSize;
        target.writeInt(point.x);
        target.writeInt(point.y);
        LayerNode root = this.tree.root;
        target.writeParcelable(root, flags);
        target.writeParcelable(this.committed, flags);
        target.writeParcelable(this.pending, flags);
    }
}
