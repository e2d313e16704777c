package com.velbeno.recycler.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.widget.refresh.RefreshStatus;

/**
 * Refresh status for content that is, or holds, a RecyclerView: the pull may start only when the
 * list is at its top.
 */
public class RecyclerRefreshStatus extends RefreshStatus {

  public RecyclerRefreshStatus(Context context) {
  }

  @Override
  public boolean canChildScrollUp(View target) {
    RecyclerView list = findRecyclerView(target);
    return (list != null ? list : target).canScrollVertically(-1);
  }

  private static RecyclerView findRecyclerView(View view) {
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        RecyclerView found = findRecyclerView(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
