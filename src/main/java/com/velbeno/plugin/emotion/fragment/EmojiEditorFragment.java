/*
 * Hosts a floating text editor with an emoji panel. onCreateView sets up views and listeners from
 * the arguments and binds the panel and editor presenters, onStart opens either the keyboard or
 * the panel, and KeyboardPreDrawListener starts the polling that tracks keyboard height. Each text
 * change updates the finish button and scrollbar, detects a typed '@' and can run an emotion-code
 * search on the async scheduler. A submit either matches emojis against the shared emotions list
 * right away, or first rebuilds that list from EmotionCache asynchronously, then sends a
 * SubmitResult to the callback and dismisses or resets. The handler, the disposables and the
 * keyboard flags are state shared with the package's listener classes.
 */
package com.velbeno.plugin.emotion.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.async.AppSchedulers;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.App;
import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.panel.callback.EmotionEditorCallback;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.manager.EmotionCache;
import com.velbeno.plugin.emotion.manager.EmotionPackageManager;
import com.velbeno.plugin.emotion.panel.EditorPresenter;
import com.velbeno.plugin.emotion.panel.EmotionPanelPresenter;
import com.velbeno.plugin.emotion.widget.EmojiEditText;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.utility.VersionUtils;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.reflect.ReflectionUtils;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiEditorFragment extends BaseEditorFragment implements EmotionEditorCallback {
    View emotionLayout;
    private View divider;
    private View finishButton;
    private ImageButton emotionButton;
    private View operationLayout;
    private View placeholder;
    private List<EmotionPackage> emotionPackages;
    private int lineCount;
    protected EmojiEditText editText;
    /**
     * Largest emotion-code list size across all searched emotions. The value -1 means it is not
     * computed yet; searchEmotions computes it once and reuses it for every later search.
     */
    private int codeLength = -1;
    private boolean searchEnabled = false;
    View contentLayout;
    View rootView;
    private int startMode = -1;
    private String lastKeyword = "";
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * While true, KeyboardLayoutRunnable does not submit when the keyboard hides; onResume sets it
     * back to false.
     */
    boolean suppressCancel;
    /**
     * Content layout Y from the previous poll; KeyboardLayoutRunnable treats an unchanged value as
     * a layout that has settled.
     */
    int lastContentY;
    /**
     * Main-looper handler that the keyboard listeners share for delayed polls. Message 1 is sent 5
     * seconds after a search result by scheduleHide and runs clearSuggestions.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    clearSuggestions();
                    break;
                default:
                    super.handleMessage(message);
            }
        }
    };
    /**
     * Index 1 receives the content layout's Y on the first pre-draw.
     */
    final int[] contentLocation = new int[2];
    /**
     * Set while switching from the keyboard to the panel, so the poller shows the panel instead of
     * treating the closed keyboard as a cancel.
     */
    boolean keyboardAnimating;
    /**
     * Emojis used to build sticker info on submit. The same list goes to the presenters through
     * EditorParams, and onEmojisMatched replaces its contents.
     */
    List<EmojiData> emotions = new ArrayList();
    /**
     * Set once a single typed character is '@' or the fullwidth '＠'.
     */
    private boolean atTyped = false;
    /**
     * True when the editor opens with exactly "@" as its initial text, so the first text change is
     * not counted as a typed '@'.
     */
    private boolean skipNextAt = false;

    /**
     * Creates a fragment with search turned off and the given start mode.
     */
    public static EmojiEditorFragment newInstance(int startMode, boolean searchEnabled) {
        EmojiEditorFragment frag = new EmojiEditorFragment();
        frag.searchEnabled = false;
        frag.startMode = startMode;
        return frag;
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the framework attaches the returned view.
        rootView = inflater.inflate(AppResources.layout.emotion_editor, container, false);

        // Clearing first means the presenters bind to an empty list even if an earlier view left
        // emojis in it.
        emotions.clear();
        contentLayout = rootView.findViewById(AppResources.id.content_layout);
        // The slide theme uses its own finish button and hides the regular one, and every other
        // theme does the reverse, so finishButton always refers to the visible variant.
        if (arguments.mTheme == AppResources.style.Kwai_Theme_FloatEdit_Black_Slide) {
            finishButton = rootView.findViewById(AppResources.id.finish_button_slide);
            finishButton.setVisibility(View.VISIBLE);
            rootView.findViewById(AppResources.id.finish_button).setVisibility(View.GONE);
        } else {
            finishButton = rootView.findViewById(AppResources.id.finish_button);
            rootView.findViewById(AppResources.id.finish_button_slide).setVisibility(View.GONE);
        }
        finishButton.setEnabled(true);
        finishButton.setOnClickListener(new FinishClickListener(this));
        // Resource overrides apply only for positive IDs, so 0 keeps the layout's own styling.
        if (arguments.mFinishButtonBackgroundResId > 0) {
            finishButton.setBackgroundResource(arguments.mFinishButtonBackgroundResId);
        }
        if (arguments.mFinishButtonTextColorResId > 0) {
            ((Button) finishButton).setTextColor(ScreenUtils.getColor(arguments.mFinishButtonTextColorResId));
        }
        // At first the button shows only when empty text may be sent or the button is permanent;
        // otherwise onTextChanged shows it once text is entered.
        if (arguments.mEnableEmpty || arguments.mSendBtnPermanent) {
            finishButton.setVisibility(View.VISIBLE);
        } else {
            finishButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(arguments.mFinishButtonText)) {
            ((Button) finishButton).setText(arguments.mFinishButtonText);
        }
        emotionButton = (ImageButton) rootView.findViewById(AppResources.id.emotion_button);
        editText = (EmojiEditText) rootView.findViewById(AppResources.id.editor);
        // Keyboard tracking starts when the content layout is about to draw.
        contentLayout.getViewTreeObserver().addOnPreDrawListener(new KeyboardPreDrawListener(this));

        if (arguments.mInputBackgroundResId > 0) {
            editText.setBackgroundResource(arguments.mInputBackgroundResId);
        }
        emotionLayout = rootView.findViewById(AppResources.id.emotionLayout);
        divider = rootView.findViewById(AppResources.id.divider);
        operationLayout = rootView.findViewById(AppResources.id.operation_layout);

        placeholder = rootView.findViewById(AppResources.id.placeholder);
        // Touches on the placeholder pass through to the activity, and an up event submits and
        // closes the editor.
        placeholder.setOnTouchListener(new PlaceholderTouchListener(this));

        if (arguments.mEnableEmotion) {
            emotionButton.setOnClickListener(new EmotionToggleClickListener(this));
        } else {
            emotionButton.setVisibility(View.GONE);
            // Without the emotion button, the finish button wrapper gets the default margin as
            // padding on its left and right.
            int padding = getResources().getDimensionPixelSize(AppResources.dimen.margin_default);
            rootView.findViewById(AppResources.id.finish_button_wrapper).setPadding(padding,0,padding,0);
        }
        if (arguments.mEnableAtFriends) {
            rootView.findViewById(AppResources.id.at_button).setOnClickListener(new AtFriendsClickListener(this));
        } else {
            rootView.findViewById(AppResources.id.at_button).setVisibility(View.GONE);
            // Without the at button, the input gains 10dp of extra left padding.
            editText.setPadding(editText.getPaddingLeft() + ViewUtils.dip2px(App.getAppContext(), 10.0f),
                    editText.getPaddingTop(),
                    editText.getPaddingRight(),
                    editText.getPaddingBottom());
        }
        if (arguments.mShowLeftBtn) {
            final ImageButton leftBtn = (ImageButton) rootView.findViewById(AppResources.id.left_button);
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setImageDrawable(leftButtonIcon);
            leftBtn.setOnClickListener(new LeftButtonClickListener(this));
        } else {
            rootView.findViewById(AppResources.id.left_button).setVisibility(View.GONE);
        }

        EditorParams params = new EditorParams();
        if (initialText != null) {
            // Only text that is exactly "@" sets the flag; for example "@bob" leaves it false.
            skipNextAt = "@".equals(initialText.toString());
        }
        // The presenters are added before create(rootView) and bind(params). params shares this
        // fragment's emotions list and copies keyboardPending as it stands at this moment.
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new EmotionPanelPresenter(this));
        presenter.add(new EditorPresenter());
        params.arguments = arguments;
        params.emotions = emotions;
        params.owner = this;
        params.keyboardPending = keyboardPending;
        presenter.create(rootView);
        presenter.bind(params);
        emotionLayout.getVisibility();
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs only while the panel is hidden, so the keyboard never replaces a panel that is
        // already shown.
        if (emotionLayout.getVisibility() != View.VISIBLE) {
            if (arguments.mShowKeyBoardFirst) {
                editText.requestFocus();
                // keyboardPending makes the poller request a layout of the input once it sees the
                // keyboard.
                keyboardPending = true;
                ViewUtils.showKeyboard(getActivity(), editText, true);
                updateEmotionButtonIcon(false);
            } else if (arguments.mShowEmojiFirst && arguments.mEnableEmotion){
                // layoutPending makes the poller lay out the input again after the panel appears;
                // mShowEmojiFirst has no effect unless emotions are enabled.
                layoutPending = true;
                focusEditText();
                setEmotionPanelVisible(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (suppressCancel) {
            suppressCancel = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes any search or match subscription still running, so its result never reaches a
        // destroyed fragment.
        this.disposables.dispose();
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Every step is inside one try block, so an exception is printed and the remaining steps
        // for this change are skipped.
        try {
            super.onTextChanged(text, start, before, count);
            if (this.searchEnabled) {
                String txt = text.toString();
                // Search runs only for text shorter than 10 characters; empty text clears
                // suggestions instead.
                if (txt.length() < 10) {
                    if (NumberFormatter.isEmpty((CharSequence) txt)) {
                        clearSuggestions();
                    } else {
                        this.lastKeyword = txt;
                        // searchEmotions compares this bracketed form with each code entry; for
                        // example, smile becomes [smile].
                        String keyword = "[" + txt + "]";


                        // Packages load lazily from the manager's type-3 bucket. When that bucket
                        // is missing, the empty list is kept, so the lookup runs again on the next
                        // change.
                        if (CollectionUtils.isEmpty(this.emotionPackages)) {
                            EmotionPackageManager manager = SingletonManager.get(EmotionPackageManager.class);
                            this.emotionPackages = manager.packagesByType != null && manager.packagesByType.containsKey(3)
                                    && manager.packagesByType.get(3) != null ? manager.packagesByType.get(3).getPackages()
                                    : Collections.EMPTY_LIST;
                        }
                        if (!CollectionUtils.isEmpty(this.emotionPackages)) {
                            // The search runs on the async scheduler and delivers its result to
                            // scheduleHide on the main thread; the subscription is kept in
                            // disposables.
                            this.disposables.add(
                                    Flowable.just(this.emotionPackages)
                                            .map(packages -> searchEmotions(keyword, packages))
                                            .subscribeOn(AppSchedulers.ASYNC)
                                            .observeOn(AppSchedulers.MAIN)
                                            .subscribe(emotionInfos -> scheduleHide(emotionInfos))
                            );
                        }
                    }
                }
            }

            // Trimmed length, so text of only spaces counts as empty. With mSendBtnPermanent the
            // button then stays visible but disabled; without it the button is hidden.
            int len = editText.getText().toString().trim().length();
            // When empty input may be sent, the button keeps the visibility set in onCreateView.
            if (!arguments.mEnableEmpty) {
                if ((len > 0) || arguments.mSendBtnPermanent) {
                    finishButton.setVisibility(View.VISIBLE);
                } else {
                    finishButton.setVisibility(View.GONE);
                }
                if ((arguments.mSendBtnPermanent)) {
                    finishButton.setEnabled(len > 0);
                }
            }

            if (!arguments.mSingleLine) {
                lineCount = editText.getLineCount();
                // The scrollbar appears only beyond six lines; single-line editors skip the line
                // count.
                if (lineCount > 6) {
                    editText.setVerticalScrollBarEnabled(true);
                } else {
                    editText.setVerticalScrollBarEnabled(false);
                }
            }
            // The '@' check below needs mEnableInputAt and is skipped once after an initial "@".
            if (!arguments.mEnableInputAt) {
                return;
            }
            if (skipNextAt) {
                skipNextAt = false;
                return;
            }
            String textStr = text != null ? text.toString() : "";
            // Only single-character insertions are checked, using the character at start. Typing @
            // after "hi" gives start 2 and count 1, so last is "@"; pasting several characters
            // leaves last empty.
            String last = textStr.length() > 0 && count == 1 ? textStr.substring(start, start + 1) : "";
            if ("@".equals(last) || "＠".equals(last)) {
                atTyped = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers the emotions of all packages. For each code position from 0 up to codeLength, it
     * adds every emotion whose code list holds the keyword at that position, skipping packages
     * already matched. Each package therefore gives at most one emotion, and earlier positions
     * come first. Example: package B's emotion has [smile] at position 0 and package A's has it at
     * position 1, so the result is B, then A.
     */
    private List<EmotionInfo> searchEmotions(String keyword, List<EmotionPackage> emotionPackages) {
        List<EmotionInfo> matches = new ArrayList<>();
        List<EmotionInfo> temp = new ArrayList<>();
        for (EmotionPackage aPkg : emotionPackages)
            temp.addAll(aPkg.getMEmotions());
        //编码深度
        if (codeLength == -1) {
            codeLength = maxCodeCount(temp);
        }
        //已匹配的表情包不再重复添加
        List<String> existed = new ArrayList<>();
        //根据编码从前到后遍历
        for (int index = 0; index < codeLength; ++index) {
            for (EmotionInfo info : temp) {
                if (!existed.contains(info.mEmotionPackageId)) {
                    if (info.mEmotionCode != null) {
                        for (EmotionInfo.EmotionCode code : info.mEmotionCode) {
                            // Code lists shorter than the current position are skipped, and the
                            // first matching code ends the check for this emotion.
                            if (code.mCode != null && index < code.mCode.size()) {
                                if (keyword.equals(code.mCode.get(index))) {
                                    matches.add(info);
                                    existed.add(info.mEmotionPackageId);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return matches;
    }

    /**
     * Largest size of any non-null code list; sizes 2 and 3 give 3. With no codes it returns 0,
     * and the search loop then never runs.
     */
    private static int maxCodeCount(List<EmotionInfo> emotions) {
        int count = 0;
        for (EmotionInfo info : emotions) {
            if (info.mEmotionCode != null) {
                for (EmotionInfo.EmotionCode code : info.mEmotionCode) {
                    if (code.mCode != null) {
                        count = Math.max(count, code.mCode.size());
                    }
                }
            }
        }
        return count;
    }

    private void clearSuggestions() {
        List<EmojiData> matchedEmotions = new ArrayList<>();
    }


    /**
     * Height of the bar under the input (divider plus operation row); the poller subtracts it to
     * find the space the keyboard takes.
     */
    final int getPanelHeight() {
        return divider.getHeight() + operationLayout.getHeight();
    }

    /**
     * Finish-button path, which does nothing while the button is hidden. With mOnlyShowKwaiEmoji
     * and a callback, emojis are matched asynchronously first; otherwise the current emotions list
     * is used as it is.
     */
    public final void submit() {
        if (finishButton.getVisibility() != View.VISIBLE) {
            return;
        }
        String inputText = NumberFormatter.getText(editText).toString();
        if (arguments.mOnlyShowKwaiEmoji && getCallback() != null) {
            submitMatched(inputText, false);
        } else {
            submitText(inputText);
        }
    }

    /**
     * Adds sticker info for each emotion that has an image and whose code occurs in the text, once
     * per emotion however often it occurs. The first SubmitResult flag is false for sent text or
     * an allowed empty text, and true for empty text that is not allowed.
     */
    private void submitText(String inputText) {
        List<ClientContent.StickerInfoPackage> matchedEmotions = new ArrayList<>();

        for (EmojiData e : this.emotions) {
            if ((e.imageName != null) && (inputText.contains(e.code))) {
                matchedEmotions.add(e.toStickerInfo());
            }
        }
        if (!TextUtils.isEmpty(inputText)) {
            if (getCallback() != null) {
                getCallback().onSubmit(new BaseEditorFragment.SubmitResult(false, inputText, editText.getExtraData(), matchedEmotions));
            }
        } else if (arguments.mEnableEmpty) {
            if (getCallback() != null) {
                getCallback().onSubmit(new BaseEditorFragment.SubmitResult(false, "", Collections.emptyList()));
            }
        } else if (getCallback() != null) {
            getCallback().onSubmit(new BaseEditorFragment.SubmitResult(true, "", Collections.emptyList()));
        }
        if (arguments.mDismissAfterEntryComplete) {
            dismiss();
        } else {
            // Resetting keeps the dialog open for another entry; the button is hidden unless it is
            // permanent.
            editText.setText("");
            if (!arguments.mSendBtnPermanent) {
                finishButton.setVisibility(View.GONE);
            }
            emotions.clear();
        }
    }

    /**
     * Used when leaving the editor, from a placeholder tap or a hidden keyboard. Each path leads
     * to submitAndDismiss, so the first SubmitResult flag is true.
     */
    @Override
    protected final void submitEditor() {
        String inputText = NumberFormatter.getText(editText).toString();
        if (arguments.mOnlyShowKwaiEmoji && getCallback() != null) {
            submitMatched(inputText, true);
        } else {
            submitAndDismiss(inputText);
        }
    }

    /**
     * Sends the text with flag true and sticker info for matched emotions, then dismisses even
     * when there is no callback.
     */
    private void submitAndDismiss(String inputText) {
        if (getCallback() != null) {
            List<ClientContent.StickerInfoPackage> matchedEmotions = new ArrayList<>();

            for (EmojiData e : this.emotions) {
                if (e.imageName != null && inputText.contains(e.code)) {
                    matchedEmotions.add(e.toStickerInfo());
                }
            }
            getCallback().onSubmit(new BaseEditorFragment.SubmitResult(true, inputText, editText.getExtraData(), matchedEmotions));
        }
        dismiss();
    }

    // Collects the emojis contained in the text before submitting it
    private void submitMatched(String inputText, boolean dismiss) {
        // Empty text needs no matching and goes straight to the chosen submit path.
        if (NumberFormatter.isEmpty((CharSequence) inputText)) {
            if (dismiss) {
                submitAndDismiss(inputText);
            } else {
                submitText(inputText);
            }
            return;
        }
        // Unlike submitText, this keeps one entry per occurrence, so an emoji used three times
        // yields three entries. The subscription is added to disposables.
        this.disposables.add(Observable.fromIterable(SingletonManager.get(EmotionCache.class).getEmotions())
                .subscribeOn(AppSchedulers.ASYNC)
                .filter(emoji -> containsEmoji(inputText, emoji))
                .flatMap(emoji -> findOccurrences(inputText, emoji))
                .toList()
                .flatMapObservable(lists -> flatten(lists))
                .observeOn(AppSchedulers.MAIN)
                .subscribe(matched -> onEmojisMatched(dismiss, inputText, matched)));
    }

    private static boolean containsEmoji(String inputText, EmojiData emoji) {
        return emoji.imageName != null && inputText.contains(emoji.code);
    }

    private static ObservableSource<List<EmojiData>> findOccurrences(String inputText, EmojiData emoji) {
        // Each '[' is escaped so a code like [a] matches as literal text rather than as a
        // character class. The list gets one entry per non-overlapping match, so "[a]x[a]" gives
        // two.
        Matcher matcher = Pattern.compile(emoji.code.replace("[", "\\[")).matcher(inputText);
        List<EmojiData> matchList = new ArrayList<>();
        while (matcher.find()) {
            matchList.add(emoji);
        }
        return Observable.just(matchList);
    }

    /**
     * Joins the per-emoji lists, in order, into one list for onEmojisMatched.
     */
    private static ObservableSource<List<EmojiData>> flatten(List<List<EmojiData>> lists) {
        List<EmojiData> flattened = new ArrayList<>();
        for (List<EmojiData> list : lists) {
            flattened.addAll(list);
        }
        return Observable.just(flattened);
    }

    /**
     * Replaces the shared emotions list with the list of occurrences, then submits using it.
     */
    private void onEmojisMatched(boolean dismiss, String inputText, List<EmojiData> matched) {
        emotions.clear();
        emotions.addAll(matched);
        if (dismiss) {
            submitAndDismiss(inputText);
        } else {
            submitText(inputText);
        }
    }

    /**
     * Opening the panel hides the keyboard and shows the panel after 300 ms; keyboardAnimating
     * tells the poller that the keyboard closed for a switch, not a cancel. Closing the panel
     * hides it and brings the keyboard back; if focus was not taken, focusEditText forces it and
     * the keyboard opens after 10 ms. Exceptions are ignored.
     */
    public final void toggleEmotionPanel(boolean showEmotionPanel) {
        try {
            if (showEmotionPanel) {
                ViewUtils.hideKeyboard(getDialog().getWindow());
                keyboardAnimating = true;
                ThreadHelper.runOnUiThreadDelayed(this::showEmotionPanelIfHidden, 300L);
            } else {
                setEmotionPanelVisible(false);
                editText.requestFocus();
                if (editText.hasFocus()) {
                    keyboardPending = true;
                    ViewUtils.showKeyboard(getActivity(), editText, false);
                } else {
                    focusEditText();
                    keyboardPending = true;
                    ViewUtils.showKeyboardDelayed(getActivity(), editText, 10);
                }
            }
        } catch (Exception ignore) {
        }

    }

    private void showEmotionPanelIfHidden() {
        // Skips the show if the panel is no longer GONE when the delay ends.
        if (emotionLayout.getVisibility() == View.GONE) {
            setEmotionPanelVisible(true);
        }
    }

    final void setEmotionPanelVisible(boolean visible) {
        // A panel that has never been laid out takes the last measured keyboard height, so it
        // fills the keyboard's space.
        if (emotionLayout.getHeight() == 0 && keyboardHeight != 0) {
            emotionLayout.getLayoutParams().height = this.keyboardHeight;
        }
        emotionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The icon update reads resources, which needs the fragment to be attached.
        if (!isAdded()) {
            return;
        }
        updateEmotionButtonIcon(visible);
    }

    private void updateEmotionButtonIcon(boolean visible){
        // While the panel shows, the button offers the keyboard icon; otherwise it shows an emoji
        // icon chosen by mEmotionButtonAtLeftStyle.
        emotionButton.setImageDrawable(getResources().getDrawable(visible ? AppResources.drawable.button_detail_keyboard_light : (arguments.mEmotionButtonAtLeftStyle ? AppResources.drawable.detail_icon_emoji_light : AppResources.drawable.chat_icon_emoji_light)));
    }

    /**
     * Forces focusability and puts the caret at the end of the text; an out-of-range selection is
     * printed and ignored.
     */
    private void focusEditText() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        try {
            if (editText.getText() != null) {
                editText.setSelection(editText.getText().length());
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For the two models matched by Build.MODEL, it requires that the activity's system UI
        // flags have both bits tested below and that ViewUtils.isSoftKeyHidden returns false. It
        // then sets the window attribute field keepFullScreen to 1 by reflection; any failure is
        // printed.
        try {
            // Keeps the dialog full screen on these vivo models
            if (!NumberFormatter.isEmpty((CharSequence) Build.MODEL)) {
                if (Build.MODEL.contains("vivo X21") || Build.MODEL.contains("vivo Y83")) {
                    Activity activity = getActivity();
                    boolean shouldKeepFullScreen = false;
                    if (VersionUtils.isSupported()) {
                        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                        boolean isFullScreen = (systemUiVisibility & 1024) == 1024;
                        boolean layoutStable = (systemUiVisibility & 256) == 256;
                        boolean hasNotSoftKey = ViewUtils.isSoftKeyHidden(activity);
                        shouldKeepFullScreen = isFullScreen && layoutStable && !hasNotSoftKey;
                    }
                    if (shouldKeepFullScreen) {
                        ReflectionUtils.setField(this.getDialog().getWindow().getAttributes(), "keepFullScreen", 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleHide(List<EmotionInfo> matchedEmotions) {
        // Restarts the 5-second timer for message 1, so only the timer from the latest search
        // result fires.
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, 5000);
    }

    /**
     * Values passed to the presenters in bind; emotions is the fragment's own list, not a copy.
     */
    public static class EditorParams {
        BaseEditorFragment.Arguments arguments;
        EmojiEditorFragment owner;
        boolean keyboardPending;
        List<EmojiData> emotions;
    }
}
