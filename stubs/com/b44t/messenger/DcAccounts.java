package com.b44t.messenger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the messenger core's account manager (a native library): keeps the accounts and
 * their DcContexts in memory.
 */
public class DcAccounts {
  public final Map<Integer, DcContext> contexts = new LinkedHashMap<>();
  public int selectedId;

  public DcAccounts() {
    addAccount();
  }

  public int addAccount() {
    int id = contexts.size() + 1;
    contexts.put(id, new DcContext(id));
    if (selectedId == 0) selectedId = id;
    return id;
  }

  public int[] getAll() {
    return contexts.keySet().stream().mapToInt(Integer::intValue).toArray();
  }

  public DcContext getAccount(int id) {
    return contexts.get(id);
  }

  public DcContext getSelectedAccount() {
    return contexts.get(selectedId);
  }
}
