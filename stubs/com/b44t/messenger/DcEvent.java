package com.b44t.messenger;

/** Stand-in for the messenger core's event (a native library): an event id and two data values. */
public class DcEvent {
  public final int id;
  public final int data1;
  public final int data2;

  public DcEvent(int id, int data1, int data2) {
    this.id = id;
    this.data1 = data1;
    this.data2 = data2;
  }

  public int getId() {
    return id;
  }

  public int getData2Int() {
    return data2;
  }
}
