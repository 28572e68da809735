/*
 * Builds a worker reflectively from a class name by calling that class's constructor that takes a
 * context and work parameters. A missing class, a missing constructor, a failing constructor or a
 * class that isn't a ListenableWorker is logged and turns into null.
 */
package app.work;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Makes workers by class name, through their (Context, WorkerParameters) constructor. */
public class WorkerCreator {
    /** The worker, or null when the class can't be made. */
    public static ListenableWorker create(Context context, String className, WorkerParameters params) {
        try {
            return (ListenableWorker) Class.forName(className).getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, params);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e("WM-WorkerFactory", "Could not instantiate " + className, e);
            return null;
        }
    }
}
