package app.imageeditor;

import android.content.Context;
import android.view.View;

import animation.ImageEditor;

/** Shows the image editor's model. */
public class ImageEditorView extends View {
    private final ImageEditor model = new ImageEditor();

    public ImageEditorView(Context context) {
        super(context);
    }

    public ImageEditor getModel() {
        return model;
    }
}
