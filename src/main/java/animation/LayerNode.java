/*
 * Represents one node of a layer tree: a matrix, flags, optional content, and ordered lists of
 * children and overlays, with recursive drawing, hit testing, visiting and parcelling. draw and
 * hitTest compose matrices from the root down, so a node's placement depends on its ancestors.
 * animateTo writes the target matrix at once and keeps the visible change in animState, which draw
 * applies only when the context asks for transient state. Children are sorted by zOrder on each
 * addChild, while overlays are drawn after them but left out of visit, indexByUuid and parcelling.
 */
package animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import common.FlagSet;
import editor.DrawContext;
import editor.HitTestable;
import app.chat.misc.MatrixHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.UUID;

public final class LayerNode implements Parcelable {
    /**
     * Ordering reapplied to the whole children list after each addChild.
     */
    public static final ZOrderComparator zOrder = new ZOrderComparator(0);
    public static final Parcelable.Creator<LayerNode> CREATOR = new ParcelCreator(1);

    public final UUID uuid;
    public final Matrix matrix = new Matrix();
    /**
     * Extra transform applied after matrix in hitTest and in transient drawing; it is not
     * parcelled.
     */
    public final Matrix pivotMatrix = new Matrix();
    /**
     * Scratch matrices reused by hitTest so it allocates nothing; each call overwrites them.
     */
    public final Matrix tempMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final LinkedList<LayerNode> children = new LinkedList<>();
    public final LinkedList<LayerNode> overlays = new LinkedList<>();
    public final FlagSet flags;
    public final HitTestable listener;
    /**
     * Children and overlays with a negative priority are not drawn.
     */
    public final int priority;

    /**
     * Visual transition from the previous matrix to the current one; it starts as NO_OP.
     */
    public MatrixTransition animState = MatrixTransition.NO_OP;
    public FloatTransition alphaState = FloatTransition.NO_OP;

    public LayerNode(HitTestable listener, int priority) {
        this.uuid = UUID.randomUUID();
        this.flags = new FlagSet(61, 1);
        this.listener = listener;
        this.priority = priority;
    }

