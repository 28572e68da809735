package com.b44t.messenger;

/** Stand-in for the messenger core's result tuple (a native library): a state, an id and a text. */
public class DcLot {
  public final int state;
  public final int id;
  public final String text1;

  public DcLot(int state, int id, String text1) {
    this.state = state;
    this.id = id;
    this.text1 = text1;
  }

  public int getState() {
    return state;
  }

  public int getId() {
    return id;
  }

  public String getText1() {
    return text1;
  }
}
