/*
 * Appends fraction times (dx, dy) as a translation, so fraction 0.5 with (10, -4) moves the matrix
 * by (5, -2).
 */
package animation;

import android.graphics.Matrix;

public final class MatrixTranslateEffect implements MatrixTransformer {
    public final float dx, dy;

    public MatrixTranslateEffect(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final void transform(float fraction, Matrix matrix) {
        matrix.postTranslate(this.dx * fraction, fraction * this.dy);
    }
}
