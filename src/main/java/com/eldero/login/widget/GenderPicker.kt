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
    var callback: com.a.a.f.b_2<String>? = null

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

    object DismissListener : com.a.a.d.c_2 {
        override fun onDismiss(o: Any?) {
        }
    }

    object EmptyPickerCallback : com.a.a.d.d_2

    class GenderSelectListener(private val picker: GenderPicker) : com.a.a.d.e {
        override fun a(index: Int) {
            // The index follows the order of genderStringList, so 0 gives M and 1 gives F. Any
            // other index throws IndexOutOfBoundsException.
            picker.listener?.onGenderSelected(picker.genderList[index])
        }
    }

    class CustomLayoutHandler(private val picker: GenderPicker) : com.a.a.d.a_2 {
        override fun customLayout(view: View?) {
            view!!.findViewById<View>(R.id.cancel).setOnClickListener {
                picker.callback?.e()
            }
            // Finish calls i and then e on callback, while cancel calls only e. If callback is
            // null, both taps do nothing.
            view.findViewById<View>(R.id.finish).setOnClickListener {
                picker.callback?.i()
                picker.callback?.e()
            }
        }
    }

    interface GenderListener {
        fun onGenderSelected(gender: String)
    }


}
