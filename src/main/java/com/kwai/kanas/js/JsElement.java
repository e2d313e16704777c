package com.kwai.kanas.js;

/**
 * An element shown in a web page: its action, params and content.
 */
public class JsElement extends JsParams {
  public String action;
  public String elementParams;
  public String content;
}
