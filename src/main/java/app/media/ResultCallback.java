package app.media;

/** Told the result of an asynchronous media call. */
public interface ResultCallback {
    void onResult(Object result);
}
