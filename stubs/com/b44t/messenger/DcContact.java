package com.b44t.messenger;

/** Stand-in for the messenger core's contact (a native library): a contact kept in memory. */
public class DcContact {
  public static final int DC_CONTACT_ID_SELF = 1;

  public final int id;
  public final String name;

  public DcContact(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public int getId() {
    return id;
  }

  public String getDisplayName() {
    return name;
  }

  /** The contact's colour, derived from its id. */
  public int getColor() {
    return 0xff000000 | (id * 0x3f7a1d) & 0xffffff;
  }
}
