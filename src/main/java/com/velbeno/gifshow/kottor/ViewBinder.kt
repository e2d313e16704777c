/*
 * Each ViewBinder overload pairs an owner kind with two lambdas: one that gives its current root
 * and one that searches for an id. BoundView runs them on every read. The extension functions at
 * the end forward to these overloads. So `val title by bindView<TextView>(R.id.title)` in an
 * Activity, Fragment, Dialog, ViewHolder or View ends in the same BoundView logic.
 */
package com.velbeno.gifshow.kottor

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that look a view up by id the first time it is read. The found view is kept
 * until the owner's root view changes (a fragment whose view was recreated looks it up again).
 */
object ViewBinder {

    /**
     * The root is the window's decor view, so it is null before the activity has a window.
     */
    @JvmStatic
    fun <V : View> bind(activity: Activity, id: Int): ReadOnlyProperty<Activity, V> =
        BoundView(id, { window?.decorView }) { findViewById<View>(it) }

    /**
     * A DialogFragment's dialog is searched first and the fragment's own view second. The root for
     * the cache check is still the fragment's view.
     */
    @JvmStatic
    fun <V : View> bind(fragment: Fragment, id: Int): ReadOnlyProperty<Fragment, V> =
        BoundView(id, { view }) { (this as? DialogFragment)?.dialog?.findViewById<View>(it) ?: view?.findViewById(it) }

    @JvmStatic
    fun <V : View> bind(dialog: Dialog, id: Int): ReadOnlyProperty<Dialog, V> =
        BoundView(id, { window?.decorView }) { findViewById<View>(it) }

    /**
     * itemView never changes for a holder, so the lookup happens at most once per holder.
     */
    @JvmStatic
    fun <V : View> bind(holder: RecyclerView.ViewHolder, id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        BoundView(id, { itemView }) { itemView.findViewById<View>(it) }

    /**
     * The root is the view itself, so a found child is kept for good.
     */
    @JvmStatic
    fun <V : View> bind(view: View, id: Int): ReadOnlyProperty<View, V> =
        BoundView(id, { this }) { findViewById<View>(it) }

    /** Looks the view up with [finder], once per owner. */
    @JvmStatic
    fun <T, V : View> bind(id: Int, finder: T.(Int) -> View?): ReadOnlyProperty<T, V> =
        BoundView(id, { this }, finder)

    @JvmStatic
    fun <V : View> bindView(activity: Activity, id: Int): ReadOnlyProperty<Activity, V> = bind(activity, id)

    @JvmStatic
    fun <V : View> bindView(fragment: Fragment, id: Int): ReadOnlyProperty<Fragment, V> = bind(fragment, id)

    @JvmStatic
    fun <V : View> bindView(dialog: Dialog, id: Int): ReadOnlyProperty<Dialog, V> = bind(dialog, id)

    @JvmStatic
    fun <V : View> bindView(holder: RecyclerView.ViewHolder, id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        bind(holder, id)

    @JvmStatic
    fun <V : View> bindView(view: View, id: Int): ReadOnlyProperty<View, V> = bind(view, id)
}

/** Finds the view with [finder] under the root [root] gives; looks again when that root changes. */
internal class BoundView<T, V : View>(
    private val id: Int,
    private val root: T.() -> Any?,
    private val finder: T.(Int) -> View?
) : ReadOnlyProperty<T, V> {
    /**
     * The root seen at the last successful lookup, compared by identity. A null root matches a
     * previous null root, so the cached view is returned.
     */
    private var owner: Any? = null
    private var view: V? = null

    /**
     * Example: a fragment's view is destroyed and recreated. The next read sees a new root object,
     * the identity check fails, and the id is looked up again in the new view.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val currentRoot = thisRef.root()
        val cached = view
        if (cached != null && owner === currentRoot) {
            return cached
        }
        // The cast to V is unchecked, so a view of the wrong type fails only where the caller uses
        // it.
        val found = thisRef.finder(id) as V?
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        // The cache is updated only after a successful find, so a failed read leaves the earlier
        // view and root in place.
        owner = currentRoot
        view = found
        return found
    }
}

/**
 * These extensions forward to the ViewBinder overload for the receiver type; bind,
 * bindActivityView, bindFragmentView and bindWidget below are the same call under other names.
 */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = ViewBinder.bind(this, id)

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> = ViewBinder.bind(this, id)

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> = ViewBinder.bind(this, id)

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    ViewBinder.bind(this, id)

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = ViewBinder.bind(this, id)

fun <V : View> Fragment.bind(id: Int): ReadOnlyProperty<Fragment, V> = ViewBinder.bind(this, id)

fun <V : View> Activity.bind(id: Int): ReadOnlyProperty<Activity, V> = ViewBinder.bind(this, id)

fun <V : View> RecyclerView.ViewHolder.bind(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    ViewBinder.bind(this, id)

fun <V : View> Activity.bindActivityView(id: Int): ReadOnlyProperty<Activity, V> = ViewBinder.bind(this, id)

fun <V : View> Fragment.bindFragmentView(id: Int): ReadOnlyProperty<Fragment, V> = ViewBinder.bind(this, id)

fun <V : View> Activity.bindWidget(id: Int): ReadOnlyProperty<Activity, V> = ViewBinder.bind(this, id)
