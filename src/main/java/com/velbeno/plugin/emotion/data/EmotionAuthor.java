package com.velbeno.plugin.emotion.data;

import java.io.Serializable;

/** The author of an emotion package, stored with the package as JSON. */
public class EmotionAuthor implements Serializable {
    private static final long serialVersionUID = 1L;
}
