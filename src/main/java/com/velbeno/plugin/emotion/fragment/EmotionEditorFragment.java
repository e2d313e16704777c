/*
 * Runs a text editor dialog with a switchable emotion panel, a send button and optional @ and left
 * buttons, and reports what was typed to the listener as a SendResult. onCreateView wires the
 * views from config and binds the emotion presenters to a shared EditorState. A one-shot pre-draw
 * listener then starts polling the content layout's position on the main handler to learn the
 * keyboard height. setEmotionPanelShown reuses that height so the panel takes the keyboard's
 * place. Text changes drive the send button, the scrollbar, @ detection and, when suggestions are
 * on, a background search of emotion codes. Sending goes either straight to the listener or first
 * through an off-main-thread scan of the text for sticker keywords that rebuilds the shared
 * stickers list.
 */
package com.velbeno.plugin.emotion.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.async.AppSchedulers;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.widget.DebouncedClickListener;
import com.velbeno.plugin.emotion.panel.callback.EmotionEditorCallback;
import com.velbeno.plugin.emotion.manager.EmotionPackageManager;
import com.velbeno.plugin.emotion.manager.StickerManager;
import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.data.EmotionSticker;
import com.velbeno.plugin.emotion.presenter.EditorPresenter;
import com.velbeno.plugin.emotion.presenter.EmotionPresenter;
import com.velbeno.plugin.emotion.widget.EmojiEditText;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.VersionUtils;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.reflect.ReflectionUtils;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Depends on BaseEditorFragment for config, the listener, keyboardShown, keyboardHeight,
 * layoutPending, skipNextUp and dismiss; these are read and written both here and by the nested
 * listener classes.
 */
public final class EmotionEditorFragment extends BaseEditorFragment implements EmotionEditorCallback {
    private List<EmotionPackage> emotionPackages;
    /**
     * Checked by the layout poller before it auto-submits on keyboard hide; onResume clears it.
     */
    boolean resumePending;
    private int lineCount;
    /**
     * The content layout's y from the previous poll; an unchanged value tells the poller the
     * layout has settled.
     */
    int lastContentTop;
    /**
     * Set when the user asks for the emotion panel. The poller shows the panel once the keyboard
     * is gone and then clears the flag. While the flag is set it also blocks the auto-submit on
     * keyboard hide.
     */
    boolean keyboardSwitching;
    protected EmojiEditText editText;
    View contentLayout;
    View rootView;
    private View divider;
    private View sendButton;
    private View placeholder;
    private View operationLayout;
    private ImageButton emotionButton;
    View emotionLayout;
    /**
     * Only index 1 is written, with the content layout's y on the first pre-draw.
     */
    final int[] windowLocation = new int[2];
    /**
     * -1 means not yet computed; filterEmotions fills it once and keeps it for every later search.
     */
    int maxCodeCount = -1;
    private boolean suggestEnabled = false;
    private int mode = -1;
    private String lastText = "";
    /**
     * Shared by reference with the presenters through EditorState and replaced by the sticker
     * scan; cleared in onCreateView and after a send that keeps the editor open.
     */
    List<EmotionSticker> stickers = new ArrayList<>();
    /**
     * Set when a single @ or full-width ＠ is typed.
     */
    private boolean atPending = false;
    /**
     * When true, @ detection is skipped for the next text change only; set when the initial text
     * is exactly @.
     */
    private boolean skipAtDetection = false;

    /**
     * State handed to the presenters in onCreateView; keyboardShown is copied by value at bind
     * time, while stickers is the fragment's own list object.
     */
    public static class EditorState {
        Arguments arguments;
        EmotionEditorFragment fragment;
        boolean keyboardShown;
        List<EmotionSticker> stickers;
    }

