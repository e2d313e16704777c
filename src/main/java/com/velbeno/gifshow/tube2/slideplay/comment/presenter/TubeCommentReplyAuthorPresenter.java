/*
 * Builds a comment row's author line as one spannable text. It holds the author name, an author
 * badge when the commenter is the photo's owner, and, for replies, a reply label between narrowed
 * separators followed by the replied-to name. Each name span opens a profile through
 * profileNavigator after a pin check, which is chosen by whether the commenter owns the photo.
 * onCreate caches the dimensions and the theme color once, and onBind rebuilds the whole text and
 * the right margin on every bind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.widget.TextDrawableSpan;
import com.velbeno.utility.NumberFormatter;

public class TubeCommentReplyAuthorPresenter extends PresenterV2 {

    @BindView(2131493323) TextView mReplyNameView;

    QComment comment;
    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    CommentActionListener profileNavigator;
    CommentLogger commentHelper;

    /**
     * Cached in onCreate from the application context's resources, so onBind only reads fields.
     */
    private int avatarSize;
    private int marginDefault;
    private int authorTextColor;

    @Override
    protected final void onCreate() {
        super.onCreate();
        avatarSize = getDimenPixelSize(TubeResources.DimenRes.sub_comment_avatar_size);
        marginDefault = getDimenPixelSize(TubeResources.DimenRes.margin_default);
        TypedArray array = getContext().getTheme().obtainStyledAttributes(TubeResources.StyleableRes.PhotoTheme);
        // Both name spans paint with this theme color; it is 0 if the theme lacks the attribute.
        authorTextColor = array.getColor(TubeResources.StyleableRes.PhotoTheme_PhotoCommentUserTextColor, 0);
        array.recycle();
    }

    @Override
    protected final void onBind() {
        // Author name and reply info
        String name = comment.getUser().getName();
        SpannableStringBuilder author = new SpannableStringBuilder(name);
        int authorStart = 0;
        int authorEnd = author.length();
        author.setSpan(new ClickableSpan() {
            @Override
            public final void onClick(View v) {
                // The pin check compares the photo owner with the commenter, not with the clicked
                // name, and falls back to an empty user when the comment has none.
                User user = comment.getUser() == null ? new User("", "", "", null) : comment.getUser();
                if (photo.getUserId().equals(user.getId())) {
                    CommentLogger.onPinClick(comment);
                } else {
                    CommentLogger.onPinClick(comment);
                }
                profileNavigator.onCommentIdSelected(comment.getUser().getId());
            }
            @Override
            public final void updateDrawState(TextPaint ds) {
                ds.setColor(authorTextColor);
            }
        }, authorStart, authorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Add author icon
        if (isOwnUser(comment.getUser().getId())) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(TubeResources.StyleableRes.PhotoTheme);
            int iconId = array.getResourceId(TubeResources.StyleableRes.PhotoTheme_PhotoCommentAuthorIcon, TubeResources.DrawableRes.detail_icon_writer_m_normal);
            array.recycle();
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), iconId);
            Drawable icon = getResources().getDrawable(iconId);
            icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            int pStart = author.length();
            author.append("p");
            int pEnd = author.length();
            TextDrawableSpan span = new TextDrawableSpan(icon, "p");
            int w = icon.getIntrinsicWidth();
            int h = icon.getIntrinsicHeight();
            span.fontSizeSquare = false;
            span.customBounds = new Rect(0, 0, w, h);
            author.setSpan(span, pStart, pEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        QComment parent = comment.mParent;
        Function<QComment, User> parentUserOf = input -> input.mUser;
        if (parent != null) {
            parentUserOf.apply(parent);
        }

        // Only replies get the label. The reply text is wrapped in ideographic spaces (U+3000) and
        // the replied-to name is appended last, so its span covers the final replyLen characters.
        if (comment.mReplyToCommentUser != null) {
            String replyToName = comment.mReplyToUserName;
            String replyDesc = "\u3000" + getContext().getString(TubeResources.StringRes.reply) + "\u3000";
            author.append(replyDesc);
            author.append(replyToName);
            int replyLen = replyToName.length();
            int replyEnd = author.length();
            author.setSpan(new ClickableSpan() {
                @Override
                public final void onClick(View v) {
                    User user = Optional.fromNullable(comment.getUser()).or(new User("", "", "", null));
                    if (NumberFormatter.equals(photo.getUserId(), user.getId())) {
                        CommentLogger.onPinClick(comment);
                    } else {
                        CommentLogger.onPinClick(comment);
                    }
                    // Unlike the first span, this one opens the replied-to user's profile by
                    // mReplyToUserId.
                    profileNavigator.onCommentIdSelected(comment.mReplyToUserId);
                }
                @Override
                public final void updateDrawState(TextPaint ds) {
                    ds.setColor(authorTextColor);
                }
            }, replyEnd - replyLen, replyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // authorEnd must point at the first separator, which sits one character later when the
            // badge is present. Example: "Ann" plus the badge gives 4 characters, so the first
            // separator is at index 4. With a 4-character reply label and replied-to name "Bo" the
            // text ends at 12, so the second separator is at 12 - 2 - 1 = 9.
            if (isOwnUser(comment.getUser().getId())) {
                authorStart += 1;
                authorEnd += 1;
            }
            // shrink the separators around the reply text
            int space1Start = authorEnd;
            int space1End = authorEnd + 1;
            author.setSpan(new RelativeSizeSpan(0.5f), space1Start, space1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int space2Start = replyEnd - replyLen - 1;
            int space2End = replyEnd - replyLen;
            author.setSpan(new RelativeSizeSpan(0.5f), space2Start, space2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)mReplyNameView.getLayoutParams();
        // Comments in status 2 reserve avatarSize plus two default margins on the right; all
        // others get one default margin.
        params.rightMargin = comment.getStatus() == 2 ? avatarSize + marginDefault * 2 : marginDefault;
        mReplyNameView.setText(author);
        // LinkMovementMethod lets the ClickableSpans receive taps.
        mReplyNameView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private boolean isOwnUser(String userId) {
        return NumberFormatter.equals(photo.getUserId(), userId);
    }

    private static int getDimenPixelSize(int resId) {
        return GifshowApp.getAppContext().getResources().getDimensionPixelSize(resId);
    }
}
