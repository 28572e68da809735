package app.search;

/** Told the result of a search. */
public interface SearchListener {
    void onSearchResult(Object result);
}
