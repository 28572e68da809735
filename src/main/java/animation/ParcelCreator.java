/*
 * A single Parcelable.Creator shared by many parcelable classes, where the type index picks both
 * the class that createFromParcel rebuilds and the element type that newArray allocates. Each case
 * must read values in the same order the matching writer wrote them, because a Parcel is a plain
 * sequential stream. Indexes 0 to 28 are listed, and every other index falls to the default branch
 * instead of failing.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import androidx.versionedparcelable.ParcelImpl;

import java.util.Locale;
import java.util.UUID;

import badges.BadgeParams;
import badges.BadgeState;
import drawing.BitmapSource;
import drawing.ColorSource;
import drawing.IconState;
import drawing.PathData;
import drawing.StrokeStyle;
import drawing.TextState;
import ipc.BinderHolder;
import ipc.BinderInterface;
import ipc.BinderProxy;
import ipc.BinderStub;
import items.ItemHolder;
import labels.LabelSpec;
import media.UriSource;
import named.NamedValue;
import parcels.ParcelEntry;
import parcels.ParcelRecord;
import style.TextStyle;
import util.IntCodec;
import version.VersionHolder;

public final class ParcelCreator implements Parcelable.Creator {

  /**
   * createFromParcel and newArray both switch on this value with the same case numbering.
   */
  public final int type;

  public ParcelCreator(int type) {
    this.type = type;
  }

  @Override
  public final Object createFromParcel(Parcel source) {
    switch (type) {
      case 0:
        // Mirrors TouchTarget.writeToParcel: the int indexes the array from IntCodec.values(8),
        // then come the UUID's high and low bits. Java evaluates arguments left to right, which
        // keeps the two longs in write order. An int outside that array throws
        // ArrayIndexOutOfBoundsException.
        return new TouchTarget(
            IntCodec.values(8)[source.readInt()],
            new UUID(source.readLong(), source.readLong())
        );
      case 1:
        return new LayerNode(source);
      case 2:
        return new ImageEditor(source);
      case 3:
        // The first int goes to the constructor and the second is the entry count, followed by
        // that many byte arrays placed at positions 0 to count-1. A count of 0 or less skips the
        // loop.
        ChunkList chunkList = new ChunkList(source.readInt());
        for (int i = 0, c = source.readInt(); i < c; i++) {
          chunkList.entries.add(i, source.createByteArray());
        }
        return chunkList;
      case 4:
        return new LayerState(
            source.readParcelable(ChunkList.class.getClassLoader()),
            source.readParcelable(ChunkList.class.getClassLoader()),
            source.createByteArray()
        );
      case 5:
        TextStyle style = new TextStyle(0);
        style.alpha = 255;
        style.number = -2;
        style.maxCharacters = -2;
        style.maxNumber = -2;
        style.visible = Boolean.TRUE;
        style.id = source.readInt();
        // Boxed fields are read with readSerializable rather than readInt, so a null written by
        // the sender comes back as null, and the cast to Integer accepts it.
        style.backgroundColor = (Integer) source.readSerializable();
        style.textColor = (Integer) source.readSerializable();
        style.textAppearance = (Integer) source.readSerializable();
        style.shapeAppearance = (Integer) source.readSerializable();
        style.shapeAppearanceOverlay = (Integer) source.readSerializable();
        style.textShapeAppearance = (Integer) source.readSerializable();
        style.textShapeAppearanceOverlay = (Integer) source.readSerializable();

        style.alpha = source.readInt();
        style.text = source.readString();
        style.number = source.readInt();
        style.maxCharacters = source.readInt();
        style.maxNumber = source.readInt();

        style.textDescription = source.readString();
        style.numberlessDescription = source.readString();
        style.quantityDescription = source.readInt();

        style.gravity = (Integer) source.readSerializable();
        style.horizontalOffset = (Integer) source.readSerializable();
        style.verticalOffset = (Integer) source.readSerializable();
        style.textHorizontalOffset = (Integer) source.readSerializable();
        style.textVerticalOffset = (Integer) source.readSerializable();
        style.extraHorizontalOffset = (Integer) source.readSerializable();
        style.extraVerticalOffset = (Integer) source.readSerializable();
        style.largeFontVerticalOffset = (Integer) source.readSerializable();
        style.horizontalPadding = (Integer) source.readSerializable();
        style.verticalPadding = (Integer) source.readSerializable();

        // visible, locale and autoAdjust are read the same way, so each of them may come back
        // null.
        style.visible = (Boolean) source.readSerializable();
        style.locale = (Locale) source.readSerializable();
        style.autoAdjust = (Boolean) source.readSerializable();

        return style;
      case 6:
        // createFloatArray returns null for an array that was written as null, so the length
        // passed on is then 0 rather than causing a NullPointerException.
        float[] first = source.createFloatArray();
        float[] second = source.createFloatArray();
        return new PathData(first, second, first != null ? first.length : 0);
      case 7:
        // The cap is chosen by ordinal, and an ordinal outside Paint.Cap.values() throws
        // ArrayIndexOutOfBoundsException. Two nested parcelables follow the cap.
        return new StrokeStyle(source.readInt(),
            source.readFloat(),
            Paint.Cap.values()[source.readInt()],
            source.readParcelable(PathData.class.getClassLoader()),
            source.readParcelable(RectF.class.getClassLoader()));

      case 8:
        // Only a byte of exactly 1 decodes as true, and any other value decodes as false.
        return new BitmapSource(source.readInt(), source.readByte() == 1);
      case 9:
        return new ColorSource(source.readInt());
      case 10: return new TextState(source.readString(), source.readInt());
      case 11: return new IconState(source.readInt());
      case 12: return new ParcelImpl(source);
      case 13: return new ParcelRecord(source);
      case 14: return new ParcelEntry(source);
      case 15:
        LabelSpec spec = new LabelSpec(source);
        // value is read after the constructor has consumed its part of the stream. readValue may
        // return null, and the cast to Integer keeps that null.
        spec.value = (Integer) source.readValue(LabelSpec.class.getClassLoader());
        return spec;
      case 16: return new BadgeState(source);
      case 17: return new BadgeParams(source);
      // The flag is true only for 1. A null uri string makes Uri.parse throw a
      // NullPointerException.
      case 18: return new UriSource(Uri.parse(source.readString()), source.readInt() == 1, source.readInt(), source.readInt());
      case 19:
        VersionHolder versionHolder = new VersionHolder();
        versionHolder.major = source.readInt();
        versionHolder.minor = source.readInt();
        versionHolder.micro = source.readInt();
        return versionHolder;
      case 20:
        ItemHolder itemHolder = new ItemHolder(source);
        itemHolder.index = source.readInt();
      return itemHolder;
      case 21: return new MediaBrowserCompat$MediaItem(source);
      case 22:
        // If the framework creator yields null, the method returns null in place of a
        // MediaDescriptionCompat.
        Object mDescriptionObj = android.media.MediaDescription.CREATOR.createFromParcel(source);
        MediaDescriptionCompat mDescriptionCompat = null;
        if (mDescriptionObj != null) {
          android.media.MediaDescription description = (android.media.MediaDescription) mDescriptionObj;
          String mMediaId = android.support.v4.media.a_2.g(description);
          CharSequence mTitle = android.support.v4.media.a_2.i(description);
          CharSequence mSubtitle = android.support.v4.media.a_2.h(description);
          CharSequence mDescription = android.support.v4.media.a_2.c(description);
          Bitmap mIcon = android.support.v4.media.a_2.e(description);
          Uri mIconUri = android.support.v4.media.a_2.f(description);
          Bundle mExtras = android.support.v4.media.a_2.d(description);
          if (mExtras != null) {
            mExtras = android.support.v4.media.session.b_2.y(mExtras);
          }
          Uri mediaUri = null;
          if (mExtras != null) {
            mediaUri = mExtras.getParcelable("android.support.v4.media.description.MEDIA_URI");
          }
          if (mediaUri != null) {
            // If the extras hold exactly two keys, the uri and the NULL_BUNDLE_FLAG marker, the
            // sender had no extras, so null is restored. Otherwise only those two keys are
            // removed. For example, a three-key bundle keeps its one remaining key.
            if (!mExtras
                .containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                || mExtras.size() != 2) {
              mExtras.remove("android.support.v4.media.description.MEDIA_URI");
              mExtras
                  .remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
            } else {
              mExtras = null;
            }
          }
          // When no uri came through the extras, it is fetched through b_2.a on API level M and
          // above, and stays null on older levels.
          if (mediaUri == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              mediaUri = android.support.v4.media.b_2.a(description);
            } else {
              mediaUri = null;
            }
          }
          mDescriptionCompat = new MediaDescriptionCompat(mMediaId, mTitle, mSubtitle,
              mDescription, mIcon, mIconUri, mExtras, mediaUri);
          mDescriptionCompat.x = description;
        }
        return mDescriptionCompat;
      case 23: return new MediaMetadataCompat(source);
      case 24: return new RatingCompat(source.readInt(), source.readFloat());
      case 25:
        BinderHolder binderHolder = new BinderHolder();
        // A null binder leaves callback null. When queryLocalInterface finds a same-process
        // BinderInterface, calls go to it directly; otherwise a BinderProxy wraps the remote
        // binder.
        IBinder binder = source.readStrongBinder();
        int transactionCode = BinderStub.TRANSACTION_CODE;
        BinderInterface binderInterface = null;
        if (binder != null) {
          IInterface iinterface = binder.queryLocalInterface(BinderInterface.DESCRIPTOR);
          if (iinterface != null && iinterface instanceof BinderInterface) {
            BinderInterface local = (BinderInterface) iinterface;
            binderInterface = local;
          } else {
            BinderProxy proxy = new BinderProxy();
            proxy.remote = binder;
            binderInterface = proxy;
          }
        }
        binderHolder.callback = binderInterface;
        return binderHolder;
      case 26:
        String name = source.readString();
        // The name is required, so a null string aborts with NullPointerException before the int
        // is read.
        if (name == null) {
          throw new NullPointerException();
        }
        int value = source.readInt();
        return new NamedValue(value, name);
      case 27:
        // The values are read as start, end, openAt, then validator, but they are passed to the
        // b_2 constructor as start, end, validator, openAt, followed by a trailing int.
        com.google.android.material.datepicker.n_2 start = source.readParcelable(
            com.google.android.material.datepicker.n_2.class.getClassLoader());
        com.google.android.material.datepicker.n_2 end = source.readParcelable(
            com.google.android.material.datepicker.n_2.class.getClassLoader());
        com.google.android.material.datepicker.n_2 openAt = source.readParcelable(
            com.google.android.material.datepicker.n_2.class.getClassLoader());
        com.google.android.material.datepicker.d_2 validator = source.readParcelable(
            com.google.android.material.datepicker.d_2.class.getClassLoader());
        return new com.google.android.material.datepicker.b_2(
            start,
            end,
            validator,
            openAt,
            source.readInt());
      case 28: return new com.google.android.material.datepicker.d_2(source.readLong());
      default:
        // Any index not listed above, including negative ones, ends up here: two ints passed to
        // n_2.c.
        return com.google.android.material.datepicker.n_2.c(source.readInt(), source.readInt());
    }
  }

  @Override
  public final Object[] newArray(int size) {
    // The array types match createFromParcel case for case.
    switch (type) {
      case 0:
        return new TouchTarget[size];
      case 1:
        return new LayerNode[size];
      case 2:
        return new ImageEditor[size];
      case 3:
        return new ChunkList[size];
      case 4:
        return new LayerState[size];
      case 5:
        return new TextStyle[size];
      case 6:
        return new PathData[size];
      case 7:
        return new StrokeStyle[size];
      case 8:
        return new BitmapSource[size];
      case 9:
        return new ColorSource[size];
      case 10:
        return new TextState[size];
      case 11:return new IconState[size];
      case 12: return new ParcelImpl[size];
      case 13: return new ParcelRecord[size];
      case 14: return new ParcelEntry[size];
      case 15: return new LabelSpec[size];
      case 16: return new BadgeState[size];
      case 17: return new BadgeParams[size];
      case 18: return new UriSource[size];
      case 19: return new VersionHolder[size];
      case 20: return new ItemHolder[size];
      case 21: return new MediaBrowserCompat$MediaItem[size];
      case 22: return new MediaDescriptionCompat[size];
      case 23: return new MediaMetadataCompat[size];
      case 24: return new RatingCompat[size];
      case 25: return new BinderHolder[size];
      case 26: return new NamedValue[size];
      case 27: return new com.google.android.material.datepicker.b_2[size];
      case 28: return new com.google.android.material.datepicker.d_2[size];
      default: return new com.google.android.material.datepicker.n_2[size];
    }
  }
}
