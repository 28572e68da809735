/*
 * Static helpers in several groups plus an abstract metadata-decoder base. The groups are Vorbis
 * comment and header parsing, reflective lookup of video effect builders and the WebView provider
 * factory, theme-driven motion easing, layout suppression, ASCII case mapping and a
 * battery-optimization (doze) prompt flow. The doze helpers share two preferences: askDozeDirectly
 * sets pref_doze_asked_directly, and shouldPromptDoze can only answer true after that flag is set
 * and before addDozeReminder stores a message id. Subclasses supply decodeBuffer and release, and
 * b() checks the buffer before delegating.
 */
package app.platform;

import A3.H_2;

import H0.x_2;

import I2.p0_2;

import O0.q_2;

import X1.S_2;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.webkit.WebView;

import helpers.ContextUtils;
import app.listeners.ActivityDialogAction;
import app.prefs.PreferenceStore;

import com.b44t.messenger.DcContext;
import com.b44t.messenger.DcMsg;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import l0.t_2;

import org.thoughtcrime.securesms.ApplicationContext;

public abstract class PlatformUtils implements q2.b_2 {
  /**
   * Reflection handles cached across calls. loadReflectionBuilders looks a group up again only
   * while one of its members is still null.
   */
  public static Constructor scaleRotateBuilderCtor = null;
  public static Method setRotationDegreesMethod = null;
  public static Method buildMethod = null;

  public static Constructor factoryBuilderCtor = null;
  public static Method factoryBuildMethod = null;

  /**
   * A process-wide flag, cleared the first time the layout-suppression call turns out to be
   * missing before Q.
   */
  public static boolean suppressLayoutSupported = true;
  public static final int DEFAULT_VALUE = 0;

