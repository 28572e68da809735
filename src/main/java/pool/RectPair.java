/*
 * Pair with final fields and value equality; despite the Rect constructor, either field may hold
 * any object or null.
 */
package pool;

import android.graphics.Rect;

import java.util.Objects;

public final class RectPair
{
    public final Object first;
    public final Object second;
    
    public RectPair(final Rect first, final Rect second) {
        this.first = first;
        this.second = second;
    }
    
    public RectPair(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof RectPair)) {
            return false;
        }
        final RectPair rectPair = (RectPair)o;
        // Compares both fields null-safely; the class is final, so the instanceof check admits
        // only RectPair itself.
        return Objects.equals(rectPair.first, this.first) && Objects.equals(rectPair.second, this.second);
    }
    
    @Override
    public final int hashCode() {
        final Object first = this.first;
        final int n = 0;
        int hashCode;
        if (first == null) {
            hashCode = 0;
        }
        else {
            hashCode = first.hashCode();
        }
        final Object second = this.second;
        int hashCode2 = n;
        if (second != null) {
            hashCode2 = second.hashCode();
        }
        // XORs the two field hashes, with null counting as 0. A pair with two equal fields hashes
        // to 0, and (a, b) collides with (b, a).
        return hashCode ^ hashCode2;
    }
    
    @Override
    public final String toString() {
        // Prints, for example, Pair{5 null} for first 5 and a null second.
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
