/*
 * Response type with no fields, for calls whose reply has nothing to read.
 */
package com.kwai.middleware.login.model;

import java.io.Serializable;

public class EmptyResponse implements Serializable {
    private static final long serialVersionUID = 8302022769590984216L;
}
