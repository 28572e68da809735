/*
 * Round-trips every ParcelCreator type through a real Parcel: trip reads an object back with the
 * given type, and same compares the bytes written by the original and by the copy. Types 22 and 25
 * are checked field by field instead, since 22 turns a platform MediaDescription into its compat
 * form and 25 carries binders.
 */
package animation;

import static org.junit.Assert.*;

import android.graphics.*;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.*;
import android.support.v4.media.*;
import androidx.versionedparcelable.ParcelImpl;
import badges.*;
import com.google.android.material.datepicker.*;
import com.google.android.material.datepicker.b_2;
import drawing.*;
import ipc.*;
import ipc.BinderProxy;
import items.ItemHolder;
import java.util.Locale;
import labels.LabelSpec;
import media.UriSource;
import named.NamedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parcels.*;
import style.TextStyle;
import version.VersionHolder;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
  static Parcel write(Parcelable p) {
    // Rewinding to position 0 lets the creator read from the start.
    Parcel parcel = Parcel.obtain();
    p.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    return parcel;
  }

  /** Reads p back through ParcelCreator(type): every byte is read and newArray's type fits. */
  @SuppressWarnings("unchecked")
  static <T> T trip(int type, Parcelable p) {
    Parcel parcel = write(p);
    ParcelCreator creator = new ParcelCreator(type);
    T result = (T) creator.createFromParcel(parcel);
    // Leftover bytes mean the reader and the writer disagree on the field list.
    assertEquals("case " + type, 0, parcel.dataAvail());
    // newArray's element type must accept the object that createFromParcel built.
    assertTrue(creator.newArray(1).getClass().getComponentType().isInstance(result));
    return result;
  }

  /** The copy writes the same bytes, so each value came back in its own field. */
  static void same(int type, Parcelable p) {
    assertArrayEquals("case " + type, write(p).marshall(), write(trip(type, p)).marshall());
  }

  @Test
  public void everyCaseRoundTrips() {
    ImageEditor editor = new ImageEditor(true, new LayerTree(LayerTree.buildLayers(true)));
    editor.viewSize.set(300, 200);
    LayerNode image = new LayerNode(new ColorSource(5), 3);
    editor.addLayer(image);
    image.matrix.setScale(2, 2);
    editor.commitPending();
    same(2, editor);
    ImageEditor copy = trip(2, editor);
    assertEquals(image.uuid, copy.tree.getImageLayer().uuid);
    // The one commit with a changed image gives one undo entry, and it survives the trip.
    assertEquals(1, copy.committed.undoStack.entries.size());
    // The scale node's saved flags are read back as its current flags.
    assertEquals(editor.tree.scale.flags.saved, copy.tree.scale.flags.value);
    same(0, new TouchTarget(8, image.uuid));
    same(1, image);
    same(3, editor.committed.undoStack);
    same(4, editor.committed);

    TextStyle style = new TextStyle(4);
    style.textColor = 5;
    style.maxNumber = 9;
    style.verticalPadding = 6;
    style.locale = Locale.GERMAN;
    // Setting a few non-default fields, including a nullable Integer and the locale, lets the byte
    // compare catch a field that has shifted.
    same(5, style);
    same(6, new PathData(new float[] {1, 2}, new float[] {3, 4}, 2));
    same(7, new StrokeStyle(9, 2, Paint.Cap.ROUND, new PathData(null, null, 0), new RectF(1, 2, 3, 4)));
    same(8, new BitmapSource(11, true));
    same(10, new TextState("hi", 1));
    same(11, new IconState(12));
    Bundle bundle = new Bundle();
    bundle.putString("k", "v");
    same(12, new ParcelImpl(bundle));
    ParcelRecord record = new ParcelRecord("r");
    record.entries.add(new ParcelEntry("a", "b"));
    same(13, record);
    same(14, new ParcelEntry("c", null));
    LabelSpec label = new LabelSpec(bundle);
    label.value = 8;
    same(15, label);
    same(16, new BadgeState(style, new BadgeParams(3, 9)));
    same(17, new BadgeParams(7, 8));
    same(18, new UriSource(Uri.parse("content://x/1"), true, 640, 480));
    VersionHolder version = new VersionHolder();
    version.major = 3;
    same(19, version);
    ItemHolder item = new ItemHolder(bundle);
    item.index = 4;
    same(20, item);
    Bundle extras = new Bundle();
    extras.putInt("n", 1);
    MediaDescriptionCompat d = trip(22, new MediaDescription.Builder().setMediaId("m")
        .setExtras(extras).setMediaUri(Uri.parse("http://a/b")).build());
    // Type 22 carries the id, the extras and the URI over from the platform description.
    assertEquals("m 1 http://a/b", d.mediaId + " " + d.extras.getInt("n") + " " + d.mediaUri);
    same(21, new MediaBrowserCompat$MediaItem(d, 2));
    same(23, new MediaMetadataCompat(bundle));
    same(24, new RatingCompat(6, 0.5f));
    same(26, new NamedValue(5, "n"));
    // With a null name, the trip fails with NullPointerException.
    assertThrows(NullPointerException.class, () -> trip(26, new NamedValue(5, null)));
    same(27, new b_2(n_2.c(2020, 0), n_2.c(2021, 11), new d_2(77L), n_2.c(2020, 6), 2));
    same(28, new d_2(7L));
    same(40, n_2.c(2020, 11));

    BinderHolder holder = new BinderHolder();
    assertNull(((BinderHolder) trip(25, holder)).callback);
    holder.callback = new BinderStub();
    // A local stub comes back as the same object, and a proxy keeps its remote binder, because
    // binders passed within one process resolve to the same instance.
    assertSame(holder.callback, ((BinderHolder) trip(25, holder)).callback);
    BinderProxy remote = new BinderProxy();
    remote.remote = new Binder();
    holder.callback = remote;
    assertSame(remote.remote, ((BinderProxy) ((BinderHolder) trip(25, holder)).callback).remote);
  }
}
