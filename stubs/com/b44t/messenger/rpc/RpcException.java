package com.b44t.messenger.rpc;

/** Stand-in for the messenger core's JSON-RPC error. */
public class RpcException extends Exception {
  public RpcException(String message) {
    super(message);
  }
}
