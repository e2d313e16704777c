package com.kuaishou.android.vader.config;

/** The action of a log no rule matches: the log is kept. */
public final class DefaultControlAction extends ControlAction {
}
