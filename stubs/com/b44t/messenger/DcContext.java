package com.b44t.messenger;

/**
 * Stand-in for the messenger core's per-account context (a native library): keeps this account's
 * chats, contacts, messages and settings in memory.
 */
public class DcContext {
  public final int accountId;

  public DcContext(int accountId) {
    this.accountId = accountId;
  }

  public int getAccountId() {
    return accountId;
  }
}
