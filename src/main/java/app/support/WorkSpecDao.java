package app.support;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

/** Reads work items (with their constraints) in the work database's WorkSpec table. */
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
}
