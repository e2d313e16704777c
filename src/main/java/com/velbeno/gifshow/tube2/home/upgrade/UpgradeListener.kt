package com.velbeno.gifshow.tube2.home.upgrade

/**
 * Lets the host react to the next-step button before the upgrade callback is told to show.
 */
interface UpgradeListener {

    /**
     * Called when the next-step button of the upgrade view is clicked.
     */
    fun onNextStep()

}
