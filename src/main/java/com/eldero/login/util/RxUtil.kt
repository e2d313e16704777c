/*
 * Provides RxJava and EditText helpers for the login code. The image-cropping flow chains
 * DeleteFileCallable and CopyFileCallable through ConstantFunction inside
 * subscribeIoObserveMainCopy. That pairing lets the file work run on the io scheduler while
 * results arrive on the main thread. The input helpers block whitespace-only entry and place the
 * cursor in an EditText.
 */
package com.eldero.login.util

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.velbeno.utility.io.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.io.File
import java.util.concurrent.Callable

object RxUtil {

    @JvmStatic
    fun <T> subscribeIoObserveMain(observable: Observable<T>): Observable<T> {
        // Work runs on the io scheduler (Schedulers.io()) and results are delivered on the
        // Android main thread.
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> subscribeIoObserveMainCopy(observable: Observable<T>): Observable<T> {
        // Applies the same scheduler pair as subscribeIoObserveMain.
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    object WhitespaceInputFilter : InputFilter {
        /**
         * Returning "" drops a null, empty or whitespace-only chunk, and returning null keeps any
         * other chunk unchanged. So a pasted "a b" passes whole with its space, while a single
         * typed space is removed.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            source?.let {
                if (!source.isBlank() && source.toString() != "\n") {
                    return null
                }
            }
            return ""
        }
    }

    class ConstantFunction<T : Any, R>(private val observable: Observable<R>) : Function<T, Observable<R>> {
        /**
         * Every upstream item maps to the same Observable given at construction; with concatMap,
         * this runs a second step after the first emits.
         */
        override fun apply(t: T): Observable<R> = observable
    }

    class DeleteFileCallable(private val file: File) : Callable<Boolean> {
        override fun call(): Boolean {
            // A missing file gives false without throwing.
            return file.exists() && file.delete()
        }
    }

    class CopyFileCallable(private val source: File, private val dest: File) : Callable<Boolean> {
        override fun call(): Boolean {
            // Any exception from the copy propagates, so inside fromCallable it becomes onError;
            // success is judged only by dest existing afterwards.
            FileUtils.copyFile(source, dest)
            return dest.exists()
        }
    }

    @JvmStatic
    fun checkDisposed(disposable: Disposable) {
        if (disposable.isDisposed) {
        }
    }

    @JvmStatic
    fun moveCursorToEnd(text: EditText?) {
        if (text == null) return
        // Does nothing when the view or its editable text is null.
        val editable = text.editableText ?: return
        text.setSelection(editable.length)
    }

    @JvmStatic
    fun addWhitespaceFilter(editText: EditText) {
        // Inserted at index 0 so it runs before filters already set; each call adds another copy.
        editText.filters = editText.filters.toMutableList().apply {
            add(0, WhitespaceInputFilter)
        }.toTypedArray()
    }

    @JvmStatic
    fun isActive(emitter: ObservableEmitter<*>?): Boolean = emitter != null && !emitter.isDisposed
}
