package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

/** Stand-in for the media library's 360° video scene renderer: makes the video texture and keeps the last frame's MVP matrix. */
public class TaskExecutor {
    public final float[] lastMvp = new float[16];
    public SurfaceTexture surfaceTexture;

    /** Makes the external texture the video is decoded into. */
    public SurfaceTexture initialize() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // No frame-available listener or texture setup here, unlike the media library's renderer.
        surfaceTexture = new SurfaceTexture(textures[0]);
        return surfaceTexture;
    }

    /** Draws the scene with the MVP matrix; this stand-in only keeps the matrix. */
    public void drawFrame(float[] mvp) {
        System.arraycopy(mvp, 0, lastMvp, 0, 16);
    }
}
