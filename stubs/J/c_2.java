package J;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Set;

/** Stand-in for the core library's ShortcutInfoCompat: one launcher shortcut. */
public final class c_2 {
  /**
   * The fields are set directly here; the library fills them through its Builder.
   */
  public Context a;
  /** Id. */
  public String b;
  public Intent[] c;
  public ComponentName d;
  /** Label. */
  public CharSequence e;
  public CharSequence f;
  public CharSequence g;
  public IconCompat h;
  public boolean i;
  public H.Y_2[] j;
  /** Categories. */
  public Set k;
  public boolean l;
  public int m;
  public boolean n;
  public PersistableBundle o;
  public boolean p;
}
