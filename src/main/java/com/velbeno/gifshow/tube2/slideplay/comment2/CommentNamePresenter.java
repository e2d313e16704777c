/*
 * Builds the styled name line of a comment row from three parts: the commenter's name as a
 * clickable span, an inline author icon when the commenter owns the photo, and, for replies, a
 * reply label followed by a clickable replied-to name. The theme colour and pixel sizes are read
 * once in onCreate. onBind rebuilds the whole SpannableStringBuilder each time, sets the right
 * margin from the comment status and installs LinkMovementMethod so the spans get taps. A click
 * logs a hide or pin check through CommentLogger and passes a user id to the injected
 * CommentActionListener.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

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

public class CommentNamePresenter extends PresenterV2 {
    // inbound
    QComment comment;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    CommentActionListener actionListener;
    CommentLogger logger;
    QPhoto photo;

    // fields
    TextView replyNameView;
    /**
     * avatarSize and marginDefault are pixel sizes used only to compute the right margin in
     * onBind.
     */
    private int avatarSize;
    private int marginDefault;
    /**
     * Theme colour used by both clickable name spans; it is 0 when the theme lacks the attribute,
     * because 0 is the fallback passed to getColor.
     */
    private int userTextColor;

    @Override
    protected final void onCreate() {
        super.onCreate();

        avatarSize = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.sub_comment_avatar_size);
        marginDefault = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.margin_default);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(TubeResources.styleable.PhotoTheme);
        userTextColor = typedArray.getColor(TubeResources.styleable.PhotoTheme_PhotoCommentUserTextColor, 0);
        typedArray.recycle();
        replyNameView = getRootView().findViewById(TubeResources.IdResources.reply_name);
    }

    @Override
    protected final void onBind() {
        User commentUser = comment.getUser();
        // A missing user gives an empty name, so the first span covers zero characters and the
        // later index arithmetic still starts at 0.
        String name = commentUser == null ? "" : commentUser.getName();
        SpannableStringBuilder nameStringBuilder = new SpannableStringBuilder(name);
        int nameLength = name.length();
        // updateDrawState only sets userTextColor and does not call super, so the name gets
        // neither the default link colour nor an underline.
        nameStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A placeholder User is used when the comment has none, so the id comparison and
                // the callback still run without a null check.
                final User user = commentUser == null ? new User("", "", "", null) : commentUser;
                if (photo.getUserId().equals(user.getId())) {
                    CommentLogger.onHideCommentClick(comment);
                } else {
                    CommentLogger.onPinClick(comment);
                }
                actionListener.onCommentIdSelected(user.getId());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(userTextColor);
            }
        }, 0, nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // isAuthor decides two things: whether the icon is appended here, and whether replySrc is
        // shifted by one character below.
        boolean isAuthor = commentUser != null && NumberFormatter.equals(photo.getUserId(), commentUser.getId());
        if (isAuthor) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(TubeResources.styleable.PhotoTheme);
            // Falls back to detail_icon_writer_m_normal when the theme gives no author icon.
            int authorIconResId = typedArray.getResourceId(TubeResources.styleable.PhotoTheme_PhotoCommentAuthorIcon, TubeResources.ColorResources.detail_icon_writer_m_normal);
            typedArray.recycle();
            Bitmap authorBitmap = BitmapFactory.decodeResource(getResources(), authorIconResId);
            Drawable authorDrawable = getResources().getDrawable(authorIconResId);
            // The drawable's bounds come from the decoded bitmap's pixel size, while the span's
            // own bounds below use the drawable's intrinsic size with useDefaultBounds turned off.
            authorDrawable.setBounds(0, 0, authorBitmap.getWidth(), authorBitmap.getHeight());
            int start = nameStringBuilder.length();
            // The one-character placeholder is the text the TextDrawableSpan covers; it makes the
            // builder one character longer, which is why replySrc adds 1 for authors.
            String placeHolder = "p";
            nameStringBuilder.append(placeHolder);
            TextDrawableSpan drawableSpan = new TextDrawableSpan(authorDrawable, placeHolder);
            drawableSpan.fontSizeSquare = false;
            drawableSpan.customBounds = new Rect(0, 0, authorDrawable.getIntrinsicWidth(), authorDrawable.getIntrinsicHeight());
            nameStringBuilder.setSpan(drawableSpan, start, nameStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        final QComment parent = comment.mParent;
        User parentUser = parent == null ? null : parent.mUser;
        if (comment.mReplyToCommentUser != null) {
            String replyTo = comment.mReplyToUserName;
            // The reply label is wrapped in full-width spaces, and both spaces are later shrunk to
            // half size with RelativeSizeSpan.
            nameStringBuilder.append(String.format("　%s　", getContext().getString(TubeResources.string.reply)));
            nameStringBuilder.append(replyTo);
            int replyNameLen = replyTo.length();
            int end = nameStringBuilder.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // This span logs the hide or pin check using the commenter's id, but it
                    // selects mReplyToUserId.
                    final User user = Optional.fromNullable(commentUser).or(new User("", "", "", null));
                    if (NumberFormatter.equals(photo.getUserId(), user.getId())) {
                        CommentLogger.onHideCommentClick(comment);
                    } else {
                        CommentLogger.onPinClick(comment);
                    }
                    actionListener.onCommentIdSelected(comment.mReplyToUserId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(userTextColor);
                }
            };
            nameStringBuilder.setSpan(clickableSpan, end - replyNameLen, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Worked example: the author named "Ann" (length 3) gives the placeholder at index 3
            // and the first space at index 4, so replySrc = 3 + 1 = 4. With a two-character label,
            // the spaces sit at 4 and 7 and "Bob" covers 8 to 11. Then end = 11 and replyDst = 8,
            // so the second half-size span covers index 7.
            int replySrc = nameLength;
            if (isAuthor) {
                replySrc++;
            }
            nameStringBuilder.setSpan(new RelativeSizeSpan(0.5f), replySrc, replySrc + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int replyDst = end - replyNameLen;
            nameStringBuilder.setSpan(new RelativeSizeSpan(0.5f), replyDst - 1, replyDst, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 发送失败时右侧留出空间
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) replyNameView.getLayoutParams();
        // Status 2 is the same value for which CommentSendFailPresenter shows its fail icon. For
        // example, avatarSize 32 and marginDefault 8 give a 48 px margin instead of 8.
        layoutParams.rightMargin = comment.getStatus() == 2 ? avatarSize + marginDefault * 2 : marginDefault;

        replyNameView.setText(nameStringBuilder);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        replyNameView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
