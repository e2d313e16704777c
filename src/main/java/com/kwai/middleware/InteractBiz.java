/*
 * Provides InteractBiz instances by name through a BizDispatcher that builds them with create, and
 * maps each one to the MiddlewareBiz of the same name. register stores the Interact client and its
 * path as the shared MiddlewareBiz bizInfo.
 */
package com.kwai.middleware;

import com.kwai.middleware.bizbase.BizClient;
import com.kwai.middleware.bizbase.BizDispatcher;

public final class InteractBiz {
    private static BizDispatcher<InteractBiz> dispatcher = new BizDispatcher<InteractBiz>() {

        public InteractBiz create(String str) {
            return new InteractBiz(str, (byte) 0);
        }
    };
    private String name;

    InteractBiz(String str, byte b) {
        this(str);
    }

    private InteractBiz(String str) {
        this.name = str;
    }

    public static InteractBiz of(String str) {
        return dispatcher.get(str);
    }

    public final MiddlewareBiz getBizInfo() {
        return MiddlewareBiz.of(this.name);
    }

    public static void register() {
        // Overwrites any client set earlier, since MiddlewareBiz keeps a single static bizInfo.
        MiddlewareBiz.setBizInfo(new BizClient("Interact", "/rest/zt/interact"));
    }
}
