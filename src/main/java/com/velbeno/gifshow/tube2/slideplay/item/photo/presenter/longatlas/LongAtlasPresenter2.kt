/*
 * Handles back presses for a photo card while it is bound, and links the long-atlas list to the
 * scale helper view when the photo is a long atlas. onBind adds the same listener instance to the
 * shared detailListeners list that onUnbind later removes, and sets the special view that onUnbind
 * clears. On back press, an open panel takes priority. A long atlas is then opened or closed by
 * simulating a click on the matching button, so the buttons' own click handling does the work.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas

import android.view.MotionEvent
import android.view.View
import com.velbeno.gifshow.detail.slideplay.ScreenTouchListener
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker
import com.velbeno.gifshow.util.FeedTypeUtils
import com.velbeno.gifshow.widget.PhotosScaleHelpView

class LongAtlasPresenter2 : BaseCardPresenter() {

    @JvmField
    var tubeController: PlayStateChecker? = null
    /**
     * Shared list that delivers touch and back events; this presenter only adds and removes its
     * own listener, and nothing happens if the list is null.
     */
    @JvmField
    var detailListeners: MutableList<ScreenTouchListener>? = null

    private val mLongAtlasRecyclerView by bindView<View>(TubeResources.id.detail_long_atlas_recycler_view)
    private val mScaleHelpView by bindView<PhotosScaleHelpView>(TubeResources.id.out_mask)
    private val mOpenAtlasButton by bindView<View>(TubeResources.id.open_long_atlas)
    private val mCloseAtlasButton by bindView<View>(TubeResources.id.slide_close_long_atlas_btn)

    @JvmField
    var photo: QPhoto? = null

    override fun onBind() {
        super.onBind()
        detailListeners?.add(slidePlayListener)

        if (isLongAtlasPhoto) {
            // Only long-atlas photos set a special view, and onUnbind clears it under the same
            // condition.
            mScaleHelpView.setSpecialView(mLongAtlasRecyclerView)
        }
    }

    override fun onUnbind() {
        detailListeners?.remove(slidePlayListener)

        if (isLongAtlasPhoto) {
            mScaleHelpView.setSpecialView(null)
        }

        super.onUnbind()
    }

    /**
     * Recomputed on every access from the current photo, so it follows whatever photo is set at
     * call time.
     */
    private val isLongAtlasPhoto: Boolean
        get() {
            return FeedTypeUtils.isLongPicture(photo)
        }


    /**
     * Kept in a field so that onUnbind's remove matches the exact object added in onBind.
     */
    private val slidePlayListener: ScreenTouchListener = object : ScreenTouchListener {
        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            return false
        }

        // Closes the open panel first, otherwise toggles the long atlas.
        override fun onBackPressed(): Boolean {
            if (tubeController?.isPanelShowing() == true) {
                tubeController?.hidePanel()
                return true
            }
            if (isLongAtlasPhoto) {
                if (mLongAtlasRecyclerView.visibility != View.VISIBLE) {
                    // Any list visibility other than VISIBLE, such as GONE or INVISIBLE, counts as
                    // closed and triggers the open button.
                    mOpenAtlasButton.performClick()
                } else {
                    mCloseAtlasButton.performClick()
                }
                // Returns true when the back press was consumed.
                return true
            }
            // Returns false for non-atlas photos with no panel showing, leaving the back press to
            // other handling.
            return false
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            return false
        }

    }
}
