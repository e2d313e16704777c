// Stand-in for the vivo push SDK callback (not served by any registry).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
