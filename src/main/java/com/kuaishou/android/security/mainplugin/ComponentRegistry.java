/*
 * Fills a raw map keyed by component interface class with one implementation per interface, each
 * constructed with the plugin passed in, so the plugin can later look them up by interface.
 */
package com.kuaishou.android.security.mainplugin;

import com.kuaishou.android.security.kfree.component.api.CipherComponent;
import com.kuaishou.android.security.kfree.component.api.DeviceInfoComponent;
import com.kuaishou.android.security.kfree.component.api.EnvCheckComponent;
import com.kuaishou.android.security.kfree.component.api.SecureStoreComponent;
import com.kuaishou.android.security.kfree.component.api.SignComponent;

import java.util.HashMap;

public class ComponentRegistry {
    /**
     * Uses put, so a second call replaces existing entries with new instances; the map is not
     * cleared, and any other keys already in it stay.
     */
    public void register(HashMap componentMap, SecurityGuardMainPlugin pluign) {
        componentMap.put(SecureStoreComponent.class, new com.kuaishou.android.security.core.impl.SecureStoreComponentImpl(pluign));
        componentMap.put(SignComponent.class, new com.kuaishou.android.security.impl.SignComponentImpl(pluign));
        componentMap.put(CipherComponent.class, new com.kuaishou.android.security.impl.CipherComponentImpl(pluign));
        componentMap.put(DeviceInfoComponent.class, new com.kuaishou.android.security.impl.DeviceInfoComponentImpl(pluign));
        componentMap.put(EnvCheckComponent.class, new com.kuaishou.android.security.impl.EnvCheckComponentImpl(pluign));
    }
}
