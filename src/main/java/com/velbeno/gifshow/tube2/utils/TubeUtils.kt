/*
 * Reads tube and episode fields from a QPhoto or TubeInfo, builds styled spans for tube labels,
 * and opens tube-related screens. Getters walk the nullable tubeMeta chain and fall back to an
 * empty string, 0 or null, so callers never null-check the photo. Launch helpers return silently
 * when the activity or the required id is null. Nothing is cached; text builders read strings and
 * colors from app resources on every call.
 */
package com.velbeno.gifshow.tube2.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.eldero.logininterface.UserInfo
import com.kuaishou.android.model.user.User
import com.kwai.async.AppSchedulers
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.tube2.subject.TubeSubjectActivity
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.NumberFormatter
import io.reactivex.Observable

object TubeUtils {
    /**
     * Re-evaluated on every read, so it follows login and logout without caching.
     */
    @JvmStatic
    val isEnabled: Boolean
        get() = CurrentUser.isLogin

    /**
     * Passes only TubeLastSeenEpisodeChange events whose tube id equals the given one; with a null
     * tubeInfo, only events whose id is null match. Matching events are delivered on
     * AppSchedulers.MAIN.
     */
    @JvmStatic
    fun observeTubeChanges(tubeInfo: TubeInfo?): Observable<TubeLastSeenEpisodeChange> =
        EventBus.observe(TubeLastSeenEpisodeChange::class.java)
            .filter { it.tubeMeta.mTubeInfo.mTubeId == tubeInfo?.mTubeId }
            .observeOn(AppSchedulers.MAIN)

    @JvmStatic
    fun getTubeId(photo: QPhoto?): String = photo?.tubeMeta?.mTubeInfo?.mTubeId.orEmpty()

    @JvmStatic
    fun getTubeInfo(photo: QPhoto?): TubeInfo? = photo?.tubeMeta?.mTubeInfo

    @JvmStatic
    fun getTubeName(photo: QPhoto?): String = photo?.tubeMeta?.mTubeInfo?.mName.orEmpty()

    @JvmStatic
    fun getEpisodeNumber(photo: QPhoto?): Long = photo?.tubeMeta?.mTubeEpisodeInfo?.mEpisodeNumber ?: 0L

    @JvmStatic
    fun getEpisodeName(photo: QPhoto?): String = photo?.tubeMeta?.mTubeEpisodeInfo?.mEpisodeName.orEmpty()

