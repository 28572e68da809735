package androidx.work.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

/** Stand-in for the work library's Room database: an SQLite database with the Preference table. */
public class WorkDatabase {
  public final SQLiteDatabase a;

  public WorkDatabase(Context context, String name) {
    this.a = new SQLiteOpenHelper(context, name, null, 1) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        // Only Preference and a reduced WorkSpec table are made; the library's database has many
        // more tables and WorkSpec columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `worker_class_name` TEXT NOT NULL, `required_network_type` INTEGER NOT NULL, `requires_charging` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    }.getWritableDatabase();
  }

  /** Checks the thread before a query; this database allows queries on the main thread. */
  public void b() {
  }

  public void c() {
    a.beginTransaction();
  }

  public Cursor n(x0.j_2 query, CancellationSignal signal) {
    return a.rawQuery(query.a, query.b, signal);
  }

  public app.support.WorkSpecDao workSpecDao() {
    return new app.support.WorkSpecDao(this);
  }

  public void p() {
    a.setTransactionSuccessful();
  }

  public void k() {
    a.endTransaction();
  }
}
