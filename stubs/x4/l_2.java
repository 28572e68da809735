package x4;

/** Stand-in for the barcode library's result metadata keys. */
public enum l_2 {
  UPC_EAN_EXTENSION, ORIENTATION, ERROR_CORRECTION_LEVEL, BYTE_SEGMENTS
}
