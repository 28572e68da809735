/*
 * One holder of two ints and a target object, used by several unrelated constructors that each
 * give the fields their own meaning. The uses are a sample-size reader over a parsed buffer, an
 * insets listener that grows a view, a lazily created SoundPool with two loaded sounds, an
 * XML-attribute reader and a plain value holder. a(), b() and c() read the fields back, and c()
 * reads from the target when firstValue is -1.
 */
package app.platform;

import A3.H_2;
import A3.U_2;

import D.m_2;
import D.p_2;

import I2.M_2;

import T.s_2;
import T.z0_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class MultiHelper implements W2.e_2, s_2 {
  public static volatile MultiHelper instance;
  public int firstValue;
  public int secondValue;
  public Object target;

  public MultiHelper(int firstValue, int secondValue, SparseArray target) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.target = target;
  }

  @Override
  public int c() {
    // -1 marks a variable size, which is set when the stsz value was zero. Each call then reads
    // the next int from target, so target must be an H_2.
    if (this.firstValue != -1) return this.firstValue;
    return ((H_2) target).x();
  }

  @Override
  public z0_2 h(View view, z0_2 windowInsetsCompat) {
    // The inset amount i is added to the top padding, and to the height only when firstValue is
    // non-negative. For example, firstValue 56, secondValue 0 and i 24 give height 80 and top
    // padding 24.
    int i = windowInsetsCompat.a.f(7).b;
    View targetView = (View) target;
    if (this.firstValue >= 0) {
      targetView.getLayoutParams().height = this.firstValue + i;
      targetView.setLayoutParams(targetView.getLayoutParams());
    }
    targetView.setPadding(targetView.getPaddingLeft(), this.secondValue + i, targetView.getPaddingRight(),
      targetView.getPaddingBottom());
    return windowInsetsCompat;
  }

  public MultiHelper(W2.b_2 data, M_2 format) {
    this.target = data.c;
    ((H_2) this.target).F(12);
    int x = ((H_2) this.target).x();
    // For raw audio the stsd-derived size s replaces the stsz size x when x is zero or not a
    // multiple of s. For example, x 6 and s 4 give 6 % 4 = 2, so x becomes 4.
    if ("audio/raw".equals(format.A_3)) {
      int s = U_2.s(format.P, format.N);
      if (x == 0 || x % s != 0) {
        A3.a_2.E("AtomParsers", "Audio sample size mismatch. stsd sample size: " + s + ", stsz sample size: " + x);
        x = s;
      }
    }
    this.firstValue = x == 0 ? -1 : x;
    this.secondValue = ((H_2) this.target).x();
  }

  public MultiHelper(Context context) {
    this.target = null;
    this.firstValue = 0;
    this.secondValue = 0;
    // Any failure is logged and leaves target null and both sound ids 0.
    try {
      AudioAttributes audioAttributes = new AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build();
      SoundPool soundPool = new SoundPool.Builder()
        .setMaxStreams(3)
        .setAudioAttributes(audioAttributes)
        .build();
      this.target = soundPool;
      this.firstValue = soundPool.load(context, 2131886091, 1);
      this.secondValue = soundPool.load(context, 2131886092, 1);
    } catch (Exception e) {
      Log.e("b", "cannot initialize sounds", e);
    }
  }

  /**
   * Uses double-checked locking on the volatile field, so only one SoundPool-backed instance is
   * built even when first calls race. Later calls ignore the context they pass.
   */
  public static MultiHelper getInstance(Context context) {
    if (instance == null) {
      synchronized (MultiHelper.class) {
        if (instance == null) {
          instance = new MultiHelper(context);
        }
      }
    }
    return instance;
  }

  public MultiHelper(Context context, XmlResourceParser parser) {
    target = new ArrayList<>();
    secondValue = -1;
    TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), p_2.h);
    int N = a.getIndexCount();
    // Attribute index 0 stores a resource id in firstValue and index 1 stores one in secondValue,
    // which starts at -1. When index 1 names a layout, that layout is inflated as a
    // ConstraintLayout and handed to m_2.b.
    for (int i = 0; i < N; i++) {
      int attr = a.getIndex(i);
      if (attr == 0) {
        this.firstValue = a.getResourceId(attr, this.firstValue);
      } else if (attr == 1) {
        this.secondValue = a.getResourceId(attr, this.secondValue);
        String res = context.getResources().getResourceTypeName(this.secondValue);
        String pkg = context.getResources().getResourceName(this.secondValue);
        if ("layout".equals(res)) {
          m_2 set = new m_2();
          ConstraintLayout rl = (ConstraintLayout) LayoutInflater.from(context).inflate(this.secondValue, null);
          set.b(rl);
        }
      }
    }
    a.recycle();
  }

  @Override
  public int a() {
    return firstValue;
  }

  @Override
  public int b() {
    return secondValue;
  }

  public MultiHelper(View view, final int firstValue, int secondValue) {
    this.firstValue = firstValue;
    this.target = view;
    this.secondValue = secondValue;
  }
}
