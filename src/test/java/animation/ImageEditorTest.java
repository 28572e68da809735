/*
 * Checks ImageEditor under Robolectric: undo and redo flags as layers are added, aligned and
 * rotated, output size and the size checks, crop mode from reset, commits, image updates, drawing
 * inside a hosted fragment, and hit-test matrices. Every test builds its own editor, so the
 * instance fields start fresh each time.
 */
package animation;

import static org.junit.Assert.*;

import android.graphics.*;
import drawing.ColorSource;
import android.os.Parcel;
import editor.DrawContext;
import editor.HitTestable;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {
  /**
   * The last "undo,redo" pair the editor's listener reported, for example "true,false" once there
   * is something to undo.
   */
  String heard;
  /**
   * editor() adds this layer first, so it becomes the tree's image layer.
   */
  final LayerNode image = new LayerNode(new ColorSource(Color.RED), 0);

  ImageEditor editor(boolean lockAspect) {
    ImageEditor editor = new ImageEditor(lockAspect, new LayerTree(LayerTree.buildLayers(true)));
    editor.listener = (undo, redo) -> heard = undo + "," + redo;
    editor.addLayer(image);
    return editor;
  }

  static float[] map(Matrix m, float x, float y) {
    float[] p = {x, y};
    m.mapPoints(p);
    return p;
  }

  static Matrix scale(float f) {
    Matrix m = new Matrix();
    m.setScale(f, f);
    return m;
  }

  /**
   * Reads one of the nine matrix values: index 0 is the x scale and index 2 the x translation.
   */
  static float value(Object m, int i) {
    float[] v = new float[9];
    ((Matrix) m).getValues(v);
    return v[i];
  }

  /** Layer content that logs its draws with the screen matrix and alpha. */
  static final class Probe implements HitTestable {
    final String name;
    final List<String> log;
    final Matrix drawnAt = new Matrix();
    float alpha;
    Probe(String name, List<String> log) { this.name = name; this.log = log; }
    /**
     * update receives the draw context, so drawnAt records the screen matrix in transforms.third
     * at that moment and alpha records the opacity in effect.
     */
    @Override public void update(DrawContext c) { log.add(name); drawnAt.set(c.transforms.third); alpha = c.alpha; }
    @Override public boolean isNear(float x, float y) { return false; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(name); }
  }

  static DrawContext context() {
    return new DrawContext(RuntimeEnvironment.getApplication(), new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
  }

  @Test
  public void addAlignAndRotateRecordHistory() {
    ImageEditor editor = editor(false);
    // The first layer added becomes the image layer, and adding it leaves nothing to undo.
    assertSame(image, editor.tree.getImageLayer());
    assertEquals("false,false", heard);
    image.matrix.setScale(2, 4);
    LayerNode sticker = new LayerNode(null, 0);
    editor.alignLayer(sticker);
    assertSame(image, editor.tree.root.findParentOf(sticker));
    // The sticker's own matrix cancels the image's scale (2, 4): (1, 1) maps to (0.5, 0.25), the
    // inverse scale.
    assertArrayEquals(new float[] {0.5f, 0.25f}, map(sticker.matrix, 1, 1), 1e-5f);
    assertEquals("true,false", heard);

    ImageEditor rotated = new ImageEditor();
    rotated.listener = editor.listener;
    rotated.bounds.set(0, 0, 200, 100);
    rotated.rotateAndScale(90, -1);
    assertArrayEquals(new float[] {0, 1}, map(rotated.tree.content.matrix, 1, 0), 1e-5f);
    // The page puts the unit frame's centre at (100, 50) with scale 100: 100 + 0.5*100 = 150 and
    // 50 + 0.5*100 = 100.
    assertArrayEquals(new float[] {150, 100}, map(rotated.tree.page.matrix, 0.5f, 0.5f), 1e-3f);
    assertEquals("true,false", heard);
  }

  @Test
  public void outputSizeVisibilityAndAcceptableSize() {
    ImageEditor empty = new ImageEditor();
    empty.viewSize.set(500, 250);
    // With no image, the 2:1 view of 500x250 yields 1024x512.
    assertEquals(new Point(1024, 512), empty.getOutputSize());
    ImageEditor editor = editor(false);
    editor.viewSize.set(2048, 1024);
    image.matrix.set(scale(0.5f));
    // With the image drawn at half scale, the output is the 2048x1024 view divided by 0.5, giving
    // 4096x2048.
    assertEquals(new Point(4096, 2048), editor.getOutputSize());
    assertFalse(editor.isFullyVisible());
    image.matrix.setScale(2, 2);
    assertTrue(editor.isSizeAcceptable());
    // Squeezing the crop to 5% of its height makes everything visible, but leaves the result too
    // small to accept.
    editor.tree.scale.matrix.setScale(1, 0.05f);
    assertTrue(editor.isFullyVisible());
    assertFalse(editor.isSizeAcceptable());
  }

  @Test
  public void resetEntersCropModeAndSettleBringsImageBack() {
    ImageEditor editor = editor(false);
    LayerNode sticker = new LayerNode(null, 0);
    editor.addLayer(sticker);
    image.matrix.setScale(2, 2);
    // reset starts an animated transform and scales the root pivot to 0.8. It clears flag 8 on the
    // handle, sets flag 16 on the grid and flag 4 on the grid's first child, and marks only the
    // image, not the sticker, with flag 4. It also caches the image matrix and clears history.
    editor.reset();
    LayerTree tree = editor.tree;
    assertTrue(editor.isTransforming() && tree.root.animState.animating);
    assertEquals(0.8f, value(tree.root.pivotMatrix, 0), 0);
    assertFalse(tree.handle.flags.has(8));
    assertTrue(tree.grid.flags.has(16) && tree.grid.getChild(0).flags.has(4));
    assertTrue(image.flags.has(4) && !sticker.flags.has(4));
    assertEquals(image.matrix, editor.matrixCache.first);
    assertEquals("false,false", heard);

    image.matrix.setScale(0.95f, 0.95f);
    // At image scale 0.95, settle(true) moves the crop scale to about 0.95 instead of changing the
    // image.
    editor.settle(true);
    assertEquals(0.95f, value(tree.scale.matrix, 0), 0.01f);
    tree.scale.matrix.reset();
    image.matrix.setScale(0.5f, 0.5f);
    // At image scale 0.5, settle(true) instead grows the image back to 1 and refreshes the cached
    // matrix.
    editor.settle(true);
    assertEquals(1f, value(image.matrix, 0), 0.01f);
    assertEquals(image.matrix, editor.matrixCache.first);
    image.matrix.postTranslate(0.3f, 0);
    // settle(false) removes the 0.3 shift and brings the x translation back to 0.
    editor.settle(false);
    assertEquals(0f, value(image.matrix, 2), 0.01f);
    assertTrue(editor.isSizeAcceptable());
  }

  @Test
  public void commitPendingKeepsUndoAndRedo() {
    ImageEditor editor = editor(false);
    LayerState committed = editor.committed;
    editor.commitPending();
    committed.redoStack.entries.add(new byte[] {1});
    editor.commitPending();
    // Committing with no change keeps the redo entry added by hand, so the two stacks hold 2
    // entries together.
    assertEquals(2, committed.undoStack.entries.size() + committed.redoStack.entries.size());
    image.matrix.setScale(2, 2);
    editor.commitPending();
    // A real change (scale 2) empties the redo stack.
    assertEquals(0, committed.redoStack.entries.size());
    editor.notifyListener(committed);
    assertEquals("true,false", heard);
    editor.reset();
    int pending = editor.pending.undoStack.entries.size();
    image.matrix.setScale(0.5f, 0.5f);
    editor.commitPending();
    // In crop mode after reset, a commit leaves the pending state's undo stack at its earlier
    // size.
    assertEquals(pending, editor.pending.undoStack.entries.size());
  }

  @Test
  public void updateFromImageContentSizesAndSqueezes() {
    ImageEditor editor = editor(true);
    editor.bounds.set(0, 0, 100, 100);
    Matrix m = new Matrix();
    m.setScale(1, 0.5f);
    editor.update(new ColorSource(1), new Matrix(m), new Point(5, 5));
    // Updating from the image's own listener, at size 2000x1000 with the (1, 0.5) matrix, takes
    // that matrix as the rotation.
    editor.update(image.listener, m, new Point(2000, 1000));
    LayerTree tree = editor.tree;
    assertEquals(m, tree.rotation.matrix);
    assertArrayEquals(new float[] {0.5f, 1}, map(tree.scale.matrix, 1, 1), 0);
    assertArrayEquals(new float[] {100, 100}, map(tree.page.matrix, 0.25f, 0.25f), 1e-3f);
    // The update also commits: the committed snapshot equals a fresh capture of the tree.
    assertArrayEquals(TreeSnapshot.capture(tree.root), editor.committed.snapshot);
    assertTrue(editor.isTransforming());
    // A later update with an identity matrix and size 300x300 changes the view size but keeps the
    // earlier rotation.
    editor.update(image.listener, new Matrix(), new Point(300, 300));
    assertEquals(300, editor.viewSize.x);
    assertEquals(m, tree.rotation.matrix);
  }

  @Test
  public void hostedEditorViewShowsThePictureInTheFrameAndBlackOutside() {
    l0.t_2 activity = Robolectric.buildActivity(l0.t_2.class).setup().get();
    var fragment = new app.imageeditor.ImageEditorFragment();
    activity.add(new android.widget.FrameLayout(activity), fragment);
    List<String> log = new ArrayList<>();
    Probe picture = new Probe("red", log);
    ImageEditor model = fragment.imageEditorView.getModel();
    model.addLayer(new LayerNode(picture, 0));
    model.addLayer(new LayerNode(new Probe("green", log), 0));
    // The view gets the same 200x100 size as the rotated editor above, so the picture lands on the
    // same point (150, 100).
    fragment.view.layout(0, 0, 200, 100);
    fragment.view.draw(new Canvas() {
      @Override public void drawRect(RectF r, Paint p) { log.add("rect"); }
      @Override public boolean clipOutRect(RectF r) { return log.add("out " + r); }
      @Override public void drawPaint(Paint p) { log.add(Integer.toHexString(p.getColor())); }
    });
    // Order: both layers, then the unit frame clipped out, then the rest filled with opaque black.
    // drawRect never runs, so nothing logs "rect".
    assertEquals("[red, green, out RectF(-0.5, -0.5, 0.5, 0.5), ff000000]", log.toString());
    assertArrayEquals(new float[] {150, 100}, map(picture.drawnAt, 0.5f, 0.5f), 1e-3f);
  }

  @Test
  public void drawWithOverlayAndHitTestMatrix() {
    List<String> log = new ArrayList<>();
    LayerNode image = new LayerNode(new Probe("image", log), 0), sticker = new LayerNode(new Probe("sticker", log), 0);
    ImageEditor editor = new ImageEditor();
    editor.addLayer(image);
    editor.addLayer(sticker);
    // Drawing with the image as the overlay target draws the sticker first and marks both with
    // flag 8.
    editor.drawWithOverlay(context(), image);
    assertEquals(Arrays.asList("sticker", "image"), log);
    assertTrue(image.flags.has(8) && sticker.flags.has(8));
    image.matrix.setScale(2, 2);
    sticker.matrix.setTranslate(1, 0);
    // Screen point (2, 0) undoes the image's scale 2 to get (1, 0), then the sticker's shift of 1
    // to get (0, 0).
    assertArrayEquals(new float[] {0, 0}, map(editor.hitTestMatrix(sticker, new Matrix()), 2, 0), 1e-5f);
    assertNull(editor.hitTestMatrix(new LayerNode(null, 0), new Matrix()));
  }
}
