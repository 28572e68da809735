package app.render;

/** Told the device orientation: the view matrix and the roll angle. */
public interface RotationListener {
    void setRotation(float[] matrix, float angle);
}
