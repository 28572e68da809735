/*
 * Exercises the tree from buildLayers, child ordering, drawing and hit testing, and the matrix and
 * float transitions stepped frame by frame on a paused choreographer. It also covers each
 * AnimationUpdateListener kind, WebViewProxyTask logging and touch handles. map, scale, value,
 * Probe and context are imported statically from ImageEditorTest.
 */
package animation;

import static animation.ImageEditorTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.*;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import drawing.*;
import editor.DrawContext;
import fade.FadeTarget;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import overlay.ViewHolderRef;
import views.ViewRef;
import widgets.InvalidatingView;

/** The layer tree and nodes, and the transitions, effects and tasks that move them. */
@RunWith(RobolectricTestRunner.class)
public class LayerTreeTest {
  @Test
  public void buildLayersNamesNodesPlacesHandlesAndFitsPage() {
    LayerTree plain = new LayerTree(LayerTree.buildLayers(false));
    assertTrue(plain.handle.listener instanceof ColorSource);
    assertEquals(8, plain.grid.children.size());
    assertEquals(51, plain.scale.flags.saved);
    LayerTree withImage = new LayerTree(LayerTree.buildLayers(true));
    assertEquals(5, ((TouchTarget) withImage.grid.getChild(0).listener).typeIndex);
    assertTrue(withImage.scale.getChild(2).listener instanceof IconState);
    LayerNode corner = LayerTree.createPageLayer(withImage.scale, 7);
    assertEquals(withImage.scale.uuid, ((TouchTarget) corner.listener).uuid);
    // Handle 7 sits at the frame's corner (0.5, 0.5), the same pair Dimens gives handle 7, and its
    // target carries the parent's uuid.
    assertArrayEquals(new float[] {0.5f, 0.5f}, map(corner.matrix, 0, 0), 0);
    plain.content.matrix.setScale(2, 1);
    plain.fitToRect(new RectF(0, 0, 400, 400), null);
    // A 2-by-1 content fitted into 400x400 is consistent with a scale of 200 about the centre
    // (200, 200). That maps (-1, -0.5) to (200 - 200, 200 - 100) = (0, 100) and leaves 100-pixel
    // bands above and below.
    assertArrayEquals(new float[] {0, 100}, map(plain.page.matrix, -1, -0.5f), 1e-3f);
  }

  @Test
  public void childrenStaySortedAnimateVisitAndFindParent() {
    LayerNode p = new LayerNode(null, 0), a = new LayerNode(null, 2), b = new LayerNode(null, 0),
        c = new LayerNode(null, 1), d = new LayerNode(null, 0), e = new LayerNode(null, 0);
    for (LayerNode n : new LayerNode[] {a, b, c, d}) {
      p.addChild(n);
    }
    a.addChild(e);
    List<LayerNode> visited = new ArrayList<>();
    p.visit(visited::add);
    // Children are ordered by their second constructor argument, with ties kept in insertion order
    // (b before d). visit goes depth first, parent before children.
    assertEquals(Arrays.asList(p, b, d, c, a, e), visited);
    assertSame(a, p.findParentOf(e));
    assertNull(p.findParentOf(p));
    b.animateTo(scale(2), () -> { });
    // animateTo sets the node's matrix to the target at once. The transition's current matrix
    // starts at 0.5, the old scale 1 over the new scale 2.
    assertEquals(scale(2), b.matrix);
    assertEquals(0.5f, value(b.animState.currentMatrix(), 0), 1e-5f);
    b.animateTo(new Matrix(), null);
    // Without an action, animateTo installs the shared NO_OP.
    assertSame(MatrixTransition.NO_OP, b.animState);
  }

