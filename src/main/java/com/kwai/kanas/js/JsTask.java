package com.kwai.kanas.js;

/**
 * A task reported from a web page: its action, type, status, operation type, session, params and
 * content.
 */
public class JsTask extends JsParams {
  public String action;
  public int taskType;
  public int status;
  public int operationType;
  public String sessionId;
  public String elementParams;
  public String content;
}
