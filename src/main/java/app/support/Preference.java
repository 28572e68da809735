package app.support;

/** A stored setting of the work database: a key and its long value (may be null). */
public final class Preference {
  public final String key;
  public final Long value;

  public Preference(String key, Long value) {
    this.key = key;
    this.value = value;
  }
}
