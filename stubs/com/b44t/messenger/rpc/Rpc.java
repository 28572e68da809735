package com.b44t.messenger.rpc;

import com.b44t.messenger.DcAccounts;
import com.b44t.messenger.DcContext;

/** Stand-in for the messenger core's JSON-RPC client: calls go to the in-memory accounts. */
public class Rpc {
  public final DcAccounts accounts;

  /** Responses read from the core, waiting to be handed to their callers. */
  public final java.util.concurrent.ConcurrentLinkedQueue<Runnable> responses = new java.util.concurrent.ConcurrentLinkedQueue<>();

  /** Hands every waiting response to its caller. */
  public static void processResponses(Rpc rpc) {
    Runnable response;
    while ((response = rpc.responses.poll()) != null) response.run();
  }

  public Rpc(DcAccounts accounts) {
    this.accounts = accounts;
  }

  /** Configures the account from an account QR code ("dcaccount:..." or "dclogin:..."). */
  public void addTransportFromQr(int accountId, String qr) throws RpcException {
    DcContext context = accounts.getAccount(accountId);
    if (context == null) throw new RpcException("no account " + accountId);
    String lower = qr == null ? "" : qr.toLowerCase();
    if (!lower.startsWith("dcaccount:") && !lower.startsWith("dclogin:")) {
      throw new RpcException("not an account QR code");
    }
    // The core configures the transport by logging in to the server before it succeeds; this stub
    // only sets the configured flag, with no network access.
    context.configured = true;
  }

  /** The reactions to a message, null when it has none. */
  public Reactions getMsgReactions(int accountId, int msgId) throws RpcException {
    DcContext context = accounts.getAccount(accountId);
    if (context == null) throw new RpcException("no account " + accountId);
    java.util.Map<Integer, String[]> byContact = context.reactions.get(msgId);
    return byContact == null || byContact.isEmpty() ? null : new Reactions(new java.util.LinkedHashMap<>(byContact));
  }

  /** Sets the user's (contact 1) reactions to a message, none removes them; emits event 2001 (reactions changed, data2 = msgId). */
  public void sendReaction(int accountId, int msgId, String... reactions) throws RpcException {
    DcContext context = accounts.getAccount(accountId);
    if (context == null) throw new RpcException("no account " + accountId);
    java.util.Map<Integer, String[]> byContact = context.reactions.computeIfAbsent(msgId, k -> new java.util.LinkedHashMap<>());
    byContact.remove(com.b44t.messenger.DcContact.DC_CONTACT_ID_SELF);
    if (reactions.length > 0) byContact.put(com.b44t.messenger.DcContact.DC_CONTACT_ID_SELF, reactions);
    accounts.emit(new com.b44t.messenger.DcEvent(2001, 0, msgId));
  }
}
