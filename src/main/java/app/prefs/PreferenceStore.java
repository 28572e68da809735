package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/** The app's settings, kept in the default SharedPreferences. */
public final class PreferenceStore {
  @SuppressWarnings("deprecation")
  public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
  }

  @SuppressWarnings("deprecation")
  public static void setBooleanPreference(Context context, String key, boolean value) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
  }
}
