/*
 * Static one-line wrappers that pass their arguments straight to newer Android APIs. They cover
 * audio focus requests, notification channels, job constraints, the configuration color mode,
 * canvas clipping and WebView settings. No version check is made here, so each call needs a
 * platform that provides the wrapped method. Nothing is cached and no state is shared between the
 * wrappers.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.webkit.WebSettings;

public abstract class PlatformCompat {
  /**
   * Returns the same builder so calls can be chained, with delayed focus gain turned off.
   */
  public static AudioFocusRequest.Builder invokeFirstMethod(AudioFocusRequest.Builder builder) {
    return builder.setAcceptsDelayedFocusGain(false);
  }

  public static AudioFocusRequest.Builder invokeSecondMethod(AudioFocusRequest.Builder builder) {
    return builder.setWillPauseWhenDucked(false);
  }

  /**
   * The second argument is the user-visible channel name.
   */
  public static NotificationChannel buildChannel(String channelId, String channelName) {
    // Every channel built here uses high importance; only the id and the name vary.
    NotificationChannel ch =
      new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
    return ch;
  }

  public static void disableLights(NotificationChannel channel) {
    channel.enableLights(false);
  }

  public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean required) {
    builder.setRequiresStorageNotLow(required);
  }

  public static void clearSound(NotificationChannel channel) {
    // Passing null for both the sound and its attributes makes the channel silent.
    channel.setSound(null, null);
  }

  public static void setBackgroundServiceDescription(NotificationChannel channel) {
    channel.setDescription("Ensure app will not be killed while long ongoing background tasks are running.");
  }

  public static NotificationChannel createGenericChannel() {
    // Each call builds a new channel object with the same fixed id ch_generic at minimum
    // importance.
    return new NotificationChannel("ch_generic", "Generic Background Service", NotificationManager.IMPORTANCE_MIN);
  }

  public static void noOp() {
  }

  public static void enableLights(NotificationChannel channel) {
    channel.enableLights(true);
  }

  public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean required) {
    builder.setRequiresBatteryNotLow(required);
  }

  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  public static void clipOutRect(Canvas canvas, RectF rectF) {
    canvas.clipOutRect(rectF);
  }

  public static void requestFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
    // The result of requestAudioFocus is dropped, so callers cannot tell whether focus was
    // granted.
    audioManager.requestAudioFocus(audioFocusRequest);
  }

  public static void disableSafeBrowsing(WebSettings webSettings) {
    webSettings.setSafeBrowsingEnabled(false);
  }

  public static void skip() {
  }
}
