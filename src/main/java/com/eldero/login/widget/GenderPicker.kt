/*
 * Holds the two gender options as parallel lists, with the codes M and F in one and localized
 * labels in the other, plus the handlers a picker widget calls back into. GenderSelectListener
 * turns a chosen index into its code and passes it to listener. CustomLayoutHandler wires the
 * cancel and finish views of a custom layout to callback. Both handlers read listener and callback
 * only when they fire, so these can be assigned after the handlers are built.
 */
package com.eldero.login.widget

import android.view.View
import com.eldero.login.R
import com.velbeno.gifshow.util.ScreenUtils
class GenderPicker {

    companion object {
        private const val DEFAULT_PADDING = 30
        var itemTextSize: Int = 20
        var minValue: Int = java.lang.Short.MIN_VALUE.toInt()
        var selectedColor: Int = -0x686869
        var unselectedColor: Int = -0x333334
        var lineSpacing: Float = 2.2f
    }

    var selectedIndex: Int = 0
    var listener: GenderListener? = null
    var callback: com.bigkoo.pickerview.view.OptionsPickerView<String>? = null

    // Gender codes, in the same order as genderStringList
    private val genderList by lazy {
        val list = ArrayList<String>()
        list.add("M")
        list.add("F")
        list
    }

    val genderStringList by lazy {
        val list = ArrayList<String>()
        list.add(ScreenUtils.getString(R.string.login_gender_male))
        list.add(ScreenUtils.getString(R.string.login_gender_female))
        list
    }

    object DismissListener : com.bigkoo.pickerview.listener.OnDismissListener {
        override fun onDismiss(o: Any?) {
        }
    }

    object EmptyPickerCallback : com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener {
        override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
        }
    }

    class GenderSelectListener(private val picker: GenderPicker) : com.bigkoo.pickerview.listener.OnOptionsSelectListener {
        override fun onOptionsSelect(index: Int, options2: Int, options3: Int, v: View?) {
            // The index follows the order of genderStringList, so 0 gives M and 1 gives F. Any
            // other index throws IndexOutOfBoundsException.
            picker.listener?.onGenderSelected(picker.genderList[index])
        }
    }

    class CustomLayoutHandler(private val picker: GenderPicker) : com.bigkoo.pickerview.listener.CustomListener {
        override fun customLayout(view: View?) {
            view!!.findViewById<View>(R.id.cancel).setOnClickListener {
                picker.callback?.dismiss()
            }
            // Finish returns the data and then dismisses, while cancel only dismisses. If callback is
            // null, both taps do nothing.
            view.findViewById<View>(R.id.finish).setOnClickListener {
                picker.callback?.returnData()
                picker.callback?.dismiss()
            }
        }
    }

    interface GenderListener {
        fun onGenderSelected(gender: String)
    }


}
