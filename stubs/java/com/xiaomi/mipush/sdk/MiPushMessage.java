// Stand-in for the Xiaomi MiPush client SDK (com.xiaomi.*), which no registry serves.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
