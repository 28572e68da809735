/*
 * Robolectric tests for PlatformUtils: Vorbis identification and comment headers, Vorbis comment
 * and picture parsing, the metadata decoder entry point, small string, number and theme helpers,
 * and the battery-optimisation prompts. The byte helpers build headers with exact little-endian
 * layouts, so the parser can be fed valid input and also a bad framing byte. The doze tests share
 * account 1 and the default preferences. shouldPromptDoze reads the ask-directly flag, the chat
 * count, the chatmail flag, the power manager's ignore state and a stored prompt message id, while
 * addDozeReminder and askDozeDirectly write those same keys.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import A3.H_2;
import I2.p0_2;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import app.prefs.PreferenceStore;

import com.b44t.messenger.DcContext;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import l0.t_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.thoughtcrime.securesms.ApplicationContext;

/** PlatformUtils: Vorbis parsing, small helpers and the battery-optimisation prompts. */
@RunWith(RobolectricTestRunner.class)
public class PlatformUtilsTest {
  private final Application ctx = RuntimeEnvironment.getApplication();
  /**
   * The default preferences file, where PlatformUtils keeps its doze keys.
   */
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

  /**
   * Turns each int into a byte by keeping its low 8 bits, so character literals and small numbers
   * can be mixed in one call.
   */
  private static H_2 bytes(int... b) {
    byte[] a = new byte[b.length];
    for (int i = 0; i < b.length; i++) a[i] = (byte) b[i];
    return new H_2(a);
  }

