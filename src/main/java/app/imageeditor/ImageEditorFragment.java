package app.imageeditor;

/** The image editor screen; its export is render DispatchRunnable case 10. */
public class ImageEditorFragment extends l0.q_2 {
    public ImageEditorView imageEditorView;
    /** Export to the cache folder's "cropped" file instead of the blob provider. */
    public boolean saveToCache;
}