  /**
   * Requires a buffer at position 0 that is backed by an array with offset 0. When
   * d(Integer.MIN_VALUE) is true, null is returned without calling decodeBuffer.
   */
  public b3.c_2 b(b3.e_2 inputBuffer) {
    ByteBuffer byteBuffer = inputBuffer.s;
    A3.a_2.e(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
    return inputBuffer.d(Integer.MIN_VALUE) ? null : decodeBuffer(inputBuffer, byteBuffer);
  }

  public abstract b3.c_2 decodeBuffer(b3.e_2 e2Var, ByteBuffer byteBuffer);

  public void reset() {
  }

  public abstract void release();

  /**
   * Each entry is split at its first '=' only, so ARTIST=A=B gives key ARTIST and value A=B;
   * entries without '=' are logged and skipped. A METADATA_BLOCK_PICTURE value is Base64-decoded
   * and parsed, and a RuntimeException there drops only that entry. Null is returned when nothing
   * was kept.
   */
  public static b3.c_2 parseVorbisComments(List list) {
    ArrayList arrayList = new ArrayList();
    for (int i = 0; i < list.size(); i++) {
      String comment = (String) list.get(i);
      String[] keyAndValue = comment.split("=", 2);
      if (keyAndValue.length != 2) {
        A3.a_2.E("VorbisUtil", "Failed to parse Vorbis comment: ".concat(comment));
      } else if (keyAndValue[0].equals("METADATA_BLOCK_PICTURE")) {
        try {
          byte[] decode = Base64.decode(keyAndValue[1], Base64.DEFAULT);
          arrayList.add(e3.a_2.c(new H_2(decode)));
        } catch (RuntimeException e) {
          A3.a_2.F("VorbisUtil", "Failed to parse vorbis picture", e);
        }
      } else {
        arrayList.add(new j3.a_2(keyAndValue[0], keyAndValue[1]));
      }
    }
    if (arrayList.isEmpty()) {
      return null;
    }
    return new b3.c_2(arrayList);
  }

  /**
   * Needs a() to report at least 7. One type byte is then compared with headerType, and six bytes
   * are compared with the characters of 'vorbis'. With quiet set, every mismatch returns false
   * instead of throwing p0_2.
   */
  public static boolean checkVorbisHeader(int headerType, H_2 header, boolean quiet) throws p0_2 {
    if (header.a() < 7) {
      if (quiet) {
        return false;
      }
      throw p0_2.a(null, "too short header: " + header.a());
    } else if (header.u() != headerType) {
      if (quiet) {
        return false;
      }
      throw p0_2.a(null, "expected header type " + Integer.toHexString(headerType));
    } else if (header.u() == 118 && header.u() == 111 && header.u() == 114 && header.u() == 98 && header.u() == 105 && header.u() == 115) {
      return true;
    } else {
      if (quiet) {
        return false;
      }
      throw p0_2.a(null, "expected characters 'vorbis'");
    }
  }

  public static q_2 readVorbisCommentHeader(H_2 header, boolean checkHeaderType, boolean requireFramingBit) throws p0_2 {
    if (checkHeaderType) {
      checkVorbisHeader(3, header, false);
    }
    // The first length-prefixed string is read and discarded. A count follows, then that many
    // length-prefixed strings, all decoded with k4.d_2.c.
    header.s((int) header.l(), k4.d_2.c);
    int count = (int) header.l();
    String[] comments = new String[count];
    for (int i = 0; i < count; i++) {
      comments[i] = header.s((int) header.l(), k4.d_2.c);
    }
    // When requireFramingBit is set, one more byte is read and its lowest bit must be 1, or p0_2
    // is thrown.
    if (requireFramingBit && (header.u() & 1) == 0) {
      throw p0_2.a(null, "framing bit expected to be set");
    }
    return new q_2(2, comments);
  }

  public static void loadReflectionBuilders() throws ClassNotFoundException, NoSuchMethodException {
    if (scaleRotateBuilderCtor == null || setRotationDegreesMethod == null || buildMethod == null) {
      // A missing class or method propagates as an exception and can leave a group partly filled,
      // so it is looked up again next time.
      Class<?> clazz = Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation$Builder");
      scaleRotateBuilderCtor = clazz.getConstructor();
      setRotationDegreesMethod = clazz.getMethod("setRotationDegrees", new Class[]{Float.TYPE});
      buildMethod = clazz.getMethod("build");
    }
    if (factoryBuilderCtor == null || factoryBuildMethod == null) {
      Class<?> clazz = Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor$Factory$Builder");
      factoryBuilderCtor = clazz.getConstructor();
      factoryBuildMethod = clazz.getMethod("build");
    }
  }

  /**
   * Rejects values outside 0..1 inclusive; for example, "1.5" throws IllegalArgumentException.
   * Text that is not a number makes parseFloat throw NumberFormatException.
   */
  public static float parseControlPoint(int index, String[] controlPoints) {
    float point = Float.parseFloat(controlPoints[index]);
    if (point < 0.0f || point > 1.0f) {
      throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + point);
    }
    return point;
  }

  public static int resolveIntAttribute(Context context, int attr, int defaultValue) {
    TypedValue value = S_2.j(context, attr);
    // Falls back to the default unless the attribute resolves to a decimal integer.
    return (value == null || value.type != TypedValue.TYPE_INT_DEC) ? defaultValue : value.data;
  }

