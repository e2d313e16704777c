package com.kwai.kanas.js;

/**
 * The result handed back to a web page's callback: 1 on success, or an error code with its
 * message.
 */
public class JsResult {
  public int result;
  public String error_msg;
}
