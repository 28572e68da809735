package app.support;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;

/** Reads and writes work items (with their constraints) in the work database's WorkSpec table. */
public final class WorkSpecDao {
    public final WorkDatabase database;

    public WorkSpecDao(WorkDatabase database) {
        this.database = database;
    }

    /** The work item with this id, or null. */
    public W0.o_2 getWorkSpec(String id) {
        try (Cursor c = database.a.rawQuery("SELECT worker_class_name, required_network_type, requires_charging, requires_battery_not_low, requires_storage_not_low FROM WorkSpec WHERE id = ?", new String[]{id})) {
            if (!c.moveToFirst()) {
                return null;
            }
            W0.o_2 spec = new W0.o_2(id, c.getString(0));
            N0.e_2 constraints = new N0.e_2();
            constraints.requiredNetworkType = c.getInt(1);
            constraints.requiresCharging = c.getInt(2) != 0;
            constraints.requiresBatteryNotLow = c.getInt(3) != 0;
            constraints.requiresStorageNotLow = c.getInt(4) != 0;
            spec.j = constraints;
            return spec;
        }
    }

    public void insertWorkSpec(W0.o_2 spec) {
        N0.e_2 constraints = spec.j instanceof N0.e_2 ? (N0.e_2) spec.j : new N0.e_2();
        ContentValues values = new ContentValues();
        values.put("id", spec.a);
        values.put("worker_class_name", spec.c);
        values.put("required_network_type", constraints.requiredNetworkType);
        values.put("requires_charging", constraints.requiresCharging);
        values.put("requires_battery_not_low", constraints.requiresBatteryNotLow);
        values.put("requires_storage_not_low", constraints.requiresStorageNotLow);
        database.a.insertWithOnConflict("WorkSpec", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
