/*
 * Outcome codes attached to load events and hybrid download callbacks. Each constant stores a
 * string equal to its own name.
 */
package com.kwai.yoda.logger;

public enum ResultType {

  SUCCESS("SUCCESS"),

  ERROR("ERROR"),

  USER_CANCEL("USER_CANCEL"),

  START_ERROR("START_ERROR"),

  NETWORK_ERROR("NETWORK_ERROR"),

  ILLEGAL_URL("ILLEGAL_URL"),

  PARAMETER_ERROR("PARAMETER_ERROR"),

  UNZIP_ERROR("UNZIP_ERROR"),

  FETCH_URL_ERROR("FETCH_URL_ERROR"),

  NO_CHANGE("NO_CHANGE"),

  REMOVE("REMOVE"),

  OTHER("OTHER");

  private String mErrorMsg;

  ResultType(String content) {
    mErrorMsg = content;
  }
}
