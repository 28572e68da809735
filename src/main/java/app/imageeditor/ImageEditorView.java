package app.imageeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import animation.ImageEditor;
import editor.DrawContext;

/** Shows the image editor's model. */
public class ImageEditorView extends View {
    private final ImageEditor model = new ImageEditor();

    public ImageEditorView(Context context) {
        super(context);
    }

    public ImageEditor getModel() {
        return model;
    }

    /** The model's bounds follow the view, and its crop frame is fitted into them. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        model.bounds.set(0, 0, w, h);
        model.tree.fitToRect(model.bounds, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        model.drawWithOverlay(new DrawContext(getContext(), canvas), null);
    }
}
