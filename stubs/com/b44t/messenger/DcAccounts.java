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

  /** Set by start(): the accounts' network IO runs. */
  public boolean ioRunning;

  /** The app's event handler: every event the core emits is handed to it at once (the native core queues them for a reader thread). */
  public java.util.function.Consumer<DcEvent> eventHandler;

  public void emit(DcEvent event) {
    if (eventHandler != null) eventHandler.accept(event);
  }

  /** Fetches in the background for up to timeoutSeconds; false when no account is configured to fetch from. */
  public boolean backgroundFetch(int timeoutSeconds) {
    for (DcContext context : contexts.values()) {
      if (context.configured) return true;
    }
    return false;
  }

  public void start() {
    ioRunning = true;
  }

  public DcContext getSelectedAccount() {
    return contexts.get(selectedId);
  }
}
