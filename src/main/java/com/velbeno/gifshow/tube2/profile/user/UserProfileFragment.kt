/*
 * Shows one user's profile on top of BaseProfileFragment, taking the user id from the fragment
 * arguments as userId. When the view is created, it inflates the title stub once, wires
 * the back and more buttons, and subscribes to follow-state events that update the view model's
 * user LiveData. After the activity is created the profile is loaded; the base builds the tabs
 * whether it succeeds or fails, and the presenter chain pairs ProfileInfoPresenter with
 * FollowEditPresenter.
 */
package com.velbeno.gifshow.tube2.profile.user

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import com.eldero.logininterface.LoginPlugin
import com.kuaishou.android.model.user.User
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.progress.TabPageInfo
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.ReportUrls
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.model.response.UserProfileResponse
import com.velbeno.gifshow.tube2.profile.base.BaseProfileFragment
import com.velbeno.gifshow.tube2.profile.model.ProfileTubeFragment
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.gifshow.webview.TubeWebViewActivity
import com.velbeno.gifshow.widget.OptionDialogFragment
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.android.schedulers.AndroidSchedulers

class UserProfileFragment : BaseProfileFragment() {

    private val profileTitleViewStub by bindView<ViewStub>(R.id.view_stub_profile_title)
    private val profileBack by bindView<ImageView>(R.id.iv_back)
    private val profileMoreButton by bindView<ImageView>(R.id.tv_profile_title_more)

    /**
     * Becomes true on the first inflation and false again when the view is destroyed, so each view
     * calls the stub's inflate at most once; a ViewStub cannot be inflated twice.
     */
    private var inflated = false
    /** "" until onCreate copies the argument here. */
    override var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a null value becomes "", and an empty id finishes the hosting
        // activity.
        userId = arguments?.getString(UserProfileActivity.userIdExtraKey).orEmpty()
        if (userId.isEmpty()) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!inflated) {
            inflated = true
            profileTitleViewStub.inflate()
        }
        profileBack.setOnClickListener { activity?.finish() }
        profileMoreButton.setOnClickListener { view ->
            if (view.alpha >= 0.5f) {
                val context = this.context ?: return@setOnClickListener
                // The login flow emits whether the user is logged in, and filter drops false, so
                // only a successful login opens the report dialog. Errors are ignored.
                addDisposable(
                        PluginManager.get<LoginPlugin>(LoginPlugin::class.java)
                                .startLoginWithResult(context, getString(R.string.tube_login_can_report))
                                .filter { it }
                                .subscribe(
                                        { isLogin -> if (isLogin) {
                                            showReportDialog(this)
                                        } },
                                        { }
                                )
                )
            }
        }

        // Keep the shown user's follow state in sync with follow changes made elsewhere.
        addDisposable(
                EventBus.observe(FollowStateChangeEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { changeEvent ->
                                    val user = userViewModel.getUserLiveData().value
                                    // Only events for this profile's user pass. If the user's
                                    // status already matches the event, nothing happens. If no
                                    // user is loaded yet, the check still passes and the LiveData
                                    // value is set to null again.
                                    if (userId == changeEvent.userId
                                            && (user == null || user.isFollowingOrFollowRequesting() != changeEvent.isFollow)) {
                                        user?.setFollowStatus(
                                                if (changeEvent.isFollow) User.FollowStatus.FOLLOWING else User.FollowStatus.UNFOLLOW)
                                        // Assigning the same object still notifies LiveData
                                        // observers, so they see the changed follow status.
                                        userViewModel.getUserLiveData().value = user
                                    }
                                },
                                { }
                        )
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the title stub is already inflated when the presenters are
        // bound and the profile is loaded.
        loadProfile()
    }

    override fun createTabsFor(author: Boolean): List<TabPageInfo<*>> {
        // The viewer's own profile gets the base tabs. Otherwise a single tube tab is built, backed
        // by ProfileTubeFragment with an empty argument Bundle.
        if (isSelfProfile()) {
            return createTabInfos(author)
        }
        val pages = arrayListOf<TabPageInfo<*>>()
        val profileParam = Bundle()
        tabLayout.newTab().run {
            val text = resources.getString(R.string.tube_profile_tab_user_tube)
            // The tab is tagged with its own label text.
            tag = text
            customView = createTabView(text)
            pages.add(TabPageInfo(this, ProfileTubeFragment::class.java, profileParam))
        }
        return pages
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inflated = false
    }

    override fun onCreatePresenter(): PresenterV2 {
        val presenter = PresenterV2()
        presenter.add(ProfileInfoPresenter(this))
        presenter.add(FollowEditPresenter(this, childFragmentManager))
        return presenter
    }

    companion object {

        /**
         * Builds a dialog with one option, id 1. Choosing it opens the report page: for user "42",
         * the url is ReportUrls.userReportUrl followed by "42". Nothing opens once the fragment has no
         * context.
         */
        private fun showReportDialog(fragment: UserProfileFragment) {
            OptionDialogFragment.Builder()
                    .addItem(OptionDialogFragment.OptionItem(1, fragment.resources.getString(R.string.tube_report_user)))
                    .setListener(object : OptionDialogFragment.OptionItemClickListener {
                        override fun onOptionSelected() {
                            fragment.context?.let {
                                TubeWebViewActivity.launch(it, ReportUrls.userReportUrl + fragment.userId)
                            }
                        }
                    })
                    .build()
                    .show(fragment.childFragmentManager, "report")
        }
    }
}
