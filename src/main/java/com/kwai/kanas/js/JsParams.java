package com.kwai.kanas.js;

/**
 * Parameters of a call from a web page to the Kanas JS bridge: the name of the JS function that
 * receives the result.
 */
public class JsParams {
  public String callback;
}