    /**
     * Creates the fragment with the given mode and with suggestions switched off.
     */
    public static EmotionEditorFragment newInstance(int mode, boolean enableSuggestion) {
        EmotionEditorFragment emotionEditorFragment = new EmotionEditorFragment();
        emotionEditorFragment.suggestEnabled = false;
        emotionEditorFragment.mode = mode;
        return emotionEditorFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached to the parent here, because the fragment returns the view itself.
        this.rootView = layoutInflater.inflate(R.layout.emotion_editor, viewGroup, false);
        this.stickers.clear();
        this.contentLayout = this.rootView.findViewById(R.id.content_layout);
        // The slide theme uses its own finish button. Whichever button is picked becomes
        // sendButton and the other is hidden.
        if (this.config.mTheme == R.style.Kwai_Theme_FloatEdit_Black_Slide) {
            this.sendButton = this.rootView.findViewById(R.id.finish_button_slide);
            this.sendButton.setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.finish_button).setVisibility(View.GONE);
        } else {
            this.sendButton = this.rootView.findViewById(R.id.finish_button);
            this.rootView.findViewById(R.id.finish_button_slide).setVisibility(View.GONE);
        }
        this.sendButton.setEnabled(true);
        this.sendButton.setOnClickListener(new SendClickListener(this));
        // A resource id of 0 or less means no override.
        if (this.config.mFinishButtonBackgroundResId > 0) {
            this.sendButton.setBackgroundResource(this.config.mFinishButtonBackgroundResId);
        }
        if (this.config.mFinishButtonTextColorResId > 0) {
            ((Button) this.sendButton).setTextColor(ScreenUtils.getColor(this.config.mFinishButtonTextColorResId));
        }
        // Starts visible only when empty text may be sent or the button is permanent; otherwise
        // onTextChanged shows it once non-blank text exists.
        if (this.config.mEnableEmpty || this.config.mSendBtnPermanent) {
            this.sendButton.setVisibility(View.VISIBLE);
        } else {
            this.sendButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.config.mFinishButtonText)) {
            ((Button) this.sendButton).setText(this.config.mFinishButtonText);
        }
        this.emotionButton = (ImageButton) this.rootView.findViewById(R.id.emotion_button);
        this.editText = (EmojiEditText) this.rootView.findViewById(R.id.editor);
        // One-shot listener that starts the keyboard-height polling after the first layout.
        this.contentLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
        if (this.config.mInputBackgroundResId > 0) {
            this.editText.setBackgroundResource(this.config.mInputBackgroundResId);
        }
        this.emotionLayout = this.rootView.findViewById(R.id.emotionLayout);
        this.divider = this.rootView.findViewById(R.id.divider);
        this.operationLayout = this.rootView.findViewById(R.id.operation_layout);
        this.placeholder = this.rootView.findViewById(R.id.placeholder);
        // Touches on the placeholder are forwarded to the activity, and a finger lift there
        // submits the text.
        this.placeholder.setOnTouchListener(new TouchListener(this));
        if (this.config.mEnableEmotion) {
            this.emotionButton.setOnClickListener(new EmotionButtonClickListener(this));
        } else {
            this.emotionButton.setVisibility(View.GONE);
            // Without the emotion button, the finish wrapper gets the default margin on both
            // sides.
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.margin_default);
            this.rootView.findViewById(R.id.finish_button_wrapper).setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        }
        if (this.config.mEnableAtFriends) {
            this.rootView.findViewById(R.id.at_button).setOnClickListener(new AtButtonClickListener(this));
        } else {
            this.rootView.findViewById(R.id.at_button).setVisibility(View.GONE);
            // Without the @ button, the edit text gains 10 dp of extra left padding.
            this.editText.setPadding(this.editText.getPaddingLeft() + ViewUtils.dip2px(GifshowApp.getAppContext(), 10.0f), this.editText.getPaddingTop(), this.editText.getPaddingRight(), this.editText.getPaddingBottom());
        }
        if (this.config.mShowLeftBtn) {
            ImageButton imageButton = (ImageButton) this.rootView.findViewById(R.id.left_button);
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setImageDrawable(this.leftButtonIcon);
            imageButton.setOnClickListener(new LeftButtonClickListener(this));
        } else {
            this.rootView.findViewById(R.id.left_button).setVisibility(View.GONE);
        }
        if (this.initialText != null) {
            this.skipAtDetection = "@".equals(this.initialText.toString());
        }
        // Both presenters share one EditorState; create must run on the root view before bind.
        PresenterV2 presenterV2 = new PresenterV2();
        presenterV2.add(new EmotionPresenter(this));
        presenterV2.add(new EditorPresenter());
        EditorState editorState = new EditorState();
        editorState.arguments = this.config;
        editorState.stickers = this.stickers;
        editorState.fragment = this;
        editorState.keyboardShown = this.keyboardShown;
        presenterV2.create(this.rootView);
        presenterV2.bind(editorState);
        this.emotionLayout.getVisibility();
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the initial input mode only if the panel is not already visible; keyboard-first
        // takes precedence over emoji-first.
        if (this.emotionLayout.getVisibility() != View.VISIBLE) {
            if (this.config.mShowKeyBoardFirst) {
                this.editText.requestFocus();
                this.keyboardShown = true;
                ViewUtils.toggleSoftInput(getActivity(), this.editText, true);
                updateEmotionButtonIcon(false);
            } else if (this.config.mShowEmojiFirst && this.config.mEnableEmotion) {
                // Makes the poller request a layout of the edit text the next time it sees a
                // settled position.
                this.layoutPending = true;
                focusInput();
                setEmotionPanelShown(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.resumePending) {
            this.resumePending = false;
        }
    }
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes pending suggestion searches and sticker scans so their results no longer reach this fragment;
        // CompositeDisposable.clear leaves the container usable.
        this.disposables.clear();
    }

    /**
     * Runs on every edit in this order: optional suggestion search, send button state, scrollbar,
     * then @ detection. Any exception is printed and swallowed, so a failing step skips the
     * remaining ones without breaking typing.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            super.onTextChanged(charSequence, start, before, count);
            if (this.suggestEnabled) {
                String text = charSequence.toString();
                // Only texts shorter than 10 characters are searched. The whole text, wrapped in
                // square brackets, is matched as a code, e.g. smile becomes [smile].
                if (text.length() < 10) {
                    if (NumberFormatter.isEmpty(text)) {
                        resetSuggestions();
                    } else {
                        this.lastText = text;
                        final String code = "[" + text + "]";
                        // Packages are loaded lazily from the group stored under key 3. A missing
                        // map, key or group yields an empty list, so the lookup repeats on later
                        // edits until packages exist.
                        if (CollectionUtils.isEmpty(this.emotionPackages)) {
                            EmotionPackageManager emotionPackageManager = SingletonManager.get(EmotionPackageManager.class);
                            this.emotionPackages = (emotionPackageManager.packagesByType == null || !emotionPackageManager.packagesByType.containsKey(Integer.valueOf(3)) || emotionPackageManager.packagesByType.get(Integer.valueOf(3)) == null) ? Collections.EMPTY_LIST : emotionPackageManager.packagesByType.get(Integer.valueOf(3)).getPackages();
                        }
                        if (!CollectionUtils.isEmpty(this.emotionPackages)) {
                            // The filter runs on the background scheduler, and its result is
                            // delivered on the main scheduler.
                            Flowable<List<EmotionInfo>> flowable = Flowable.just(this.emotionPackages).map(new Function<List<EmotionPackage>, List<EmotionInfo>>() {
                                @Override
                                public List<EmotionInfo> apply(List<EmotionPackage> list) {
                                    return EmotionEditorFragment.this.filterEmotions(code, list);
                                }
                            });
                            Scheduler subscribeScheduler = AppSchedulers.ASYNC;
                            ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
                            // requestOn is false only for a FlowableCreate source; this source is
                            // a mapped just, so it is true.
                            boolean requestOn = !(flowable instanceof FlowableCreate);
                            ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
                            flowable = RxJavaPlugins.onAssembly(new FlowableSubscribeOn<>(flowable, subscribeScheduler, requestOn));
                            Scheduler observeScheduler = AppSchedulers.MAIN;
                            int bufferSize = Flowable.bufferSize();
                            ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
                            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                            flowable = RxJavaPlugins.onAssembly(new FlowableObserveOn<>(flowable, observeScheduler, false, bufferSize));
                            Consumer<List<EmotionInfo>> onNext = new Consumer<List<EmotionInfo>>() {
                                @Override
                                public void accept(List<EmotionInfo> list) {
                                    // Each result restarts the 5-second suggestion reset timer.
                                    EmotionEditorFragment.this.scheduleDismiss(list);
                                }
                            };
                            // Errors reach an empty consumer and are dropped; RequestMax makes the
                            // subscriber request an unbounded amount.
                            Consumer onError = Functions.emptyConsumer();
                            Action onComplete = Functions.EMPTY_ACTION;
                            FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
                            ObjectHelper.requireNonNull(onNext, "onNext is null");
                            ObjectHelper.requireNonNull(onError, "onError is null");
                            ObjectHelper.requireNonNull(onComplete, "onComplete is null");
                            ObjectHelper.requireNonNull(requestMax, "onSubscribe is null");
                            LambdaSubscriber<List<EmotionInfo>> lambdaSubscriber = new LambdaSubscriber<>(onNext, onError, onComplete, requestMax);
                            flowable.subscribe(lambdaSubscriber);
                            // Tracked so onDestroy can dispose it.
                            this.disposables.add(lambdaSubscriber);
                        }
                    }
                }
            }
            // Length after trimming, so whitespace-only text counts as empty: "  " gives 0.
            int length = this.editText.getText().toString().trim().length();
            // When empty sends are allowed, visibility is left as onCreateView set it.
            if (!this.config.mEnableEmpty) {
                if (length <= 0 && !this.config.mSendBtnPermanent) {
                    this.sendButton.setVisibility(View.GONE);
                } else {
                    this.sendButton.setVisibility(View.VISIBLE);
                }
                // A permanent button stays visible but is enabled only for non-blank text.
                if (this.config.mSendBtnPermanent) {
                    this.sendButton.setEnabled(length > 0);
                }
            }
            if (!this.config.mSingleLine) {
                this.lineCount = this.editText.getLineCount();
                // More than 6 lines turns the vertical scrollbar on; 6 or fewer turn it off.
                if (this.lineCount > 6) {
                    this.editText.setVerticalScrollBarEnabled(true);
                } else {
                    this.editText.setVerticalScrollBarEnabled(false);
                }
            }
            if (this.config.mEnableInputAt) {
                if (this.skipAtDetection) {
                    this.skipAtDetection = false;
                } else {
                    String content = "";
                    if (charSequence != null) {
                        content = charSequence.toString();
                    }
                    String inserted;
                    // Only a single-character insertion counts, and that character sits at start.
                    // Pasting "a@" (count 2) therefore does not set atPending.
                    if (content.length() <= 0 || count != 1) {
                        inserted = "";
                    } else {
                        inserted = content.substring(start, start + 1);
                    }
                    if ("@".equals(inserted) || "＠".equals(inserted)) {
                        this.atPending = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Main-thread handler shared with the layout poller; message 1 resets suggestions, and any
     * other message goes to default handling.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            if (message.what == 1) {
                EmotionEditorFragment.this.resetSuggestions();
            } else {
                super.handleMessage(message);
            }
        }
    };

    /**
     * Flattens the emotions of all packages, then matches str against their code lists; the result
     * keeps the order in which matches were found.
     */
    private List<EmotionInfo> filterEmotions(String str, List<EmotionPackage> list) {
        List<EmotionInfo> result = new ArrayList<>();
        List<EmotionInfo> emotions = new ArrayList<>();
        for (EmotionPackage emotionPackage : list) {
            emotions.addAll(emotionPackage.getMEmotions());
        }
        // Computed from the first list searched, so later lists are only scanned up to that many
        // code positions.
        if (this.maxCodeCount == -1) {
            this.maxCodeCount = maxCodeCount(emotions);
        }
        // At most one emotion per package is suggested
        List matchedPackageIds = new ArrayList<>();
        // Round i compares the i-th code of every emotion. Example: str [smile], emotion A of
        // package 1 with codes [grin],[smile], and emotion B of package 1 with [smile]. Round 0
        // picks B, and round 1 skips A because package 1 is taken.
        for (int i = 0; i < this.maxCodeCount; i++) {
            for (EmotionInfo emotionInfo : emotions) {
                if (!matchedPackageIds.contains(emotionInfo.mEmotionPackageId) && emotionInfo.mEmotionCode != null) {
                    for (EmotionInfo.EmotionCode emotionCode : emotionInfo.mEmotionCode) {
                        // Null code lists and lists with no i-th entry are skipped instead of
                        // failing.
                        if (emotionCode.mCode != null && i < emotionCode.mCode.size() && str.equals(emotionCode.mCode.get(i))) {
                            result.add(emotionInfo);
                            matchedPackageIds.add(emotionInfo.mEmotionPackageId);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Longest code list among all emotions, or 0 when the list is empty or no emotion has codes;
     * e.g. code lists of sizes 2 and 3 give 3.
     */
    static int maxCodeCount(List<EmotionInfo> list) {
        int i = 0;
        for (EmotionInfo emotionInfo : list) {
            if (emotionInfo.mEmotionCode != null) {
                int max = i;
                for (EmotionInfo.EmotionCode emotionCode : emotionInfo.mEmotionCode) {
                    if (emotionCode.mCode != null) {
                        max = Math.max(max, emotionCode.mCode.size());
                    }
                }
                i = max;
            }
        }
        return i;
    }

    private void resetSuggestions() {
        new ArrayList<>();
    }

    /**
     * The layout poller subtracts this from the space below the content's top to get the space
     * under the editor.
     */
    int getTopOffset() {
        return this.divider.getHeight() + this.operationLayout.getHeight();
    }

    /**
     * Send-button path that never dismisses by itself. It does nothing while the button is hidden,
     * so blank text goes out only if empty sends or a permanent button keep it visible. The
     * sticker scan runs first only when mOnlyShowKwaiEmoji is on and a listener exists.
     */
    public void sendInput() {
        if (this.sendButton.getVisibility() != View.VISIBLE) {
            return;
        }
        String charSequence = NumberFormatter.getText(this.editText).toString();
        if (!this.config.mOnlyShowKwaiEmoji || getListener() == null) {
            sendMessage(charSequence);
        } else {
            sendWithKwaiEmoji(charSequence, false);
        }
    }

    /**
     * Reports one sticker entry per element of stickers that has an icon and whose keyword occurs
     * in the text, so a sticker listed twice is reported twice.
     */
    private void sendMessage(String obj) {
        List<ClientContent.StickerInfoPackage> arrayList = new ArrayList<>();
        for (EmotionSticker emotionSticker : this.stickers) {
            if (emotionSticker.icon != null && obj.contains(emotionSticker.keyword)) {
                arrayList.add(emotionSticker.toStickerInfo());
            }
        }
        // Non-empty text is sent with its emotion marks and stickers. Empty text is sent as an
        // empty result whose first flag is false when empty sends are allowed and true otherwise.
        if (!TextUtils.isEmpty(obj)) {
            if (getListener() != null) {
                getListener().onSend(new SendResult(false, obj, this.editText.getEmotionMarks(), arrayList));
            }
        } else if (this.config.mEnableEmpty) {
            if (getListener() != null) {
                getListener().onSend(new SendResult(false, "", Collections.emptyList()));
            }
        } else if (getListener() != null) {
            getListener().onSend(new SendResult(true, "", Collections.emptyList()));
        }
        // Without dismissal, the editor is reset for the next entry.
        if (this.config.mDismissAfterEntryComplete) {
            dismiss();
            return;
        }
        this.editText.setText("");
        if (!this.config.mSendBtnPermanent) {
            this.sendButton.setVisibility(View.GONE);
        }
        this.stickers.clear();
    }

    @Override
    protected void submitText() {
        String charSequence = NumberFormatter.getText(this.editText).toString();
        if (!this.config.mOnlyShowKwaiEmoji || getListener() == null) {
            sendAndDismiss(charSequence);
        } else {
            sendWithKwaiEmoji(charSequence, true);
        }
    }

    /**
     * Dismisses even without a listener; the result always carries true as its first flag.
     */
    private void sendAndDismiss(String obj) {
        if (getListener() != null) {
            List<ClientContent.StickerInfoPackage> arrayList = new ArrayList<>();
            for (EmotionSticker emotionSticker : this.stickers) {
                if (emotionSticker.icon != null && obj.contains(emotionSticker.keyword)) {
                    arrayList.add(emotionSticker.toStickerInfo());
                }
            }
            getListener().onSend(new SendResult(true, obj, this.editText.getEmotionMarks(), arrayList));
        }
        dismiss();
    }

    @SuppressLint({"CheckResult"})
    private void sendWithKwaiEmoji(String str, final boolean dismissAfter) {
        if (NumberFormatter.isEmpty(str)) {
            if (dismissAfter) {
                sendAndDismiss(str);
            } else {
                sendMessage(str);
            }
            return;
        }
        final String text = str;
        // Collects every occurrence of a known sticker keyword in the text
        this.disposables.add(Observable.fromIterable(SingletonManager.get(StickerManager.class).getStickers()).subscribeOn(AppSchedulers.ASYNC).filter(new Predicate<EmotionSticker>() {
            @Override
            public boolean test(EmotionSticker emotionSticker) {
                return emotionSticker.icon != null && text.contains(emotionSticker.keyword);
            }
        }).flatMap(new Function<EmotionSticker, ObservableSource<List<EmotionSticker>>>() {
            @Override
            public ObservableSource<List<EmotionSticker>> apply(final EmotionSticker emotionSticker) {
                // Only [ is escaped, so a keyword such as [hi] matches literally. Each find adds
                // the sticker once, so "[hi] ok [hi]" yields two entries.
                Matcher matcher = Pattern.compile(emotionSticker.keyword.replace("[", "\\[")).matcher(text);
                List<EmotionSticker> matches = new ArrayList<>();
                while (matcher.find()) {
                    matches.add(emotionSticker);
                }
                return Observable.just(matches);
            }
        }).toList().flatMapObservable(new Function<List<List<EmotionSticker>>, ObservableSource<List<EmotionSticker>>>() {
            @Override
            public ObservableSource<List<EmotionSticker>> apply(List<List<EmotionSticker>> list) {
                List<EmotionSticker> merged = new ArrayList<>();
                for (List<EmotionSticker> part : list) {
                    merged.addAll(part);
                }
                return Observable.just(merged);
            }
        }).observeOn(AppSchedulers.MAIN).subscribe(new Consumer<List<EmotionSticker>>() {
            @Override
            public void accept(List<EmotionSticker> list) {
                // Replaced rather than appended, so stickers from an earlier scan never leak into
                // this send.
                EmotionEditorFragment.this.stickers.clear();
                EmotionEditorFragment.this.stickers.addAll(list);
                if (dismissAfter) {
                    EmotionEditorFragment.this.sendAndDismiss(text);
                } else {
                    EmotionEditorFragment.this.sendMessage(text);
                }
            }
        }));
    }

    /**
     * true switches from the keyboard to the panel: it marks keyboardSwitching so the poller opens
     * the panel once the keyboard is gone, and as a fallback opens it after 300 ms if it is still
     * GONE. false hides the panel, brings the keyboard back and sets keyboardShown so the poller
     * relayouts once it sees the keyboard. Exceptions are ignored.
     */
    public void setKeyboardVisible(boolean showEmotionPanel) {
        try {
            if (showEmotionPanel) {
                ViewUtils.adjustForKeyboard(getDialog().getWindow());
                this.keyboardSwitching = true;
                ThreadHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EmotionEditorFragment.this.showPanelIfHidden();
                    }
                }, 300L);
                return;
            }
            setEmotionPanelShown(false);
            this.editText.requestFocus();
            // With focus the keyboard is toggled at once; otherwise focus is forced and the
            // keyboard is shown after 10 ms.
            if (this.editText.hasFocus()) {
                this.keyboardShown = true;
                ViewUtils.toggleSoftInput(getActivity(), this.editText, false);
            } else {
                focusInput();
                this.keyboardShown = true;
                ViewUtils.showSoftInputDelayed(getActivity(), this.editText, 10);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only GONE counts as hidden, so an INVISIBLE panel is left alone.
     */
    private void showPanelIfHidden() {
        if (this.emotionLayout.getVisibility() == View.GONE) {
            setEmotionPanelShown(true);
        }
    }

    public void setEmotionPanelShown(boolean shown) {
        // Before its first layout the panel has height 0; sizing it to the measured keyboard
        // height makes it fill the space the keyboard leaves.
        if (this.emotionLayout.getHeight() == 0 && this.keyboardHeight != 0) {
            this.emotionLayout.getLayoutParams().height = this.keyboardHeight;
        }
        this.emotionLayout.setVisibility(shown ? 0 : 8);
        // getResources needs the fragment attached, so the icon is updated only while added.
        if (isAdded()) {
            updateEmotionButtonIcon(shown);
        }
    }

    private void updateEmotionButtonIcon(boolean panelShown) {
        // With the panel open the button shows the keyboard icon; otherwise it shows one of two
        // emoji icons, chosen by mEmotionButtonAtLeftStyle.
        this.emotionButton.setImageDrawable(getResources().getDrawable(panelShown ? R.drawable.button_detail_keyboard_light : this.config.mEmotionButtonAtLeftStyle ? R.drawable.detail_icon_emoji_light : R.drawable.chat_icon_emoji_light));
    }

    /**
     * Makes the edit text focusable and places the caret after the last character; an
     * IndexOutOfBoundsException from setSelection is printed and ignored.
     */
    private void focusInput() {
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.requestFocus();
        try {
            if (this.editText.getText() != null) {
                this.editText.setSelection(this.editText.getText().length());
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        try {
            if (!NumberFormatter.isEmpty(Build.MODEL) && (Build.MODEL.contains("vivo X21") || Build.MODEL.contains("vivo Y83"))) {
                Activity activity = getActivity();
                boolean keepFullScreen = VersionUtils.isSupported() && (activity.getWindow().getDecorView().getSystemUiVisibility() & 1280) == 1280 && !ViewUtils.isNavigationBarHidden(activity);
                if (keepFullScreen) {
                    ReflectionUtils.setField(getDialog().getWindow().getAttributes(), "keepFullScreen", Integer.valueOf(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounces resets: each call drops any pending message 1 and posts a new one, so
     * resetSuggestions runs 5000 ms after the last result.
     */
    private void scheduleDismiss(List<EmotionInfo> list) {
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, 5000L);
    }

    /**
     * Forwards a send-button click to sendInput, which checks the button's visibility and chooses the
     * send path.
     */
    static final class SendClickListener implements View.OnClickListener {
        final EmotionEditorFragment fragment;

        SendClickListener(EmotionEditorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            this.fragment.sendInput();
        }
    }

    /**
     * Starts keyboard tracking once: on the content layout's first pre-draw it unregisters itself,
     * records the layout's y in windowLocation[1], and posts the poller after 100 ms. It also hooks
     * the edit text's layout changes to restart that same poller instance.
     */
    static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        final EmotionEditorFragment fragment;

        PreDrawListener(EmotionEditorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final boolean onPreDraw() {
            this.fragment.contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
            this.fragment.windowLocation[1] = (int) this.fragment.contentLayout.getY();
            Runnable layoutAdjustRunnable = new LayoutAdjustRunnable(this);
            this.fragment.handler.removeCallbacks(layoutAdjustRunnable);
            this.fragment.handler.postDelayed(layoutAdjustRunnable, 100L);
            this.fragment.editText.addOnLayoutChangeListener(new LayoutChangeListener(this, layoutAdjustRunnable));
            // Returning false cancels this drawing pass.
            return false;
        }

        /**
         * Each run reads the content layout's y and compares it with the previous run. While y keeps
         * changing, it reports downward moves and re-posts itself every 50 ms. Once y repeats, it measures
         * the space under the editor and stores it as the keyboard height when it exceeds the navigation
         * bar. Otherwise it treats the keyboard as hidden, which may submit the text or open a pending
         * panel. The settled branch re-posts only to finish a keyboard switch; the layout change listener
         * restarts it otherwise.
         */
        // Polls until the content position settles, then derives the keyboard height from it
        static final class LayoutAdjustRunnable implements Runnable {
            final PreDrawListener listener;

            LayoutAdjustRunnable(PreDrawListener listener) {
                this.listener = listener;
            }

            @Override
            public final void run() {
                FragmentActivity activity = this.listener.fragment.getActivity();
                // Stops without re-posting once the fragment is detached or has no dialog.
                if (activity != null && this.listener.fragment.getDialog() != null) {
                    int y = (int) this.listener.fragment.contentLayout.getY();
                    int[] location = new int[2];
                    this.listener.fragment.contentLayout.getLocationOnScreen(location);
                    Window window = this.listener.fragment.getDialog().getWindow();
                    int screenHeight = window.getDecorView().getHeight();
                    int navigationBarHeight = ViewUtils.getNavigationBarHeight((Context) activity);
                    // From API 21, the bar height becomes the decor height minus the navigation bar view's
                    // height.
                    if (Build.VERSION.SDK_INT >= 21) {
                        navigationBarHeight = screenHeight - ViewUtils.getNavigationBarView(window).getHeight();
                    }
                    if (y == this.listener.fragment.lastContentTop) {
                        if (!this.listener.fragment.keyboardSwitching && this.listener.fragment.getAtListener() != null) {
                            int[] currentLocation = new int[2];
                            this.listener.fragment.contentLayout.getLocationOnScreen(currentLocation);
                        }
                        int keyboardHeight = ViewUtils.getKeyboardHeight(this.listener.fragment.getContext());
                        // Example: decor height 2000, y 1100 and a top offset of 150 give 750.
                        int bottomSpace = screenHeight - y - this.listener.fragment.getTopOffset();
                        // The system-reported keyboard height replaces bottomSpace, and the bar allowance
                        // drops to 0, unless that height is negative. The same skip applies on a notched
                        // screen when it is 0 and bottomSpace exceeds the bar, or when bottomSpace minus
                        // it is within 5 px of the screen height.
                        if (keyboardHeight >= 0 && (!ViewUtils.hasNotch() || keyboardHeight != 0 || bottomSpace <= navigationBarHeight)
                                && Math.abs(bottomSpace - keyboardHeight - ViewUtils.getScreenSize(this.listener.fragment.getContext()).y) >= 5) {
                            bottomSpace = keyboardHeight;
                            navigationBarHeight = 0;
                        }
                        if (this.listener.fragment.layoutPending) {
                            this.listener.fragment.editText.requestLayout();
                            this.listener.fragment.layoutPending = false;
                        }
                        // Space above the bar means the keyboard is up: 750 against a 100 px bar stores
                        // 750 as keyboardHeight.
                        if (bottomSpace > navigationBarHeight) {
                            if (this.listener.fragment.keyboardShown) {
                                this.listener.fragment.editText.requestLayout();
                                this.listener.fragment.keyboardShown = false;
                            }
                            this.listener.fragment.keyboardHeight = bottomSpace;
                        } else if (this.listener.fragment.emotionLayout.getVisibility() != View.VISIBLE && !this.listener.fragment.keyboardShown) {
                            // Keyboard gone and no panel: auto-submit if configured, except right after
                            // resume or during a panel switch; submitting ends polling.
                            if (this.listener.fragment.config.mCancelWhenKeyboardHidden && !this.listener.fragment.resumePending && !this.listener.fragment.keyboardSwitching) {
                                this.listener.fragment.submitText();
                                return;
                            }
                            if (this.listener.fragment.keyboardSwitching) {
                                this.listener.fragment.layoutPending = true;
                                this.listener.fragment.setEmotionPanelShown(true);
                                this.listener.fragment.keyboardSwitching = false;
                                // Polls again so the newly shown panel's layout is measured.
                                this.listener.fragment.handler.postDelayed(this, 50L);
                            }
                        }
                        this.listener.fragment.onWindowLocationChanged(location);
                        return;
                    }
                    // A moving layout is reported only when it moves down or its bottom row reaches the
                    // decor's bottom, and only while a listener exists.
                    if ((this.listener.fragment.getTopOffset() + y >= screenHeight || y > this.listener.fragment.lastContentTop) && this.listener.fragment.getListener() != null) {
                        this.listener.fragment.onWindowLocationChanged(location);
                    }
                    this.listener.fragment.lastContentTop = y;
                    this.listener.fragment.handler.postDelayed(this, 50L);
                }
            }
        }

        /**
         * Restarts the layout poller on every layout change of the edit text, debounced: the pending run
         * is removed and reposted 20 ms later, so a burst of changes yields a single run. The same
         * Runnable instance is kept because removeCallbacks matches it by identity.
         */
        static final class LayoutChangeListener implements View.OnLayoutChangeListener {
            private Runnable mRunnable;
            final PreDrawListener listener;

            LayoutChangeListener(PreDrawListener listener, Runnable runnable) {
                this.listener = listener;
                this.mRunnable = runnable;
            }

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                this.listener.fragment.handler.removeCallbacks(this.mRunnable);
                this.listener.fragment.handler.postDelayed(this.mRunnable, 20L);
            }
        }
    }

    /**
     * Handles touches on the placeholder. Each event is forwarded to the activity in raw screen
     * coordinates unless mInterceptEvents is set, and a finger lift submits the text and dismisses.
     * Every event is consumed.
     */
    static final class TouchListener implements View.OnTouchListener {
        final EmotionEditorFragment fragment;

        TouchListener(EmotionEditorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            if (this.fragment.getActivity() != null) {
                // setLocation changes this event object itself, replacing its view-relative position
                // with screen coordinates.
                event.setLocation(event.getRawX(), event.getRawY());
                if (!this.fragment.config.mInterceptEvents) {
                    this.fragment.getActivity().dispatchTouchEvent(event);
                }
            }
            // Action 1 is ACTION_UP; skipNextUp suppresses exactly one lift.
            if (event.getActionMasked() == 1) {
                if (this.fragment.skipNextUp) {
                    this.fragment.skipNextUp = false;
                } else {
                    this.fragment.submitText();
                }
            }
            return true;
        }
    }

    /**
     * Toggles the input mode: it passes true while the panel is not visible, so a click opens the
     * panel, and false hides the panel and brings back the keyboard.
     */
    static final class EmotionButtonClickListener implements View.OnClickListener {
        final EmotionEditorFragment fragment;

        EmotionButtonClickListener(EmotionEditorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            this.fragment.setKeyboardVisible(this.fragment.emotionLayout.getVisibility() != View.VISIBLE);
        }
    }

    /**
     * Handles @ button clicks through a DebouncedClickListener; a click only puts the fragment's root
     * view into the pressed state.
     */
    static final class AtButtonClickListener extends DebouncedClickListener {
        final EmotionEditorFragment fragment;

        AtButtonClickListener(EmotionEditorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onThrottledClick(View view) {
            this.fragment.rootView.setPressed(true);
        }
    }

    /**
     * Forwards left-button clicks to the fragment's leftClickListener and does nothing when none is
     * set; attached only when mShowLeftBtn is on.
     */
    static final class LeftButtonClickListener implements View.OnClickListener {
        final EmotionEditorFragment fragment;

        LeftButtonClickListener(EmotionEditorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            if (this.fragment.leftClickListener != null) {
                this.fragment.leftClickListener.onClick(view);
            }
        }
    }
}
