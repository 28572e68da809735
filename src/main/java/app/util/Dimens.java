package app.util;

/** String helpers. */
public final class Dimens {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
