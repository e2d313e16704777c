package com.eldero.tubespringinterface.pendant

/**
 * Receives each step of a ScrollRunner slide as the old and new scroller positions.
 */
interface OnMoveListener {
    fun onMoved(oldX: Int, oldY: Int, newX: Int, newY: Int)
}