    /**
     * color is a resource id, resolved through the application context; both spans cover the whole
     * text, so an empty string gets zero-length spans.
     */
    @JvmStatic
    fun createColoredText(text: String, color: Int, isBold: Boolean = false): SpannableString {
        val s = SpannableString(text)
        s.setSpan(ForegroundColorSpan(GifshowApp.getAppContext().resources.getColor(color)), 0, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if (isBold) {
            s.setSpan(StyleSpan(Typeface.BOLD), 0, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return s
    }

    /**
     * Returns null for a null user; a null or empty birthday is replaced by a fixed default
     * string, and the fifth constructor argument is always null.
     */
    @JvmStatic
    fun toEditProfileModel(user: User?): UserInfo? = user?.let {
        UserInfo(
            it.mName,
            it.mSex,
            it.mBirthday.let { if (it.isNullOrEmpty()) "2000-01-01" else it },
            it.mAvatars,
            null,
            it.mSignature
        )
    }

    /**
     * The play label comes first, then the formatted view count, which alone gets the black
     * highlight; a null tubeInfo yields an empty string.
     */
    @JvmStatic
    fun buildViewCountText(tubeInfo: TubeInfo?): CharSequence {
        tubeInfo ?: return ""
        val builder = SpannableStringBuilder()
        builder.append(ScreenUtils.getString(R.string.tube_square_play))
        val playCount = SpannableStringBuilder(NumberFormatter.formatNumber(tubeInfo.mViewCount))
        SpanHighlighter.highlightColor(playCount, R.color.black, 0, playCount.length)
        builder.append(playCount)
        return builder
    }

    /**
     * The finished flag picks both the template and the highlighted part: the total episode count
     * for finished tubes, the last episode name otherwise.
     */
    @JvmStatic
    fun buildEpisodeText(tubeInfo: TubeInfo?, needTotalCount: Boolean): CharSequence {
        tubeInfo ?: return ""
        val sb = SpannableStringBuilder(formatUpdateText(tubeInfo, false))
        if (tubeInfo.isFinished) {
            SpanHighlighter.highlight(sb, "${tubeInfo.mTotalEpisodeCount}", R.color.tube_black, 0, sb.length)
        } else {
            SpanHighlighter.highlight(sb, tubeInfo.mLastEpisodeName.orEmpty(), R.color.tube_black, 0, sb.length)
        }
        return sb
    }

    /**
     * Fills one of two templates with a single argument. A finished tube with 24 episodes formats
     * the total-count template with "24"; an unfinished tube with a null last episode name gets an
     * empty string, or a single space when cutName is true.
     */
    private fun formatUpdateText(tubeInfo: TubeInfo?, cutName: Boolean = false): String {
        tubeInfo ?: return ""
        val template: String
        val arg: String
        if (tubeInfo.isFinished) {
            template = ScreenUtils.getString(R.string.tube_all_count_template)
            arg = "${tubeInfo.mTotalEpisodeCount}"
        } else {
            if (cutName) {
                template = ScreenUtils.getString(R.string.tube_updated_to_template)
                arg = " ${tubeInfo.mLastEpisodeName.orEmpty()}"
            } else {
                template = ScreenUtils.getString(R.string.tube_updated_to_template)
                arg = tubeInfo.mLastEpisodeName.orEmpty()
            }
        }
        return String.format(template, arg)
    }

    /**
     * Resumes from the last-seen episode when there is one; otherwise the first episode's photo id
     * is used.
     */
    @JvmStatic
    fun playLastEpisode(activity: Activity?, tubeInfo: TubeInfo?) {
        activity ?: return
        tubeInfo ?: return
        val photoId = tubeInfo.mLastSeenEpisode?.mPhotoId ?: tubeInfo.mFirstEpisode?.mPhotoId
        TubeDetailLauncher.launchWithId(activity, photoId)
    }

    /**
     * Last-seen covers win only when non-empty; a null or empty array falls through to the first
     * episode's covers, which may themselves be null.
     */
    @JvmStatic
    fun getCoverUrls(tubeInfo: TubeInfo?): Array<CDNUrl>? = tubeInfo?.mLastSeenEpisode?.mCoverUrls?.takeIf { !it.isNullOrEmpty() } ?: tubeInfo?.mFirstEpisode?.mCoverUrls

    /**
     * Elvis binds tighter than ==, so the first episode is consulted only when there is no
     * last-seen episode, and the result is true only when the chosen call returns true.
     */
    @JvmStatic
    fun shouldShowLabel(tubeInfo: TubeInfo?): Boolean = tubeInfo?.mLastSeenEpisode?.shouldShowPicLabel() ?: tubeInfo?.mFirstEpisode?.shouldShowPicLabel() == true

    @JvmStatic
    fun openUserProfile(activity: Activity?, userId: String?) {
        activity ?: return
        userId ?: return
        UserProfileActivity.launch(activity, userId)
    }

    @JvmStatic
    fun openSeriesDetail(activity: Activity?, seriesId: String?) {
        activity ?: return
        seriesId ?: return
        SeriesDetailActivity.start(activity, seriesId)
    }

    /**
     * A null name is sent as an empty string, but a null id cancels the launch.
     */
    @JvmStatic
    fun openSubject(activity: Activity?, id: Long?, name: String?) {
        activity ?: return
        id ?: return
        TubeSubjectActivity.launcher.launch(activity, id, name.orEmpty())
    }

    /** True when the user is the one signed in; a null user is not. */
    @JvmStatic
    fun isCurrentUser(user: User?): Boolean = user.isCurrentUser()

    /** An android.resource:// uri for a bundled resource, for code that loads images by uri. */
    @JvmStatic
    fun resourceUri(context: Context, resId: Int): Uri {
        val res = context.resources
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + res.getResourcePackageName(resId) + "/" +
            res.getResourceTypeName(resId) + "/" + res.getResourceEntryName(resId))
    }
}
