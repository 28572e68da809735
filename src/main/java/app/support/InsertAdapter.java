package app.support;

import androidx.work.impl.WorkDatabase;

/** Inserts rows into the work database; kind 1 writes a Preference, replacing the old value. */
public final class InsertAdapter {
  public final WorkDatabase database;
  public final int kind;

  public InsertAdapter(WorkDatabase database, int kind) {
    this.database = database;
    this.kind = kind;
  }

  public void insert(Preference preference) {
    database.a.execSQL("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)", new Object[] {preference.key, preference.value});
  }
}
