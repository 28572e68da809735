package app.search;

import android.content.Context;

import common.AnimationListener;

import helpers.ContextUtils;

/** Searches the chat list for the latest query, at most one search at a time (render DispatchRunnable case 11). */
public final class SearchDebouncer {
    public final Context context;
    public final SearchListener listener;
    public volatile String query;
    public volatile boolean running;
    public volatile boolean rerunRequested;

    public SearchDebouncer(Context context, SearchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A new query: searched after a pause, or after the running search. */
    public synchronized void onQuery(String query) {
        this.query = query;
        if (running) {
            rerunRequested = true;
            return;
        }
        running = true;
        util.DialogUtils.runInBackground(new app.render.DispatchRunnable(11, this));
    }

    /** Searches the chats matching the query and hands the list to the callback. */
    public void search(String query, AnimationListener callback) {
        callback.onSearchResult(ContextUtils.getContext(context).getChatlist(0, query, 0));
    }
}