  @Test
  public void drawHonoursFlagsPriorityAlphaAndTransient() {
    List<String> log = new ArrayList<>();
    Probe rootProbe = new Probe("root", log), childProbe = new Probe("child", log);
    LayerNode root = new LayerNode(rootProbe, 0), child = new LayerNode(childProbe, 0);
    root.addChild(child);
    // Priority -1 keeps a child out of drawing, so "hidden" never logs.
    root.addChild(new LayerNode(new Probe("hidden", log), -1));
    root.overlays.add(new LayerNode(new Probe("overlay", log), 0));
    root.pivotMatrix.setScale(2, 2);
    child.alphaState = new FloatTransition(1, 0.5f, null);
    DrawContext ctx = context();
    root.draw(ctx);
    assertEquals("[root, child, overlay]", log.toString());
    // The root probe sees the pivot's scale 2 and the child gets the 0.5 alpha. After drawing, the
    // transform stack is back to identity.
    assertEquals(2f, value(rootProbe.drawnAt, 0), 0);
    assertEquals(0.5f, childProbe.alpha, 0);
    assertTrue(ctx.transforms.third.isIdentity());
    ctx.includeTransient = false;
    child.alphaState = new FloatTransition(1, 0, null);
    root.flags.set(8, false);
    log.clear();
    root.draw(ctx);
    // With transients excluded, the child at alpha 0 and the root without flag 8, only the overlay
    // draws.
    assertEquals("[overlay]", log.toString());
    root.flags.set(16, false);
    root.flags.set(8, true);
    root.draw(ctx);
    // The log isn't cleared here, so the third pass draws only the root, now without flag 16 and
    // without the pivot scale.
    assertEquals("[overlay, root]", log.toString());
    assertTrue(rootProbe.drawnAt.isIdentity());
  }

  @Test
  public void hitTestFindsTopmostAndSkipsNonInvertible() {
    LayerNode p = new LayerNode(null, 0), a = new LayerNode(null, 0), b = new LayerNode(null, 0);
    p.addChild(a);
    p.addChild(b);
    HitTester all = (node, inverse) -> true;
    Matrix out = new Matrix();
    // Every node accepts, so the topmost child, the one added last, wins.
    assertSame(b, p.hitTest(new Matrix(), out, all));
    b.matrix.setScale(0, 0);
    a.matrix.setTranslate(5, 0);
    // A scale-0 matrix can't be inverted, so b is skipped. out holds a's inverse, which takes (5,
    // 0) back to (0, 0).
    assertSame(a, p.hitTest(new Matrix(), out, all));
    assertArrayEquals(new float[] {0, 0}, map(out, 5, 0), 0);
    p.matrix.setScale(0, 0);
    assertNull(p.hitTest(new Matrix(), out, all));
  }

  int frames;

  static void idle(int ms) {
    ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
  }

  @Test
  public void transitionsAnimateFrameByFrame() {
    // Frames run only as the clock is advanced; the first one sets the start time.
    ShadowChoreographer.setPaused(true);
    Runnable action = () -> frames++;
    Matrix start = scale(2);
    // create returns NO_OP when there is no action, when the target equals the start, or when the
    // target has scale 0 and can't be inverted.
    assertSame(MatrixTransition.NO_OP, MatrixTransition.create(start, new Matrix(), null));
    assertSame(MatrixTransition.NO_OP, MatrixTransition.create(start, scale(2), action));
    assertSame(MatrixTransition.NO_OP, MatrixTransition.create(start, scale(0), action));
    MatrixTransition move = MatrixTransition.create(start, new Matrix(), action);
    assertEquals(2f, value(move.currentMatrix(), 0), 1e-5f);
    idle(16);
    idle(100);
    float midway = value(move.currentMatrix(), 0);
    // After 116 ms the scale is part of the way from 2 to 1, and the action has already run more
    // than once, so it is called on each frame.
    assertTrue(midway > 1 && midway < 2 && frames > 1);
    idle(300);
    // By 416 ms the matrix reaches the identity target exactly.
    assertTrue(move.currentMatrix().isIdentity());
    FloatTransition still = FloatTransition.create(1, 1, action);
    // Equal start and end values give a still transition that drops its action and sits at 1.
    assertTrue(!still.hasEndAction && still.currentValue == 1);
    FloatTransition fade = FloatTransition.create(0, 1, action);
    idle(16);
    idle(100);
    assertTrue(fade.currentValue > 0 && fade.currentValue < 1);
    idle(200);
    assertEquals(1f, fade.currentValue, 0);
  }

