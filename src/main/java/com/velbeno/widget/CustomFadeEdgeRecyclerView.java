/*
 * Base RecyclerView for lists that paint their own faded edges; subclasses do the fading in draw.
 */
package com.velbeno.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomFadeEdgeRecyclerView extends RecyclerView {

    public CustomFadeEdgeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
