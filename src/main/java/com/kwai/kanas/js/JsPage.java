package com.kwai.kanas.js;

/**
 * A page entered in a web page: its name, status, params and content.
 */
public class JsPage extends JsParams {
  public String page;
  public int status;
  public String pageParams;
  public String content;
}
