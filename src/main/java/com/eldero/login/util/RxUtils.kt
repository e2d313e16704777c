/*
 * Static helpers shared by the login screens. One wraps an observable so its work runs on the IO
 * pool and its results arrive on the main thread. Others check emitter state or place an EditText
 * caret. Another prepends a filter to an EditText that rejects blank input.
 */
package com.eldero.login.util

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object RxUtils {
    @JvmStatic
    fun <T> subscribeIoObserveMain(source: Observable<T>): Observable<T> {
        // Subscription work runs on the IO scheduler, and downstream callbacks run on the Android
        // main thread.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun isActive(emitter: ObservableEmitter<*>?): Boolean {
        // A null emitter counts as inactive, so callers can test it before emitting.
        return emitter != null && !emitter.isDisposed
    }

    @JvmStatic
    fun checkNotDisposed(disposable: Disposable) {
        // Only reads the disposed state; the result is not used.
        disposable.isDisposed
    }

    @JvmStatic
    fun moveCursorToEnd(text: EditText?) {
        if (text != null) {
            val editable = text.editableText
            // If the text has length 5, the selection becomes 5, which puts the caret after the
            // last character.
            editable?.let { text.setSelection(editable.length) }
        }
    }

    @JvmStatic
    fun setupInputFilter(editText: EditText) {
        val filters = editText.filters
        val newFilters = arrayOfNulls<InputFilter>(filters.size + 1)
        // The blank-input filter goes first, so it sees input before any filters already on the
        // view. Those filters keep their order after it.
        newFilters[0] = EmptyLineFilter
        System.arraycopy(filters, 0, newFilters, 1, filters.size)
        editText.filters = newFilters
    }

    private object EmptyLineFilter : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // Returning an empty string drops the inserted text, so whitespace-only input or a
            // lone newline is rejected. Returning null keeps the source as typed.
            if (source == null || source.isBlank() || source.toString().contentEquals("\n")) {
                return ""
            }
            return null
        }
    }
}
