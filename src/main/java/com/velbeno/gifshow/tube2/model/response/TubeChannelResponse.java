/*
 * Serializable reply carrying a list of Playscript channels; Gson maps the channels key by the
 * field name.
 */
package com.velbeno.gifshow.tube2.model.response;

import com.kuaishou.android.model.music.Playscript;

import java.io.Serializable;
import java.util.List;

public class TubeChannelResponse implements Serializable {
    private static final long serialVersionUID = -214869830016523916L;
    public List<Playscript.Channel> channels;
}
