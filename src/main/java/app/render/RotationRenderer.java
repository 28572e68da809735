/*
 * Renders a rotatable scene with OpenGL: setRotation supplies a view matrix and an angle, and each
 * frame multiplies projection × rotation × view × model into one MVP matrix passed to the
 * listener's drawFrame. setRotation and the first two products share this object's lock, so one
 * frame never pairs an old view matrix with a new rotation. The projection is written only in
 * onSurfaceChanged.
 */
package app.render;

import app.chat.misc.DispatchRunnable;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class RotationRenderer implements GLSurfaceView.Renderer, RotationListener {
    public float yawAngle;
    public final C3.l_2 owner;
    public final float[] projectionMatrix;
    public final float[] mvpMatrix;
    public final float[] viewMatrix;
    public final float[] rotationMatrix;
    public final float[] modelMatrix;
    public final float[] rotatedMatrix;
    public final float[] viewModelMatrix;
    public final TaskExecutor listener;
    public float tiltAngle;

    public RotationRenderer(C3.l_2 owner, TaskExecutor listener) {
        this.owner = owner;
        projectionMatrix = new float[16];
        mvpMatrix = new float[16];
        viewMatrix = new float[16];
        rotationMatrix = new float[16];
        modelMatrix = new float[16];
        rotatedMatrix = new float[16];
        viewModelMatrix = new float[16];
        this.listener = listener;
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(rotationMatrix, 0);
        Matrix.setIdentityM(modelMatrix, 0);
        tiltAngle = 3.1415927F;
    }

    /**
     * Copies the matrix into viewMatrix, keeps the negated angle as the tilt, and builds a
     * rotation of -yawAngle degrees around the axis (cos tilt, sin tilt, 0). Example: an angle of
     * 0 gives the axis (1, 0, 0).
     */
    @Override
    public final synchronized void setRotation(float[] matrix, float angle) {
        float[] view = this.viewMatrix;
        System.arraycopy(matrix, 0, view, 0, view.length);
        float tilt = tiltAngle = -angle;
        float yaw = -yawAngle;
        float cos = (float) Math.cos(tilt);
        float sin = (float) Math.sin(tiltAngle);
        Matrix.setRotateM(rotationMatrix, 0, yaw, cos, sin, 0.0F);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        synchronized (this) {
            Matrix.multiplyMM(viewModelMatrix, 0, viewMatrix, 0, modelMatrix, 0);
            Matrix.multiplyMM(rotatedMatrix, 0, rotationMatrix, 0, viewModelMatrix, 0);
        }
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, rotatedMatrix, 0);
        listener.drawFrame(mvpMatrix);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        float aspect = (float) width / height;
        // In landscape the vertical field of view is narrowed so the horizontal one stays at 90 degrees.
        float fov = aspect > 1.0F ? (float) (Math.toDegrees(Math.atan(Math.tan(Math.toRadians(45.0)) / aspect)) * 2.0) : 90.0F;
        // Example: a 1920×1080 surface gives an aspect of about 1.78 and a vertical field of view
        // of about 58.7 degrees.
        Matrix.perspectiveM(projectionMatrix, 0, fov, aspect, 0.1F, 100.0F);
    }

    @Override
    public final synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
        SurfaceTexture texture = listener.initialize();
        // The texture is created on the GL thread and then posted to the owner's main handler,
        // inside a tag-4 DispatchRunnable from the chat package.
        owner.mainHandler.post(new DispatchRunnable(owner, 4, texture));
    }
}