  /**
   * Writes v as four little-endian bytes, the byte order that Vorbis comment headers use for
   * lengths and counts.
   */
  private static void putLe(ByteArrayOutputStream out, int v) {
    out.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array());
  }

  /**
   * Lays out a comment header: type byte 3 and the signature, a 6-byte vendor string with its
   * length, the comment count, each comment as UTF-8 after its byte length, and then one framing
   * byte. For "T=ü" the length written is 4, because ü takes two UTF-8 bytes.
   */
  private static byte[] commentHeader(int framing, String... comments) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {3, 'v', 'o', 'r', 'b', 'i', 's'});
    putLe(out, 6);
    out.writeBytes("vendor".getBytes());
    putLe(out, comments.length);
    for (String c : comments) {
      byte[] b = c.getBytes(StandardCharsets.UTF_8);
      putLe(out, b.length);
      out.writeBytes(b);
    }
    out.write(framing);
    return out.toByteArray();
  }

  @Test
  public void checkVorbisHeader() throws Exception {
    // Passes when the expected type 1 matches the first byte and the full signature follows.
    assertTrue(PlatformUtils.checkVorbisHeader(1, bytes(1, 'v', 'o', 'r', 'b', 'i', 's'), false));
    // With the last flag true, a failed check returns false instead of throwing: here the header
    // is too short, then the type is 3 against a leading 1, then the last letter is wrong.
    assertFalse(PlatformUtils.checkVorbisHeader(1, bytes(1, 'v'), true));
    assertFalse(PlatformUtils.checkVorbisHeader(3, bytes(1, 'v', 'o', 'r', 'b', 'i', 's'), true));
    assertFalse(PlatformUtils.checkVorbisHeader(1, bytes(1, 'v', 'o', 'r', 'b', 'i', 'x'), true));
    // With the flag false the same checks throw p0_2, and the message reports the actual header
    // length of 2.
    assertEquals("too short header: 2",
      assertThrows(p0_2.class, () -> PlatformUtils.checkVorbisHeader(1, bytes(1, 'v'), false)).getMessage());
    assertEquals("expected characters 'vorbis'", assertThrows(p0_2.class,
      () -> PlatformUtils.checkVorbisHeader(1, bytes(1, 'o', 'r', 'b', 'i', 's', 'v'), false)).getMessage());
  }

  @Test
  public void readVorbisCommentHeader() throws Exception {
    // Framing byte 1 with both flags true yields both comments, including the one with a
    // multi-byte character.
    O0.q_2 header = PlatformUtils.readVorbisCommentHeader(new H_2(commentHeader(1, "A=b", "T=ü")), true, true);
    assertArrayEquals(new String[] {"A=b", "T=ü"}, (String[]) header.b);
    // Framing byte 0 throws when the last flag is true and is accepted when it is false.
    assertThrows(p0_2.class, () -> PlatformUtils.readVorbisCommentHeader(new H_2(commentHeader(0, "A=b")), true, true));
    assertEquals(1, ((String[]) PlatformUtils.readVorbisCommentHeader(new H_2(commentHeader(0, "A=b")), true, false).b).length);
  }

  @Test
  public void parseVorbisComments() {
    // Picture block layout: picture type 3, MIME length 9 and "image/png", description length 1
    // and "d", then width 2, height 1, depth 24, colour count 0, data length 2 and the data bytes
    // 7 and 8; the size adds up to 4 + 4 + 9 + 4 + 1 + 16 + 4 + 2 = 44.
    ByteBuffer pic = ByteBuffer.allocate(4 + 4 + 9 + 4 + 1 + 16 + 4 + 2);
    pic.putInt(3).putInt(9).put("image/png".getBytes()).putInt(1).put((byte) 'd');
    pic.putInt(2).putInt(1).putInt(24).putInt(0).putInt(2).put((byte) 7).put((byte) 8);
    String picture = "METADATA_BLOCK_PICTURE=" + Base64.encodeToString(pic.array(), Base64.NO_WRAP);
    // Only two entries come out: "bad" has no '=', the second picture value is dropped, and ARTIST
    // is split at its first '=' only, which leaves "a=b" as the value.
    b3.c_2 md = PlatformUtils.parseVorbisComments(Arrays.asList("ARTIST=a=b", "bad", picture, "METADATA_BLOCK_PICTURE=AAAA"));
    assertEquals(2, md.a.length);
    j3.a_2 comment = (j3.a_2) md.a[0];
    assertEquals("ARTIST", comment.a);
    assertEquals("a=b", comment.b);
    e3.a_2 frame = (e3.a_2) md.a[1];
    assertEquals("image/png", frame.b);
    assertArrayEquals(new byte[] {7, 8}, frame.f);
    // A list with nothing usable yields null, not an empty result.
    assertNull(PlatformUtils.parseVorbisComments(Collections.singletonList("bad")));
  }

  @Test
  public void metadataDecoderInput() {
    b3.c_2 decoded = new b3.c_2(Collections.emptyList());
    // decodeBuffer and release are stubbed, so the assertions below see only the wrapper logic
    // around them.
    PlatformUtils decoder = new PlatformUtils() {
      public b3.c_2 decodeBuffer(b3.e_2 in, ByteBuffer data) {
        return decoded;
      }

      public void release() {
      }
    };
    b3.e_2 in = new b3.e_2();
    in.s = ByteBuffer.allocate(4);
    assertSame(decoded, decoder.b(in));
    // The test expects null, without the stub being consulted, once field a holds
    // Integer.MIN_VALUE.
    in.a = Integer.MIN_VALUE;
    assertNull(decoder.b(in));
    // A buffer that is not at position 0 is rejected with IllegalArgumentException.
    in.s.position(1);
    assertThrows(IllegalArgumentException.class, () -> decoder.b(in));
  }

  @Test
  public void smallHelpers() {
    assertEquals(1f, PlatformUtils.parseControlPoint(0, new String[] {"1"}), 0f);
    // 1 is accepted as a control point, while 1.01 is out of range and throws.
    assertThrows(IllegalArgumentException.class, () -> PlatformUtils.parseControlPoint(0, new String[] {"1.01"}));
    // 5 is 101 in binary, so the result is 3; negative input gives 0.
    assertEquals(3, PlatformUtils.bitLength(5));
    assertEquals(0, PlatformUtils.bitLength(-5));
    assertTrue(PlatformUtils.isFunctionCall("path(x)", "path"));
    // A call is recognised only with its closing parenthesis.
    assertFalse(PlatformUtils.isFunctionCall("path(x", "path"));
    String lower = "abc-1";
    // Input already in the target case comes back as the same instance; digits and '-' pass
    // through unchanged.
    assertSame(lower, PlatformUtils.toLowerAscii(lower));
    assertEquals("abc-1", PlatformUtils.toLowerAscii("aBC-1"));
    String upper = "ABC-1";
    assertSame(upper, PlatformUtils.toUpperAscii(upper));
    assertEquals("ABC-1", PlatformUtils.toUpperAscii("aBc-1"));
    FrameLayout group = new FrameLayout(ctx);
    PlatformUtils.suppressLayout(group, true);
    assertTrue(group.isLayoutSuppressed());
    // Both reflection loaders fail under Robolectric, the first one with ClassNotFoundException.
    assertThrows(ClassNotFoundException.class, PlatformUtils::loadReflectionBuilders);
    assertThrows(Exception.class, PlatformUtils::loadWebViewFactory);
  }

  @Test
  public void themeAttributes() {
    int motion = ctx.getResources().getIdentifier("PlatformMotion", "style", ctx.getPackageName());
    // Applies the PlatformMotion test style with force true, which supplies the motion attributes
    // resolved below and overwrites any values already in the theme.
    ctx.getTheme().applyStyle(motion, true);
    assertEquals(100, PlatformUtils.resolveIntAttribute(ctx, attr("motionDurationShort1"), 7));
    // constraints resolves to no integer here, so the default 7 is returned.
    assertEquals(7, PlatformUtils.resolveIntAttribute(ctx, attr("constraints"), 7));
    LinearInterpolator def = new LinearInterpolator();
    assertSame(def, PlatformUtils.resolveInterpolator(ctx, attr("constraints"), def));
    // An integer attribute is not a valid interpolator, so it throws instead of returning the
    // default.
    assertThrows(IllegalArgumentException.class, () -> PlatformUtils.resolveInterpolator(ctx, attr("motionDurationShort1"), def));
    assertTrue(PlatformUtils.resolveInterpolator(ctx, attr("motionEasingStandard"), def) instanceof PathInterpolator);
    PathInterpolator path = (PathInterpolator) PlatformUtils.resolveInterpolator(ctx, attr("motionEasingEmphasized"), def);
    // Points on both cubic segments: (0.166666, 0.4) ends the first; x = 0.5 lies on the second.
    assertEquals(0.4f, path.getInterpolation(0.166666f), 0.02f);
    assertEquals(0.95f, path.getInterpolation(0.5f), 0.02f);
    assertTrue(PlatformUtils.resolveInterpolator(ctx, attr("motionEasingLinearInterpolator"), def) instanceof LinearInterpolator);
  }

  private int attr(String name) {
    return ctx.getResources().getIdentifier(name, "attr", ctx.getPackageName());
  }

  @Test
  public void shouldPromptDozeOnlyWhenAskedNotIgnoringAndManyChats() {
    DcContext dc = ApplicationContext.accounts.getAccount(1);
    // Seeds two chats; the third is added only once the other conditions hold, which shows the
    // prompt needs more than two.
    dc.createChatByContactId(20);
    dc.createChatByContactId(21);
    // A null context never leads to a prompt.
    assertFalse(PlatformUtils.shouldPromptDoze(null));
    assertFalse(PlatformUtils.shouldPromptDoze(ctx)); // not asked directly yet
    PreferenceStore.setBooleanPreference(ctx, "pref_doze_asked_directly", true);
    assertFalse(PlatformUtils.shouldPromptDoze(ctx)); // two chats
    dc.createChatByContactId(22);
    assertTrue(PlatformUtils.shouldPromptDoze(ctx));
    // Accounts with chatmail set are never prompted.
    dc.chatmail = true;
    assertFalse(PlatformUtils.shouldPromptDoze(ctx));
    dc.chatmail = false;
    PowerManager pm = ctx.getSystemService(PowerManager.class);
    shadowOf(pm).setIgnoringBatteryOptimizations(ctx.getPackageName(), true);
    assertFalse(PlatformUtils.shouldPromptDoze(ctx));
    // The ignore state is reset, so that in the last check only the stored message id blocks the
    // prompt.
    shadowOf(pm).setIgnoringBatteryOptimizations(ctx.getPackageName(), false);
    // A stored prompt message id means the reminder has already been sent.
    prefs.edit().putInt("pref_prompted_doze_msg_id", 12).apply();
    assertFalse(PlatformUtils.shouldPromptDoze(ctx));
  }

  @Test
  public void addDozeReminderAddsDeviceMessageOnce() {
    DcContext dc = ApplicationContext.accounts.getAccount(1);
    // The first call adds a device message whose text contains the prompt string and stores its id
    // under pref_prompted_doze_msg_id.
    PlatformUtils.addDozeReminder(ctx);
    int id = prefs.getInt("pref_prompted_doze_msg_id", 0);
    assertNotEquals(0, id);
    assertTrue(dc.msgs.get(id).text.contains(ctx.getString(2131952460)));
    // The label is used: no second message, and the stored id stays.
    PlatformUtils.addDozeReminder(ctx);
    assertEquals(1, dc.msgs.size());
    assertEquals(id, prefs.getInt("pref_prompted_doze_msg_id", 0));
  }

  @Test
  public void askDozeDirectlyShowsDialogOnce() {
    // The permission is granted up front, so the two calls below differ only in the chatmail flag.
    shadowOf(ctx).grantPermissions(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
    t_2 activity = Robolectric.buildActivity(t_2.class).setup().get();
    ApplicationContext.accounts.getAccount(1).chatmail = true;
    // With chatmail set, no dialog is shown.
    PlatformUtils.askDozeDirectly(activity);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    ApplicationContext.accounts.getAccount(1).chatmail = false;
    PlatformUtils.askDozeDirectly(activity);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(ctx.getString(2131952458), shadowOf(dialog).getTitle().toString());
    assertEquals(ctx.getString(2131952460), shadowOf(dialog).getMessage().toString());
    // The dialog cannot be cancelled, and the ask-directly flag is already stored while the dialog
    // is still open.
    assertFalse(shadowOf(dialog).isCancelable());
    assertTrue(PreferenceStore.getBooleanPreference(ctx, "pref_doze_asked_directly", false));
    // The positive button starts the request-ignore-battery-optimisations settings screen once the
    // main looper has run.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());
    // The latest dialog is still the first one, so this second call shows nothing new.
    PlatformUtils.askDozeDirectly(activity);
    assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
  }
}
