/*
 * Runs a four-character password screen that turns child mode on or off, choosing the mode from
 * whether a child-mode password is already stored. With none stored, the text watcher keeps the
 * first entry in password, the confirm button starts a confirmation step that clears the field,
 * and a matching second entry saves it. With one stored, a single matching entry clears it. Either
 * success posts ChildModeChangedEvent, hides the keyboard and starts TubeMainActivity, while the
 * watcher keeps the four indicators and the button style in step with the entered length.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.kuaishou.android.toast.ToastAnimations
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.TubeResources.ColorRes2
import com.velbeno.gifshow.tube2.TubeResources.ResourceDrawable
import com.velbeno.gifshow.tube2.TubeResources.ResourceId
import com.velbeno.gifshow.tube2.TubeResources.ResourceString
import com.velbeno.gifshow.tube2.home.TubeMainActivity
import com.velbeno.gifshow.util.rx.EventBus
import com.kuaishou.android.widget.WidgetHelper
import com.velbeno.utility.ViewUtils

class ChildModePasswordFragment : VisibilityAwareFragment() {
    /**
     * Set when a stored password exists at view creation, and checked before isConfirmingPassword
     * in both the click handler and updateTitle.
     */
    private var isChildModeOpen = false
    private var isConfirmingPassword = false // 是否正在进行密码确认
    /**
     * Holds the first entry: the watcher overwrites it on every change until the confirmation step
     * starts, then it stays fixed for the comparison.
     */
    private var password: String = ""

    private val actionModeCallback = DisabledActionModeCallback()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = mEditText.text?.toString() ?: ""
            if (!isConfirmingPassword) {
                password = text
            }
            updateStateForCount(text.length)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(TubeResources.ResourceLayout.child_model_choose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks the text selection action mode, so no cut, copy or paste menu appears over the
        // password field.
        mEditText.customSelectionActionModeCallback = actionModeCallback
        WidgetHelper.showKeyboard(mEditText)

        if (CommonPreferences.hasChildModelPassword()) {
            isChildModeOpen = true
        }

        updateTitle()

        mEditText.setOnEditorActionListener(NoOpEditorActionListener)
        mEditText.addTextChangedListener(textWatcher)
        // Branch order matters: a stored password always leads to the close check, whatever
        // isConfirmingPassword holds.
        mConfirmBtn.setOnClickListener {
            when {
                isChildModeOpen -> confirmCloseChildMode()
                isConfirmingPassword -> confirmOpenChildMode()
                else -> onFirstPasswordEntered()
            }
        }
    }

    override fun onDestroy() {
        mEditText.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

    /**
     * Shows one indicator per entered character. With count 2, indicators 1 and 2 are visible and
     * 3 and 4 are hidden. A count of 4 or more shows all four and makes the button clickable with
     * the active colours, and anything less greys it out.
     */
    private fun updateStateForCount(count: Int) {
        mInputImg1.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
        mInputImg2.visibility = if (count < 2) View.INVISIBLE else View.VISIBLE
        mInputImg3.visibility = if (count < 3) View.INVISIBLE else View.VISIBLE
        mInputImg4.visibility = if (count < 4) View.INVISIBLE else View.VISIBLE

        mConfirmBtn.isClickable = count >= 4

        if (count < 4) {
            mConfirmBtn.isClickable = false
            mConfirmBtn.setTextColor(resources.getColor(ColorRes2.child_model_text_color))
            mConfirmBtn.setBackgroundResource(ResourceDrawable.child_model_btn_gray_background)
        } else {
            mConfirmBtn.isClickable = true
            mConfirmBtn.setTextColor(resources.getColor(ColorRes2.black))
            mConfirmBtn.setBackgroundResource(ResourceDrawable.child_model_btn_background)
        }
    }

    private fun updateTitle() {
        when {
            isChildModeOpen -> {
                mTitleText.text = getString(ResourceString.input_password)
            }

            isConfirmingPassword -> {
                mTitleText.text = getString(ResourceString.confirm_password)
            }

            else -> {
                mTitleText.text = getString(ResourceString.setting_password)
            }
        }
    }

    private fun confirmCloseChildMode() {
        val text = mEditText.text?.toString()
        // Requires both a length of exactly 4 and equality with the stored value. A null text
        // fails the length check.
        val passwordMatched = text?.length == 4 && text == CommonPreferences.childModelPassWord
        if (passwordMatched) {
            // Child mode is turned off by overwriting the stored password with an empty string.
            CommonPreferences.childModelPassWord = ""
            EventBus.post(TubeMainActivity.ChildModeChangedEvent())
            activity?.apply {
                ViewUtils.hideKeyboard(this)
                startActivity(Intent(this, TubeMainActivity::class.java))
            }
            ToastAnimations.make(getString(ResourceString.child_mode_closed))
        } else {
            ToastAnimations.make(getString(ResourceString.password_error))
        }
    }

    private fun confirmOpenChildMode() {
        // Compares the current field with the first entry kept in password. No separate length
        // check is made here.
        if (mEditText.text?.toString() == password) {
            CommonPreferences.childModelPassWord = password
            EventBus.post(TubeMainActivity.ChildModeChangedEvent())
            activity?.apply {
                ViewUtils.hideKeyboard(this)
                startActivity(Intent(this, TubeMainActivity::class.java))
            }
            ToastAnimations.make(getString(ResourceString.child_mode_opened))
        } else {
            ToastAnimations.make(getString(ResourceString.input_error))
        }
    }

    private fun onFirstPasswordEntered() {
        // Only an entry of exactly four characters moves on to the confirmation step. Otherwise
        // the click does nothing.
        if (mEditText.text?.length == 4) {
            // The flag is set before the field is cleared. setText("") fires afterTextChanged, and
            // with the flag still false the watcher would overwrite password with an empty string.
            isConfirmingPassword = true
            password = mEditText.text?.toString() ?: ""
            updateTitle()
            mEditText.setText("")
            updateStateForCount(0)
        }
    }

    /**
     * Returning false from onCreateActionMode stops the action mode from starting, so long-press
     * selection offers no actions.
     */
    internal class DisabledActionModeCallback : ActionMode.Callback {

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {}

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }
    }

    /**
     * Returns false so editor actions are not consumed and fall through to the default handling.
     */
    private object NoOpEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return false
        }
    }

    companion object

    /**
     * Views resolved through bindView by resource id. They are used from onViewCreated onward.
     */
    private val mEditText: EditText by bindView(ResourceId.child_model_edit_text)
    private val mConfirmBtn: TextView by bindView(ResourceId.child_model_confirm_btn)
    private val mTitleText: TextView by bindView(ResourceId.child_model_title_text)
    private val mInputImg1: ImageView by bindView(ResourceId.choose_img_1)
    private val mInputImg2: ImageView by bindView(ResourceId.choose_img_2)
    private val mInputImg3: ImageView by bindView(ResourceId.choose_img_3)
    private val mInputImg4: ImageView by bindView(ResourceId.choose_img_4)
}
