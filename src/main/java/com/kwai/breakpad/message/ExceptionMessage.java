/*
 * Holds one crash record as public fields. Gson writes it to and reads it from the .dump files,
 * and toString renders it as readable text. Strings start as "", so fields that were never filled
 * print empty, and the += appends to mErrorMessage never begin with "null".
 */
package com.kwai.breakpad.message;

import java.util.LinkedHashMap;
import java.util.Map;

/** One recorded crash: what happened, where, on which device, plus the app's own key/values. */
public class ExceptionMessage {
  public String mCrashType = "";
  public String mCrashTime = "";
  public String mCrashDetail = "";
  public String mErrorMessage = "";
  public String mThreadName = "";
  public String mProcessName = "";
  public int mPid;
  public String mAppVersion = "";
  public String mModel = "";
  public String mManufacturer = "";
  public int mSdkInt;
  public String mMemoryInfo = "";
  /**
   * A LinkedHashMap keeps the app's key/values in insertion order when they are printed or
   * serialized.
   */
  public Map<String, String> mCustomInfo = new LinkedHashMap<>();

  @Override
  public String toString() {
    return "type: " + mCrashType + "\ntime: " + mCrashTime + "\nprocess: " + mProcessName + " (" + mPid + ")"
        + "\nthread: " + mThreadName + "\napp version: " + mAppVersion + "\ndevice: " + mManufacturer + " "
        + mModel + " sdk " + mSdkInt + "\nmemory: " + mMemoryInfo + "\ncustom: " + mCustomInfo
        + "\nerrors: " + mErrorMessage + "\n" + mCrashDetail + "\n";
  }
}