    public final void addChild(LayerNode child) {
        final LinkedList<LayerNode> children = this.children;
        children.add(child);
        Collections.sort(children, zOrder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Cancels any running animator and, if a transition was still animating, folds its current
     * matrix into the start, so the new animation begins from what is on screen. The target goes
     * into matrix immediately, so geometry checks see the final value right away.
     */
    public final void animateTo(Matrix matrix, Runnable action) {
        final Matrix matrix1 = this.matrix;
        final Matrix matrix2 = new Matrix(matrix1);
        final ValueAnimator animator = this.animState.animator;
        if (animator != null) {
            animator.cancel();
        }
        final MatrixTransition transition = this.animState;
        if (transition.animating) {
            matrix2.preConcat(transition.currentMatrix());
        }
        matrix1.set(matrix);
        this.animState = MatrixTransition.create(matrix2, matrix1, action);
    }

    public final void indexByUuid(HashMap<UUID, LayerNode> map) {
        map.put(this.uuid, this);
        Iterator<LayerNode> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            final LayerNode child = iterator.next();
            child.indexByUuid(map);
        }
    }

    // Flag 8 draws this layer's own content, flag 16 draws its children.
    public final void draw(DrawContext context) {
        final FlagSet flagSet = this.flags;
        if (!flagSet.has(8)) {
            if (!flagSet.has(16)) {
                return;
            }
        }
        context.save();
        final Matrix matrix = this.matrix;
        final MatrixHolder matrixHolder = context.matrix;
        matrixHolder.concat(matrix);
        // Pivot and animation are composed only when the context asks for transient state, so a
        // plain draw shows the stored matrices.
        if (context.includeTransient) {
            matrixHolder.concat(this.pivotMatrix);
            final MatrixTransition transition = this.animState;
            if (transition.animating) {
                matrixHolder.concat(transition.currentMatrix());
            }
        }
        if (flagSet.has(8)) {
            final FloatTransition transition2 = this.alphaState;
            final float f;
            // Without an end action the target alpha is used directly, otherwise the animated
            // current value; a value of 0 or less skips the content.
            if (!transition2.hasEndAction) {
                f = transition2.endValue;
            } else {
                f = transition2.currentValue;
            }
            if (f > 0) {
                context.alpha = f;
                context.children = this.children;
                HitTestable content = this.listener;
                if (content != null) {
                    content.update(context);
                }
                // Reset so the alpha does not carry over to layers drawn later.
                context.alpha = 1.0f;
            }
        }
        if (flagSet.has(16)) {
            // Children and then overlays are drawn in list order, so later entries paint on top;
            // the outer loop runs once.
            final Iterator<LayerNode> iterator = this.children.iterator();
            while (true) {
                while (iterator.hasNext()) {
                    final LayerNode child = iterator.next();
                    if (child.priority >= 0) {
                        child.draw(context);
                    }
                }
                final Iterator<LayerNode> iterator2 = this.overlays.iterator();
                while (iterator2.hasNext()) {
                    final LayerNode overlay = iterator2.next();
                    if (overlay.priority >= 0) {
                        overlay.draw(context);
                    }
                }
                break;
            }
        }
        context.restore();
    }

    public final LayerNode hitTest(Matrix hitTestMatrix, Matrix outputMatrix, HitTester tester) {
        final Matrix tempMatrix = this.tempMatrix;
        tempMatrix.set(hitTestMatrix);
        tempMatrix.preConcat(this.matrix);
        tempMatrix.preConcat(this.pivotMatrix);
        final Matrix inverse = this.inverseMatrix;
        // A chain that cannot be inverted skips this node and its whole subtree.
        if (tempMatrix.invert(inverse)) {
            final LinkedList<LayerNode> children = this.children;
            // Children are tried from last to first, the reverse of draw order, so the topmost hit
            // wins, and the node itself is tested only if no child was hit.
            for (int i = children.size() - 1; i >= 0; --i) {
                // The child copies tempMatrix into its own scratch matrix, so this node's value
                // stays intact for the next child.
                final LayerNode hit = children.get(i).hitTest(tempMatrix, outputMatrix, tester);
                if (hit != null) {
                    return hit;
                }
            }
            if (tester.matches(this, inverse)) {
                // outputMatrix receives the inverse, which maps from the caller's space into this
                // node's local space.
                outputMatrix.set(inverse);
                return this;
            }
        }
        return null;
    }

    /**
     * Pre-order: this node first, then each child's subtree in list order.
     */
    public final void visit(LayerVisitor visitor) {
        visitor.onVisit(this);
        Iterator<LayerNode> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            final LayerNode child = iterator.next();
            child.visit(visitor);
        }
    }

    public final LayerNode getChild(int index) {
        return this.children.get(index);
    }

    /**
     * Depth-first; returns the first node whose children contain node, or null if none below does.
     */
    public final LayerNode findParentOf(LayerNode node) {
        final LinkedList<LayerNode> children = this.children;
        if (children.contains(node)) {
            return this;
        }
        final Iterator<LayerNode> iterator = children.iterator();
        while (iterator.hasNext()) {
            final LayerNode parent = iterator.next().findParentOf(node);
            if (parent != null) {
                return parent;
            }
        }
        return null;
    }

    /**
     * Reads in writeToParcel's order; flags are rebuilt from the saved value, and children are
     * appended as written without re-sorting.
     */
    public LayerNode(Parcel parcel) {
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.flags = new FlagSet(parcel.readInt(), 1);
        final float[] arr = new float[9];
        parcel.readFloatArray(arr);
        this.matrix.setValues(arr);
        this.listener = (HitTestable) parcel.readParcelable(HitTestable.class.getClassLoader());
        this.priority = parcel.readInt();
        parcel.readTypedList(this.children, LayerNode.CREATOR);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final UUID uuid1 = this.uuid;
        parcel.writeLong(uuid1.getMostSignificantBits());
        parcel.writeLong(uuid1.getLeastSignificantBits());
        // Writes saved and not the live flags, so changes since the last save are not restored.
        parcel.writeInt(this.flags.saved);
        final float[] arr = new float[9];
        this.matrix.getValues(arr);
        parcel.writeFloatArray(arr);
        parcel.writeParcelable(this.listener, flags);
        parcel.writeInt(this.priority);
        parcel.writeTypedList(this.children);
    }

}
