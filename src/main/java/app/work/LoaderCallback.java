/*
 * Receives the outcome of a load: the repository on success, or the error that ended it.
 */
package app.work;

import app.support.ResourceRepo;

/** Told how loading the emoji metadata ended. */
public interface LoaderCallback {
    void onLoaded(ResourceRepo repo);

    void onFailed(Throwable error);
}
