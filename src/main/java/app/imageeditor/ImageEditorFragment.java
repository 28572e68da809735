package app.imageeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The image editor screen; its export is render DispatchRunnable case 10. */
public class ImageEditorFragment extends l0.q_2 {
    public ImageEditorView imageEditorView;
    /** Export to the cache folder's "cropped" file instead of the blob provider. */
    public boolean saveToCache;

    /** The screen is the editor view, which the export reads the model from. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageEditorView = new ImageEditorView(inflater.getContext());
        return imageEditorView;
    }
}