  @SuppressWarnings("deprecation")
  public static InvocationHandler loadWebViewFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    final ClassLoader webViewClassLoader;
    // From Android P the public class-loader getter is used. Earlier versions call the hidden
    // static WebView.getFactory reflectively and take the loader of the returned object's class,
    // wrapping reflection failures in a RuntimeException.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      webViewClassLoader = WebView.getWebViewClassLoader();
    } else {
      Object invoke;
      try {
        Method declaredMethod = WebView.class.getDeclaredMethod("getFactory");
        declaredMethod.setAccessible(true);
        invoke = declaredMethod.invoke(null);
      } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
        throw new RuntimeException(e);
      }
      webViewClassLoader = invoke.getClass().getClassLoader();
    }

    // The glue class is loaded without being initialized, and the result of its static
    // createWebViewProviderFactory is returned as an InvocationHandler.
    Class<?> clazz = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader);
    return (InvocationHandler) clazz.getDeclaredMethod("createWebViewProviderFactory").invoke(null);

  }

  /**
   * Counts unsigned right shifts until the value reaches zero; for example, 5 (binary 101) gives 3
   * and 8 gives 4. Zero and negative inputs give 0 because the loop needs tmp > 0.
   */
  public static int bitLength(int x) {
    int bitLen = 0;
    for (int tmp = x; tmp > 0; tmp = tmp >>> 1) {
      bitLen++;
    }
    return bitLen;
  }

  /**
   * True for text such as path(M 0,0) with the name path: the text must start with the name plus
   * '(' and end with ')'.
   */
  public static boolean isFunctionCall(String value, String name) {
    return value.startsWith(name.concat("(")) && value.endsWith(")");
  }

  public static TimeInterpolator resolveInterpolator(Context context, int attrId, Interpolator defaultInterpolator) {
    TypedValue value = new TypedValue();
    if (!context.getTheme().resolveAttribute(attrId, value, true)) {
      return defaultInterpolator;
    }
    // Only a string is accepted; other types are rejected.
    if (value.type != TypedValue.TYPE_STRING) {
      throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
    }
    String easing = String.valueOf(value.string);
    // A string that is neither cubic-bezier(...) nor path(...) is loaded as an interpolator
    // resource through its resourceId.
    if (!isFunctionCall(easing, "cubic-bezier") && !isFunctionCall(easing, "path")) {
      return AnimationUtils.loadInterpolator(context, value.resourceId);
    }
    Interpolator interpolator;
    if (isFunctionCall(easing, "cubic-bezier")) {
      // Index 13 is the length of cubic-bezier( and the last character is the closing parenthesis.
      // So cubic-bezier(0.4,0,0.2,1) yields the points 0.4, 0, 0.2 and 1, each range-checked by
      // parseControlPoint.
      String[] controlPoints = easing.substring(13, easing.length() - 1).split(",");
      if (controlPoints.length != 4) {
        throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
          + controlPoints.length);
      }
      interpolator = V.a_2.b(parseControlPoint(0, controlPoints), parseControlPoint(1, controlPoints),
        parseControlPoint(2, controlPoints), parseControlPoint(3, controlPoints));
    } else {
      if (!isFunctionCall(easing, "path")) {
        throw new IllegalArgumentException("Invalid motion easing type: ".concat(easing));
      }
      // Index 5 skips path( and the trailing ')' is dropped, leaving only the path data.
      interpolator = V.a_2.c(com.bumptech.glide.b_2.h(easing.substring(5, easing.length() - 1)));
    }
    return interpolator;
  }

  /**
   * On Q and later the call is always made. Before Q it is tried until the first
   * NoSuchMethodError, after which every call does nothing.
   */
  public static void suppressLayout(ViewGroup group, boolean suppress) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      x_2.b(group, suppress);
    } else if (suppressLayoutSupported) {
      // Older platforms may lack the method; stop trying after the first failure.
      try {
        x_2.b(group, suppress);
      } catch (NoSuchMethodError e) {
        suppressLayoutSupported = false;
      }
    }
  }

  /**
   * Returns the same instance when the text has no ASCII capital. Otherwise it copies the
   * characters and flips bit 0x20 of every A-Z from the first capital on, so "aBc" becomes "abc".
   * Letters outside ASCII are left unchanged.
   */
  public static String toLowerAscii(String text) {
    int length = text.length();
    for (int i = 0; i < length; i++) {
      char ch = text.charAt(i);
      if (ch >= 'A' && ch <= 'Z') {
        char[] charArray = text.toCharArray();
        while (i < length) {
          char c = charArray[i];
          if (c >= 'A' && c <= 'Z') {
            charArray[i] = (char) (c ^ ' ');
          }
          i++;
        }
        return String.valueOf(charArray);
      }
    }
    return text;
  }

  /**
   * Mirrors toLowerAscii for a-z, so "Ab1" becomes "AB1"; text with no a-z comes back as the same
   * instance.
   */
  public static String toUpperAscii(String text) {
    int length = text.length();
    for (int i = 0; i < length; i++) {
      char ch = text.charAt(i);
      if (ch >= 'a' && ch <= 'z') {
        char[] charArray = text.toCharArray();
        while (i < length) {
          char c = charArray[i];
          if (c >= 'a' && c <= 'z') {
            charArray[i] = (char) (c ^ ' ');
          }
          i++;
        }
        return String.valueOf(charArray);
      }
    }
    return text;
  }

  public static void addDozeReminder(Context context) {
    DcContext dcContext = ContextUtils.getContext(context);
    DcMsg msg = new DcMsg(dcContext, 10);
    msg.setText("\ud83d\udc49 " + context.getString(2131952427) + " \ud83d\udc48\n\n" +
      context.getString(2131952460));
    // The id is stored only when addDeviceMsg returns non-zero. From then on, shouldPromptDoze
    // treats the stored id as already prompted and returns false.
    int msgId = dcContext.addDeviceMsg("android.doze-reminder", msg);
    if (msgId != 0) {
      SharedPreferences shared_context = PreferenceManager.getDefaultSharedPreferences(context);
      shared_context.edit().putInt("pref_prompted_doze_msg_id", msgId).apply();
    }
  }

  public static boolean shouldPromptDoze(Context context) {
    if (context == null) {
      return false;
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // Android 6+
      return false;
    }
    // Already asked as message?
    SharedPreferences shared_context = PreferenceManager.getDefaultSharedPreferences(context);
    int promptedDozeMsgId = shared_context.getInt("pref_prompted_doze_msg_id", 0);
    if (promptedDozeMsgId != 0) {
      return false;
    }
    // Already asked directly?
    if (!PreferenceStore.getBooleanPreference(context, "pref_doze_asked_directly", false)) {
      return false;
    }
    // Really not ignoring?
    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    if (pm.isIgnoringBatteryOptimizations(context.getPackageName())) {
      return false;
    }
    // At least some more messages?
    try {
      // Two or fewer chat list entries return false. If getChatlist throws, the error is logged
      // and this check is skipped.
      if (ContextUtils.getContext(context).getChatlist(0, null, 0).getCnt() <= 2) {
        return false;
      }
    } catch (Exception e) {
      Log.e("a", "Error calling getChatlist()", e);
    }
    // Returns true at the first account that is not chatmail; with no accounts the result is
    // false.
    int[] ids = ApplicationContext.accounts.getAll();
    for (int id : ids) {
      DcContext dcContext = ApplicationContext.accounts.getAccount(id);
      if (!dcContext.isChatmail()) {
        return true;
      }
    }
    // Every account is a chatmail account: no prompt.
    return false;
  }

  public static void askDozeDirectly(t_2 activity) {
    try {
      // With no accounts, allChatmail stays true, and the method returns early without setting the
      // asked flag.
      int[] accounts = ApplicationContext.accounts.getAll();
      boolean allChatmail = true;
      for (int a : accounts) {
        DcContext dcContext = ApplicationContext.accounts.getAccount(a);
        if (!dcContext.isChatmail()) {
          allChatmail = false;
          break;
        }
      }
      // Every account is a chatmail account: nothing to ask.
      if (allChatmail) {
        return;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) // Android 6+
      {
        if (!PreferenceStore.getBooleanPreference(activity, "pref_doze_asked_directly", false)) {
          // The dialog shows only while the flag is false, the battery-optimization permission is
          // granted and the app is not yet exempt. Its positive button runs ActivityDialogAction
          // with the argument 2.
          if (H.j_2.a(activity, android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) == PackageManager.PERMISSION_GRANTED) {
            PowerManager pw = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            if (!pw.isIgnoringBatteryOptimizations(activity.getPackageName())) {

              j.j_2 builder = new j.j_2(activity);
              builder.c(2131952458);
              builder.a(2131952460);
              j.j_2 positiveBuilder = builder.setPositiveButton(2131952425, new ActivityDialogAction(activity, 2));
              positiveBuilder.a.m = false;
              positiveBuilder.d();
            }
          }
        }
      }
      // The flag is set even when no dialog was shown, for example before M or without the
      // permission, so the dialog appears at most once. An exception thrown earlier leaves the
      // flag unset.
      PreferenceStore.setBooleanPreference(activity, "pref_doze_asked_directly", true);
    } catch (Exception e) {
      Log.e("a", "Error in maybeAskDirectly()", e);
    }
  }

}
