package assets;

/** The screen that offers the app's asset images; the asset list keeps it as its callback. */
public class AssetPicker {
}
