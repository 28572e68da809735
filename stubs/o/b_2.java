package o;

/** Stand-in for appcompat's ActionMode. */
public abstract class b_2 {
  /** Set once finished. */
  public boolean finished;
  /** The callback told when the mode ends, the menu it shows, the context its inflater uses, and its title. */
  public a_2 callback;
  public p.l_2 menu;
  public android.content.Context context;
  public CharSequence title;

  /** finish: ends the mode and tells the callback. */
  public void a() {
    finished = true;
    if (callback != null) callback.d(this);
  }

  /** getMenu. */
  public android.view.Menu c() {
    return menu;
  }

  /** getMenuInflater. */
  public android.view.MenuInflater d() {
    return new android.view.MenuInflater(context);
  }

  /** setTitle. */
  public void o(CharSequence title) {
    this.title = title;
  }
}
