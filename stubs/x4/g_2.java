package x4;

/** Stand-in for the barcode library's "not found" exception. */
public final class g_2 extends Exception {
}
