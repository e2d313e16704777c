/*
 * Lets an SDK record its name and current version for upgrade checks.
 */
package com.kwai.middleware.azeroth.upgrade;

public interface SdkInfoReporter {

    void report(String sdkName, String sdkVersion);
}
