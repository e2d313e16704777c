/*
 * Writes a fixed log line for each stage of an upgrade run reported through DownloadListener. The
 * stages are start, server info received, dialog shown, download start and finish, and end with a
 * status code.
 */
package com.velbeno.gifshow.upgrade;

import com.velbeno.upgrade.DownloadListener;
import com.velbeno.utility.Log;

public final class UpgradeLogger implements DownloadListener {

    @Override
    public final void onStart() {
        Log.print("jdoe", "\u5347\u7ea7\u8fc7\u7a0b\u5f00\u59cb\n");
    }

    @Override
    public final void onServerInfo() {
        Log.print("jdoe", "    \u5df2\u7ecf\u4ece\u670d\u52a1\u5668\u62ff\u5230\u5347\u7ea7\u4fe1\u606f\n");
    }

    @Override
    public final void onDialogShow() {
        Log.print("jdoe", "    \u663e\u793a\u5347\u7ea7\u5f39\u7a97\n");
    }

    @Override
    public final void onDownloadStart() {
        Log.print("jdoe", "    \u5f00\u59cb\u4e0b\u8f7d\u5347\u7ea7\u5305\n");
        // This line ends without a newline and onDownloadFinish starts with one, so anything
        // printed in between stays on the same line.
        Log.print("jdoe", "        \u4e0b\u8f7d:");
    }

    @Override
    public final void onDownloadFinish() {
        Log.print("jdoe", "\n    \u5347\u7ea7\u5305\u4e0b\u8f7d\u5b8c\u6210\n");
    }

    @Override
    public final void onEnd(int status) {
        // Status codes 0 to 10 and 12 each select a fixed message; 11 or any other value leaves
        // msg null.
        String msg = null;
        switch (status) {
            case 0: msg = "\u6b63\u5e38\u7ed3\u675f"; break;
            case 1: msg = "\u7f51\u7edc\u4e0d\u662fWifi"; break;
            case 2: msg = "\u4ece\u670d\u52a1\u5668\u83b7\u53d6\u4fe1\u606f\u5931\u8d25"; break;
            case 3: msg = "\u4e0d\u9700\u8981\u5347\u7ea7"; break;
            case 4: msg = "\u5347\u7ea7\u95f4\u9694\u592a\u77ed"; break;
            case 5: msg = "\u7528\u6237\u5ffd\u7565\u672c\u6b21\u5347\u7ea7"; break;
            case 6: msg = "\u7528\u6237\u53d6\u6d88\u4e86\u4e0b\u8f7d"; break;
            case 7: msg = "\u5347\u7ea7\u5305\u4e0b\u8f7d\u5931\u8d25"; break;
            case 8: msg = "\u5347\u7ea7\u5305\u4e0b\u8f7d\u6682\u505c"; break;
            case 9: msg = "\u8c03\u7528\u8005\u53d6\u6d88\u4e86\u5347\u7ea7"; break;
            case 10: msg = "\u5df2\u7ecf\u6709\u4e00\u4e2a\u5347\u7ea7\u5b9e\u4f8b\u5728\u8fd0\u884c"; break;
            case 12: msg = "\u53bb\u5e02\u573a\u5b89\u88c5"; break;
        }
        // When msg is null, string concatenation prints the word "null" after the prefix.
        Log.print("jdoe", "\n\u5347\u7ea7\u8fc7\u7a0b\u7ed3\u675f:" + msg);
        // Ends with a blank line so the next run's output is set apart.
        Log.print("jdoe", "\n\n");
    }

}
