package com.velbeno.gifshow.log;

/**
 * Per-detail-page logging state. One instance lives in each DetailState and is handed to the
 * detail presenters through injection by its class; it carries no state of its own yet.
 */
public class StateLogger {
}
