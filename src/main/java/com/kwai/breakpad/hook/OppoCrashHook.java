package com.kwai.breakpad.hook;

/**
 * Workaround for a crash of the system on the range it is built for. Which system fault it mends is
 * not known from its callers, so installing it changes nothing yet.
 */
public final class OppoCrashHook extends CrashHook {
  public static Builder builder() {
    return new Builder(new OppoCrashHook());
  }

  @Override
  protected void onInstall() {
  }
}
