/*
 * Supplies MiddlewareBiz instances by name through a BizDispatcher and keeps one static BizClient
 * shared by all of them.
 */
package com.kwai.middleware;

import com.kwai.middleware.bizbase.BizClient;
import com.kwai.middleware.bizbase.BizDispatcher;

public final class MiddlewareBiz {
    private static BizDispatcher<MiddlewareBiz> dispatcher = new BizDispatcher<MiddlewareBiz>() {

        public MiddlewareBiz create(String str) {
            return new MiddlewareBiz(str, (byte) 0);
        }
    };
    /**
     * Static and public, so every instance and caller sees the last client passed to setBizInfo.
     */
    public static BizClient bizInfo;
    public String name;

    MiddlewareBiz(String str, byte b) {
        this(str);
    }

    private MiddlewareBiz(String str) {
        this.name = str;
    }

    static void setBizInfo(BizClient bizClient) {
        bizInfo = bizClient;
    }

    public static MiddlewareBiz of(String str) {
        return dispatcher.get(str);
    }
}
