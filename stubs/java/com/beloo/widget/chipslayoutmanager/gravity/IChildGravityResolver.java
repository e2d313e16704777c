// Stand-in for ChipsLayoutManager's gravity resolver (com.beloo.widget:ChipsLayoutManager), which no registry serves.
package com.beloo.widget.chipslayoutmanager.gravity;

/** Gives the horizontal gravity of the row that starts with the item at {@code position}. */
public interface IChildGravityResolver {
    int getItemGravity(int position);
}
