/*
 * Builds the text of a comment's name line on each bind. It holds the commenter's name and, for
 * the video author, an icon. For a reply it adds a "reply" word and the replied-to user's name.
 * Each name is a ClickableSpan painted in the theme's comment-user colour that opens a profile
 * through actionListener. Sizes and the colour are read once in onCreate. onBind also widens the
 * right margin when the comment status is 2.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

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

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.widget.TextDrawableSpan;
import com.velbeno.utility.NumberFormatter;

import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;

public class ReplyNamePresenter extends PresenterV2 {
    CommentLogger commentLogger;

    QComment comment;

    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    CommentActions actionListener;

    TextView replyNameView;

    private int avatarSize;
    private int marginDefault;
    private int authorTextColor;

    @Override
    protected final void onCreate() {
        super.onCreate();
        // Dimensions come from the application context, not from the presenter's context.
        avatarSize = getDimensionPixelSize2(R.dimen.sub_comment_avatar_size);
        marginDefault = getDimensionPixelSize2(R.dimen.margin_default);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(R.styleable.PhotoTheme);
        // A theme without this attribute gives 0 as the colour.
        this.authorTextColor = typedArray.getColor(R.styleable.PhotoTheme_PhotoCommentUserTextColor, 0);
        typedArray.recycle();
        this.replyNameView = (TextView) getRootView().findViewById(R.id.reply_name);
    }

    private static int getDimensionPixelSize2(int resId) {
        return GifshowApp.getAppContext().getResources().getDimensionPixelSize(resId);
    }

    @Override
    protected final void onBind() {
        final User user = this.comment.getUser();
        // A null user gives an empty name, so the span set below covers no characters.
        SpannableStringBuilder ssb = new SpannableStringBuilder((
                user == null ? "" : user.getName()));
        int nameLength = ssb.length();
        // This span covers only the commenter's name, from 0 to nameLength.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public final void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(authorTextColor);
            }

            @Override
            public final void onClick(View view) {
                // A null user is swapped for a User built from empty strings, so getId has an
                // object to call.
                User u = user == null ? new User("", "", "", null) : user;
                // The result of the author check is not used.
                photo.getUserId().equals(u.getId());

                // Opens the commenter's profile.
                actionListener.openUserProfileById(u.getId());
            }
        }, 0, nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        boolean isVideoAuthor = user != null
                && NumberFormatter.equals(photo.getUserId(), user.getId());
        if (isVideoAuthor) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(R.styleable.PhotoTheme);
            int writerIconResId = typedArray.getResourceId(R.styleable.PhotoTheme_PhotoCommentAuthorIcon,
                    R.drawable.detail_icon_writer_m_normal);
            typedArray.recycle();
            // The decoded bitmap is used only for its width and height, which become the
            // drawable's bounds.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), writerIconResId);
            Drawable drawable = getResources().getDrawable(writerIconResId);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The author icon is drawn over a placeholder character.
            int startLength = ssb.length();
            // The placeholder adds exactly one character after the name, so later offsets shift by
            // one.
            ssb.append("p");
            TextDrawableSpan textDrawableSpan = new TextDrawableSpan(drawable, "p");
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            textDrawableSpan.fontSizeSquare = false;
            textDrawableSpan.customBounds = new Rect(0, 0, width, height);
            ssb.setSpan(textDrawableSpan, startLength, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        QComment mParent = this.comment.mParent;

        Function<QComment, User> FUNC_EXTRACT_USER = new Function<QComment, User>() {
            @Override
            public final User apply(QComment qComment) {
                return qComment.mUser;
            }
        };

        if (mParent != null) {
            FUNC_EXTRACT_USER.apply(mParent);
        }

        // The reply part is built only when mReplyToCommentUser is set. mReplyToUserName must then
        // be non-null, since its length is read. The reply word sits between two ideographic
        // spaces (U+3000).
        if (this.comment.mReplyToCommentUser != null) {
            String replyName = this.comment.mReplyToUserName;
            ssb.append("\u3000" + getContext().getString(R.string.reply) + "\u3000");
            ssb.append(replyName);
            int replyNameSpanLength = replyName.length();
            // Take name "Ann" with the icon, so the text is 4 chars long. With a 5-char reply
            // word, the spaces and word bring it to 11, and "Bob" brings it to 14. The span then
            // covers 11 to 14.
            final int replyNameEndSpanIndex = ssb.length();
            final User finalUser = user;
            ssb.setSpan(new ClickableSpan() {
                @Override
                public final void onClick(View view) {
                    User user = Optional.fromNullable(finalUser).or(new User("", "", "", null));
                    NumberFormatter.equals(photo.getUserId(), user.getId());
                    // This opens the replied-to user's profile, not the commenter's.
                    actionListener.openUserProfileById(
                            comment.mReplyToUserId);
                }

                @Override
                public final void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(authorTextColor);
                }
            }, replyNameEndSpanIndex - replyNameSpanLength, replyNameEndSpanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The icon placeholder pushes the first spacer back by one. Without the icon it sits
            // at index 3, with it at index 4.
            if (isVideoAuthor) {
                nameLength++;
            }
            // Both ideographic spacers are drawn at half size. In the example above, the second
            // one is at (14-3)-1 = 10.
            ssb.setSpan(new RelativeSizeSpan(0.5F), nameLength, nameLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new RelativeSizeSpan(0.5F), (replyNameEndSpanIndex - replyNameSpanLength) - 1, replyNameEndSpanIndex - replyNameSpanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((ViewGroup.MarginLayoutParams) this.replyNameView.getLayoutParams()).rightMargin = this.comment.getStatus() == 2 ? (this.avatarSize + (this.marginDefault * 2)) : this.marginDefault;
        this.replyNameView.setText(ssb);
        // Without LinkMovementMethod, touches would never reach the ClickableSpans.
        this.replyNameView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
