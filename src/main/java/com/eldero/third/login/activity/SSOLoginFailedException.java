package com.eldero.third.login.activity;

/**
 * Reported in the result intent's "exception" extra when a login fails; WeChatSSOActivity builds
 * it from WeChat's error message, which may be empty.
 */
public class SSOLoginFailedException extends RuntimeException {
    public SSOLoginFailedException() {
    }

    public SSOLoginFailedException(String str) {
        super(str);
    }

    public SSOLoginFailedException(String str, Throwable th) {
        super(str, th);
    }

    public SSOLoginFailedException(Throwable th) {
        super(th);
    }
}
