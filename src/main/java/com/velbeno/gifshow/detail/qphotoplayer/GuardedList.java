/*
 * A CursorList whose first advance leaves the cursor where it is. The public firstDone flag lets
 * CdnSourceSwitcher tell whether the first element has been taken yet.
 */
package com.velbeno.gifshow.detail.qphotoplayer;

import com.velbeno.utility.CursorList;

public final class GuardedList<T> extends CursorList<T> {
    public boolean firstDone;

    // The first call only marks the start, so the initial element is used before moving on.
    @Override
    public final void advance() {
        if (this.firstDone) {
            super.advance();
        } else {
            this.firstDone = true;
        }
    }
}
