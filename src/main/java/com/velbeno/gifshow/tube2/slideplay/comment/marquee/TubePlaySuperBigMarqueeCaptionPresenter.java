/*
 * Renders a photo's caption with linked hashtags in a label beneath the user info frame. onCreate
 * configures the tag linkifier and the text helper once. onBind resets the per-item flags and
 * layout, builds the spannable caption and attaches click and touch handlers. An empty caption
 * collapses the label to zero height instead.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.PreferenceUtil;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.TubeSlidePlayCommentFragment;
import com.velbeno.gifshow.util.text.CommentOptionsBuilder;
import com.velbeno.gifshow.util.text.HashTagLinkifier;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.NumberFormatter;

import io.reactivex.subjects.PublishSubject;

public class TubePlaySuperBigMarqueeCaptionPresenter extends PresenterV2 {
    PublishSubject<Integer> captionSubject;
    SpannableStringBuilder captionText;
    QPhoto photo;
    TubeSlidePlayCommentFragment host;
    boolean isLabelVisible;
    boolean isTagLoaded;
    @BindView(2131493618)
    TextView mLabelTextView;
    @BindView(2131493619)
    View mUserInfoFrame;
    private HashTagLinkifier tagTextHelper = new HashTagLinkifier();
    private CommentOptionsBuilder textHelper = new CommentOptionsBuilder();

    @Override
    protected final void onCreate() {
        super.onCreate();
        // Tag links and the text helper's source type share the tube_play_tag_color resource.
        this.tagTextHelper.linkColor = getResources().getColor(TubeResources.ColorRes.tube_play_tag_color);
        this.tagTextHelper.boldStyle = 1;
        this.textHelper.setSourceType(getResources().getColor(TubeResources.ColorRes.tube_play_tag_color));
        this.textHelper.setActionType(1);
        this.tagTextHelper.clickListener = new CaptionToggleListener(this);
        this.textHelper.setCallback(new CaptionLabelListener(this));
    }

    @Override
    protected final void onBind() {
        // Both flags are reset to false at the start of every bind, so a reused presenter carries
        // no state over from the previous photo.
        this.isTagLoaded = false;
        this.isLabelVisible = false;
        this.mUserInfoFrame.setVisibility(View.VISIBLE);
        // Highlight color 0 is transparent, so tapping a link shows no selection background.
        this.mLabelTextView.setHighlightColor(0);
        // Height returns to WRAP_CONTENT (-2) on every bind, so a label collapsed for an empty
        // caption grows again for the next photo.
        this.mLabelTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.mLabelTextView.setEllipsize(TextUtils.TruncateAt.END);
        this.tagTextHelper.tagItems = this.photo.getTags();
        this.tagTextHelper.feed = this.photo.mEntity;
        this.tagTextHelper.tagSource = 3;
        // The tag mode is read from preferences on each bind, so a changed setting applies to the
        // next item.
        this.tagTextHelper.mode = PreferenceUtil.getTagMode();
        this.tagTextHelper.trackClicks = true;
        this.textHelper.setClickListener(CaptionUserNameFormatter.instance);
        this.captionText = new SpannableStringBuilder();
        if (!NumberFormatter.isEmpty(this.photo.getCaption())) {
            // Pairs of newlines collapse to single ones, scanned left to right: "a\n\n\nb" becomes
            // "a\n\nb", so runs of three or more shrink but do not vanish.
            String caption = this.photo.getCaption().replace("\n\n", "\n");
            this.captionText.append(caption);
            HashTagLinkifier hashTagLinkifier = this.tagTextHelper;
            SpannableStringBuilder spannable = this.captionText;
            // Tags are extracted from the caption text itself and linked in place on the same
            // builder that the label then shows.
            hashTagLinkifier.linkify(spannable, hashTagLinkifier.extractTags(spannable));
            if (CollectionUtils.isEmpty(this.textHelper.users)) {
            }
            // The SPANNABLE buffer type keeps the tag spans on the label.
            this.mLabelTextView.setText(this.captionText, TextView.BufferType.SPANNABLE);
            this.mLabelTextView.setOnClickListener(new CaptionClickHandler(this));
            this.mLabelTextView.setOnTouchListener(new CaptionTouchHandler(this));
            return;
        }
        // An empty or null caption collapses the label to zero height and leaves any listeners
        // from earlier binds in place.
        this.mLabelTextView.getLayoutParams().height = 0;
    }

    static final String getAtUserTag() {
        // Formats to the literal "at_{user_id}"; the braces belong to the argument, not to a
        // format placeholder.
        return String.format("at_%s", new Object[]{"{user_id}"});
    }
}