  @Test
  public void interpolatorEffectUpdateKindsAndProxyTask() {
    InvertedInterpolator inverted = new InvertedInterpolator(new CycleInterpolator(0.5f));
    // sin(πt) gives 0 at t=0 and 1 at t=0.5; after inversion the first output exceeds the second
    // by 1.
    assertEquals(1f, inverted.getInterpolation(0) - inverted.getInterpolation(0.5f), 1e-5f);
    Matrix m = new Matrix();
    new MatrixTranslateEffect(10, 20).transform(0.5f, m);
    // The effect scales its offsets by the fraction: 0.5 of (10, 20) is (5, 10).
    assertArrayEquals(new float[] {5, 10}, map(m, 0, 0), 0);

    // An animator pinned at 0.5 makes every listener kind see the value 0.5.
    ValueAnimator half = ValueAnimator.ofFloat(0.5f, 0.5f);
    half.setCurrentFraction(0);
    FloatTransition ft = new FloatTransition(0, 1, () -> frames++);
    new AnimationUpdateListener(0, ft).onAnimationUpdate(half);
    MatrixTransition mt = new MatrixTransition(new Matrix(), () -> frames++);
    new AnimationUpdateListener(1, mt).onAnimationUpdate(half);
    // One sum covers several checks. It holds when, for example, both transitions are at 0.5 and
    // their two actions each ran once: 0.5 + 0.5 + 2 - 2 = 1.
    assertEquals(1f, ft.currentValue + mt.fraction + frames - 2, 0);
    TextState text = new TextState("hello", 0);
    new AnimationUpdateListener(2, text).onAnimationUpdate(half);
    // Half of five characters, 2.5, rounds up to 3 and shows "hel".
    assertEquals("hel", text.visibleText);
    FrameLayout parent = new FrameLayout(context().context);
    ViewRef ref = new ViewRef();
    parent.addView(ref.view = new View(parent.getContext()));
    shadowOf(parent).clearWasInvalidated();
    ViewHolderRef holder = new ViewHolderRef();
    holder.holder = ref;
    new AnimationUpdateListener(holder, ref.view).onAnimationUpdate(half);
    assertTrue(shadowOf(parent).wasInvalidated());
    FadeTarget fade = new FadeTarget();
    fade.targetView = ref.view;
    new AnimationUpdateListener(4, fade).onAnimationUpdate(half);
    assertEquals(0.5f, ref.view.getAlpha(), 0);
    Rect[] dirty = {null};
    InvalidatingView view = new InvalidatingView(parent.getContext()) {
      @Override public void invalidate(Rect r) {
        dirty[0] = r;
      }
    };
    new AnimationUpdateListener(9, view).onAnimationUpdate(half);
    assertEquals(0.5f, view.animatedValue, 0);
    // Kind 9 stores the value and invalidates exactly the view's own bounds object.
    assertSame(view.bounds, dirty[0]);

    for (int kind = 0; kind < 3; kind++) {
      new WebViewProxyTask(kind).run();
    }
    // Only two of the three kinds log under the tag: one sets the proxy and one clears it.
    assertEquals("[Set WebView proxy., Cleared WebView proxy.]",
        ShadowLog.getLogsForTag("x1").stream().map(l -> l.msg).toList().toString());
  }

  @Test
  public void touchTargetTakesItsPointWhenDrawnAndMatchesStrictlyNear() {
    LayerNode handle = LayerTree.createPageLayer(new LayerNode(null, 0), 5);
    TouchTarget target = (TouchTarget) handle.listener;
    // Before any draw the target has no point, so nothing counts as near.
    assertFalse(target.isNear(0, 0));
    DrawContext ctx = context();
    ctx.matrix.concat(scale(100));
    handle.flags.set(8, true);
    handle.draw(ctx);
    // Handle 5's corner (-0.5, -0.5) becomes (-50, -50) on screen at scale 100.
    assertArrayEquals(new float[] {-50, -50}, target.point, 1e-4f);
    assertEquals(24, target.touchRadius);
    assertTrue(target.isNear(0.2f, 0));
    // A radius of 24 at scale 100 is 0.24 in frame units. 0.2 passes, while 0.24, exactly on the
    // edge, is rejected.
    assertFalse(target.isNear(0.24f, 0));
  }
}
