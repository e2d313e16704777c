package com.velbeno.retrofit.model;

import java.io.Serializable;

/** Payload of an action that returns nothing but its result code (like, follow, report...). */
public class ActionResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
