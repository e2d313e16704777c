/*
 * Shows whether child mode is on, judged by whether a child-mode password is stored, and offers
 * one button to switch it. The button replaces the fragment container's content with
 * ChildModePasswordFragment, which reads the same stored password to decide between opening and
 * closing.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment
import com.velbeno.gifshow.tube2.TubeResources

class ChildModeStateFragment : VisibilityAwareFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(TubeResources.ResourceLayout.child_model_state, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the label and background differ between the two states. The click action below is
        // the same either way.
        if (CommonPreferences.hasChildModelPassword()) {
            mStateText.text = getString(TubeResources.ResourceString.child_mode_opened)
            mChildModelAction.text = getString(TubeResources.ResourceString.close_child_mode)
            mChildModelAction.setBackgroundResource(TubeResources.ResourceDrawable.child_model_btn_empty_background)
        } else {
            mStateText.text = getString(TubeResources.ResourceString.child_mode_close)
            mChildModelAction.text = getString(TubeResources.ResourceString.opened_child_mode)
            mChildModelAction.setBackgroundResource(TubeResources.ResourceDrawable.child_model_btn_background)
        }
        mChildModelAction.setOnClickListener {
            // 跳转到密码输入界面
            val passwordFragment = ChildModePasswordFragment()
            // commitAllowingStateLoss lets the replace go through even after the host state is
            // saved, at the cost of the change being lost if that state is later restored.
            fragmentManager?.beginTransaction()
                ?.replace(TubeResources.ResourceId.fragment_container, passwordFragment)
                ?.commitAllowingStateLoss()
        }
    }

    private val mStateText: TextView by bindView(TubeResources.ResourceId.child_model_state_text)
    private val mChildModelAction: TextView by bindView(TubeResources.ResourceId.child_model_action)
}
