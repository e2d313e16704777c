/*
 * Marks a user-cancelled login; the WeChat and QQ activities put it in the result intent's
 * "exception" extra.
 */
package com.eldero.third.login.activity;

public class SSOCancelException extends RuntimeException {
}
