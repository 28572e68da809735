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

  /** Contacts by id; deleted ones are removed. */
  public final java.util.Map<Integer, String> contacts = new java.util.LinkedHashMap<>();
  /** Ids of the messages marked seen. */
  public final java.util.Set<Integer> seenMsgs = new java.util.LinkedHashSet<>();
  /** Set once a transport is configured or a backup received. */
  public boolean configured;

  /** Reactions by message id: each contact's reactions, in the order they came. */
  public final java.util.Map<Integer, java.util.Map<Integer, String[]>> reactions = new java.util.HashMap<>();

  /** Contact addresses by id. */
  public final java.util.Map<Integer, String> addrs = new java.util.HashMap<>();

  /**
   * Adds a contact, or returns the one that has the address; the name shown is the name, or the
   * address when the name is empty. Ids start at 10.
   */
  public int createContact(String name, String addr) {
    for (int known : contacts.keySet()) if (addr.equalsIgnoreCase(addrs.get(known))) return known;
    int id = 10;
    while (contacts.containsKey(id)) id++;
    contacts.put(id, name == null || name.isEmpty() ? addr : name);
    addrs.put(id, addr);
    return id;
  }

  /** The contact, null for an unknown id; contact 1 is the user ("Me"). */
  public DcContact getContact(int contactId) {
    if (contactId == DcContact.DC_CONTACT_ID_SELF) return new DcContact(contactId, "Me");
    // Id 0 is no contact (as in QR results without one): an empty contact.
    if (contactId == 0) return new DcContact(0, "");
    String name = contacts.get(contactId);
    return name == null ? null : new DcContact(contactId, name);
  }

  public boolean deleteContact(int contactId) {
    return contacts.remove(contactId) != null;
  }

  public void markseenMsgs(int[] msgIds) {
    for (int id : msgIds) seenMsgs.add(id);
    for (int id : msgIds) if (msgs.containsKey(id)) msgs.get(id).state = DcMsg.DC_STATE_IN_SEEN;
  }

  /** Receives a backup offered by another device; the QR code must be a backup code ("DCBACKUP..."). */
  public boolean receiveBackup(String qr) {
    // The core's receive-backup call fetches the backup from the other device over the network and
    // blocks until it is done; this stub only checks the code's prefix and marks the account
    // configured.
    if (qr == null || !qr.toUpperCase().startsWith("DCBACKUP")) return false;
    configured = true;
    return true;
  }

  /** Chats and messages by id; ids below 10 are reserved, as in the core. */
  public final java.util.Map<Integer, DcChat> chats = new java.util.LinkedHashMap<>();
  public final java.util.Map<Integer, DcMsg> msgs = new java.util.LinkedHashMap<>();
  /** Labels of the device messages added so far. */
  public final java.util.Set<String> deviceMsgLabels = new java.util.HashSet<>();
  /** Set when the account is on a chatmail server. */
  public boolean chatmail;

  /** The chat with the contact, created when there is none. */
  public int createChatByContactId(int contactId) {
    for (DcChat chat : chats.values()) if (chat.contactId == contactId) return chat.id;
    int id = 10 + chats.size();
    chats.put(id, new DcChat(id, contactId));
    chats.get(id).name = contacts.get(contactId);
    return id;
  }

  /** The chats whose name contains the query, ignoring case (all for none); the list flags and contact filter are not applied. */
  public DcChatlist getChatlist(int listflags, String query, int queryContactId) {
    String part = query == null ? "" : query.toLowerCase();
    return new DcChatlist(chats.values().stream().filter(c -> part.isEmpty() || c.getName() != null && c.getName().toLowerCase().contains(part)).mapToInt(c -> c.id).toArray());
  }

  /** Fresh messages of the chat become noticed. */
  public void marknoticedChat(int chatId) {
    for (DcMsg m : msgs.values()) {
      if (m.chatId == chatId && m.state == DcMsg.DC_STATE_IN_FRESH) m.state = DcMsg.DC_STATE_IN_NOTICED;
    }
  }

  /** Adds a fresh message to the device chat (contact 5); 0 when the label was used before. */
  public int addDeviceMsg(String label, DcMsg msg) {
    if (label != null && !deviceMsgLabels.add(label)) return 0;
    msg.id = 10 + msgs.size();
    msg.chatId = createChatByContactId(5);
    msg.state = DcMsg.DC_STATE_IN_FRESH;
    msgs.put(msg.id, msg);
    return msg.id;
  }

  public boolean isChatmail() {
    return chatmail;
  }

  /*
   * QR codes (checkQr), by these plain rules; a text that fits none is plain text (330, text1 = the text).
   * - OPENPGP4FPR:<40 hex digits fingerprint>[#a=<addr>&n=<name>[&g=<group>]]: a bad fingerprint is an
   *   error (400); without an address 230 (text1 = fingerprint). With one, a contact is made (id).
   *   The account's own fingerprint (selfFingerprint) gives withdraw 500/502, or revive 510/512 once
   *   withdrawn. Else a group invite asks to join (202, text1 = group); a known key of the address
   *   (keys) gives 210 when equal and 220 when not; an unknown one asks to verify (200).
   * - DCACCOUNT:<url> 250 and DCLOGIN:<addr> 520 (text1 = host or address); DCBACKUP2: 252, other
   *   DCBACKUP versions 255; DCWEBRTC:<url> 260 (text1 = url); socks5:// or ss:// proxies 271
   *   (text1 = the code), also a proxy link http(s)://t.me/socks?server=<host>&port=<port> (text1 =
   *   socks5://<host>:<port>); mailto:<addr> 320 (a contact is made); other http(s):// 332 (text1 = url).
   * Contacts are made once per address.
   */
  public String selfFingerprint = "0000000000000000000000000000000000000001";
  /** Known keys: fingerprint by address. */
  public final java.util.Map<String, String> keys = new java.util.HashMap<>();
  /** Withdrawn invite codes, by group name ("" for the contact invite). */
  public final java.util.Set<String> withdrawn = new java.util.HashSet<>();
  /** Settings by key. */
  public final java.util.Map<String, String> config = new java.util.HashMap<>();

  /** A config value; "" when unset. */
  public String getConfig(String key) {
    String value = config.get(key);
    return value == null ? "" : value;
  }

  public DcLot checkQr(String qr) {
    String upper = qr.toUpperCase(java.util.Locale.ROOT);
    if (upper.startsWith("OPENPGP4FPR:")) {
      String rest = qr.substring(12);
      int hash = rest.indexOf('#');
      String fpr = (hash < 0 ? rest : rest.substring(0, hash)).toUpperCase(java.util.Locale.ROOT);
      if (!fpr.matches("[0-9A-F]{40}")) return new DcLot(400, 0, "Bad fingerprint");
      if (hash < 0) return new DcLot(230, 0, fpr);
      java.util.Map<String, String> params = new java.util.HashMap<>();
      for (String pair : rest.substring(hash + 1).split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) params.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
      }
      String addr = params.get("a");
      if (addr == null) return new DcLot(400, 0, "Missing address");
      String group = params.get("g");
      int contactId = createContact(params.get("n"), addr);
      if (fpr.equals(selfFingerprint)) {
        int state = withdrawn.contains(group == null ? "" : group) ? 510 : 500;
        return new DcLot(group == null ? state : state + 2, contactId, group);
      }
      if (group != null) return new DcLot(202, contactId, group);
      String known = keys.get(addr);
      return new DcLot(known == null ? 200 : known.equals(fpr) ? 210 : 220, contactId, null);
    }
    if (upper.startsWith("DCACCOUNT:")) return new DcLot(250, 0, android.net.Uri.parse(qr.substring(10)).getHost());
    if (upper.startsWith("DCLOGIN:")) return new DcLot(520, 0, qr.substring(8).split("\\?")[0]);
    if (upper.startsWith("DCBACKUP")) return new DcLot(upper.startsWith("DCBACKUP2:") ? 252 : 255, 0, null);
    if (upper.startsWith("DCWEBRTC:")) return new DcLot(260, 0, qr.substring(9));
    if (upper.startsWith("SOCKS5://") || upper.startsWith("SS://")) return new DcLot(271, 0, qr);
    if (upper.matches("HTTPS?://T\\.ME/SOCKS\\?.*")) {
      android.net.Uri link = android.net.Uri.parse(qr);
      return new DcLot(271, 0, "socks5://" + link.getQueryParameter("server") + ":" + link.getQueryParameter("port"));
    }
    if (upper.startsWith("MAILTO:")) return new DcLot(320, createContact("", qr.substring(7).split("\\?")[0]), null);
    if (upper.startsWith("HTTP://") || upper.startsWith("HTTPS://")) return new DcLot(332, 0, qr);
    return new DcLot(330, 0, qr);
  }

  /**
   * Acts on a QR code: an own invite is withdrawn or revived, an account code sets the server,
   * a login code the address, a proxy the proxy url, a WebRTC code the instance. False if none.
   */
  public boolean setConfigFromQr(String qr) {
    DcLot lot = checkQr(qr);
    String key = lot.text1 == null ? "" : lot.text1;
    switch (lot.state) {
      case 500: case 502: withdrawn.add(lot.state == 500 ? "" : key); return true;
      case 510: case 512: withdrawn.remove(lot.state == 510 ? "" : key); return true;
      case 250: config.put("mail_server", key); return true;
      case 520: config.put("addr", key); return true;
      case 271: config.put("proxy_url", key); config.put("proxy_enabled", "1"); return true;
      case 260: config.put("webrtc_instance", key); return true;
      default: return false;
    }
  }

  /** Joins the contact or group of an invite code; the chat id, or 0 for another code. */
  public int joinSecurejoin(String qr) {
    DcLot lot = checkQr(qr);
    if (lot.state != 200 && lot.state != 202) return 0;
    if (lot.state == 200) return createChatByContactId(lot.id);
    // a group invite: a new group chat with the group's name and the inviter as member
    DcChat group = new DcChat(10 + chats.size(), 0);
    group.type = DcChat.DC_CHAT_TYPE_GROUP;
    group.name = lot.text1;
    group.contacts.add(lot.id);
    chats.put(group.id, group);
    return group.id;
  }

  /** Drafts by chat id. */
  public final java.util.Map<Integer, DcMsg> drafts = new java.util.HashMap<>();
  /** Ids of the messages sent again. */
  public final java.util.List<Integer> resentMsgs = new java.util.ArrayList<>();

  public DcChat getChat(int chatId) {
    return chats.get(chatId);
  }

  public void setDraft(int chatId, DcMsg draft) {
    if (draft == null) drafts.remove(chatId); else drafts.put(chatId, draft);
  }

  /** Deletes the messages; a deleted saved copy leaves its original unsaved. */
  public void deleteMsgs(int[] msgIds) {
    for (int id : msgIds) {
      msgs.remove(id);
      for (DcMsg m : msgs.values()) if (m.savedMsgId == id) m.savedMsgId = 0;
    }
  }

  /** Copies the messages to the self chat ("saved messages") and links each original to its copy. */
  public void saveMsgs(int[] msgIds) {
    for (int id : msgIds) {
      DcMsg original = msgs.get(id);
      if (original == null || original.savedMsgId != 0) continue;
      DcMsg copy = new DcMsg(this, original.viewType);
      copy.text = original.text;
      copy.fromId = original.fromId;
      copy.timestamp = original.timestamp;
      copy.chatId = createChatByContactId(DcContact.DC_CONTACT_ID_SELF);
      copy.id = 10 + msgs.size();
      while (msgs.containsKey(copy.id)) copy.id++;
      msgs.put(copy.id, copy);
      original.savedMsgId = copy.id;
    }
  }

  public void resendMsgs(int[] msgIds) {
    for (int id : msgIds) resentMsgs.add(id);
  }

  public int removeContactFromChat(int chatId, int contactId) {
    DcChat chat = chats.get(chatId);
    return chat != null && chat.contacts.remove(Integer.valueOf(contactId)) ? 1 : 0;
  }

  /** The message, or an empty one when the id is unknown. */
  public DcMsg getMsg(int msgId) {
    DcMsg msg = msgs.get(msgId);
    return msg != null ? msg : new DcMsg(this, 0);
  }

  /** A text describing the message: sender, time and text. */
  public String getMsgInfo(int msgId) {
    DcMsg msg = getMsg(msgId);
    return "From: " + getContact(msg.getFromId()).getDisplayName() + "\nSent: " + msg.getTimestamp() + "\n\n" + msg.getText();
  }
}
