package com.kwai.yoda.hybrid;

/**
 * 安全策略校验类
 */
public abstract class SecurityPolicy {

    /**
     * 是否允许该域名
     *
     * @return true, 代表通过校验
     */
    public boolean isUrlAllowed(String url) {
        // 默认满足条件
        return true;
    }

    /**
     * 是否允许执行该JSBridge
     *
     * @return true, 代表通过校验
     */
    public boolean isApiAllowed(String bridge, String method) {
        return true;
    }
}
