package com.velbeno.gifshow.kottor

import android.content.Intent
import android.view.View
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.smile.gifshow.annotation.provider.v2.BindingTarget
import io.reactivex.disposables.Disposable
import kotlin.properties.ReadOnlyProperty

/**
 * Presenter base of the Kotlin screens. Views are bound with [bindView]/[bind]/[findView]
 * delegates, looked up under the root view the first time they are read. onCreate runs
 * [setupViews] and [onCreateView]; onBind runs [bindViews], [initListeners], [bindListeners],
 * [bindListener], [bindClickListeners], [observeViewModel], [subscribeUser], [bind], [bindData],
 * [bindTube] and [onUpdate] in this order; onDestroy runs [onDestroyView]. Subclasses fill only
 * the steps they need.
 */
open class BasePresenter : PresenterV2() {

    val view: View
        get() = rootView

    val hostView: View
        get() = rootView

    /** The objects of the current bind as one target to resolve injected members from; null while unbound. */
    val callerContext: BindingTarget?
        get() = callerContexts?.let { contexts -> BindingTarget().also { it.addObject(contexts) } }

    fun <V : View> bindView(id: Int): ReadOnlyProperty<BasePresenter, V> =
        BoundView(id, { rootView }) { rootView?.findViewById<View>(it) }

    fun <V : View> bind(id: Int): ReadOnlyProperty<BasePresenter, V> = bindView(id)

    fun <V : View> findView(id: Int): ReadOnlyProperty<BasePresenter, V> = bindView(id)

    /** Creates this presenter and its children on [view]. */
    fun bind(view: View) {
        create(view)
    }

    /** Binds this presenter and its children to the given objects. */
    fun initialize(vararg callerContexts: Any?) {
        bind(*callerContexts)
    }

    fun addPresenter(presenter: PresenterV2) {
        add(presenter)
    }

    fun addDisposableIfNotNull(disposable: Disposable?) {
        disposable?.let { addDisposable(it) }
    }

    fun addToAutoDisposables(disposable: Disposable?) {
        disposable?.let { addDisposable(it) }
    }

    fun startActivity(intent: Intent) {
        (activity ?: context)?.startActivity(intent)
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
        onCreateView()
    }

    override fun onBind() {
        super.onBind()
        bindViews()
        initListeners()
        bindListeners()
        bindListener()
        bindClickListeners()
        observeViewModel()
        subscribeUser()
        bind()
        bindData()
        bindTube()
        onUpdate()
    }

    override fun onDestroy() {
        onDestroyView()
        super.onDestroy()
    }

    protected open fun onCreateView() {}

    protected open fun onDestroyView() {}

    protected open fun bindListener() {}

    protected open fun observeViewModel() {}

    protected open fun subscribeUser() {}

    protected open fun bindTube() {}

    protected open fun onUpdate() {}

    protected open fun setupViews() {}

    protected open fun bindViews() {}

    protected open fun initListeners() {}

    protected open fun bindListeners() {}

    protected open fun bindClickListeners() {}

    protected open fun bind() {}

    protected open fun bindData() {}
}
