/*
 * Builds a search bar and a history area in code and routes control between them. Typing shows or
 * removes the history list by whether the input is empty and reports each change. The search key,
 * Enter, or a picked history word ends in search, which stores the word, hides the keyboard and
 * the history, and calls the SearchListener. The history list is a fragment from the
 * HistoryCreator, made anew on each show. Its SearchKeywordSource key decides where words are
 * stored.
 */
package com.velbeno.gifshow.widget.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.widget.SearchHistoryManager;
import com.velbeno.utility.singleton.SingletonManager;

/**
 * The search box: an input line with a cancel button, and below it the history list while the input is empty.
 * A search stores the word under the history list's key and hands it to the SearchListener; a picked history
 * word is searched the same way.
 */
public class SearchLayout extends LinearLayout implements SearchActionListener {

    /** Builds the history list shown under the box. */
    public abstract static class HistoryCreator {
        /**
         * Called on every showHistory; the returned fragment supplies the storage key only when it
         * implements SearchKeywordSource.
         */
        public abstract Fragment createHistoryFragment(SearchLayout searchLayout);
    }

    private final EditText editor;
    private final FrameLayout historyContainer;
    private SearchListener searchListener;
    private HistoryCreator historyCreator;
    private Fragment historyFragment;
    private boolean showSearchSuggest = true;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        editor = new EditText(context);
        editor.setSingleLine(true);
        editor.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 lets the input take all the width the cancel button leaves.
        bar.addView(editor, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        // Cancel only hides the keyboard and tells the listener; it leaves the input text and the
        // history as they are.
        cancel.setOnClickListener(v -> {
            hideSoftInput();
            if (searchListener != null) {
                searchListener.onSearchBack();
            }
        });
        bar.addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        historyContainer = new FrameLayout(context);
        // The container needs a real id because the history fragment is placed into it by id.
        historyContainer.setId(View.generateViewId());
        addView(historyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editor.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search action or an Enter key-down searches; the key-up of the same
            // Enter fails the check, so it does not search again.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(editor.getText().toString().trim());
                return true;
            }
            return false;
        });
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the input, also from code, brings back a fresh history list; any text
                // removes it.
                if (s.length() == 0) {
                    showHistory();
                } else {
                    removeHistory();
                }
                if (searchListener != null) {
                    searchListener.onSearchTextChanged(s.toString());
                }
            }
        });
    }

    public void setSearchHint(CharSequence hint) {
        editor.setHint(hint);
    }

    public void setShowSearchSuggest(boolean show) {
        showSearchSuggest = show;
    }

    public void setSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    public void setSearchHistoryFragmentCreator(HistoryCreator creator) {
        historyCreator = creator;
    }

    /** Focuses the input, opens the keyboard and shows the history. */
    public void startSearch() {
        // The history is shown even when the input already holds text.
        editor.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editor, InputMethodManager.SHOW_IMPLICIT);
        }
        showHistory();
    }

    @Override
    public void onHistoryClick(SearchHistoryData history) {
        // Setting the text runs the watcher first, which removes the history list and reports the
        // new text before the search starts.
        editor.setText(history.mSearchWord);
        editor.setSelection(editor.length());
        search(history.mSearchWord);
    }

    @Override
    public void clearHistory() {
        // The key is read from the current list before that list is replaced, and each stored word
        // is removed one at a time by its text.
        String key = historyKey();
        if (key != null) {
            SearchHistoryManager manager = SingletonManager.get(SearchHistoryManager.class);
            for (SearchHistoryData data : manager.getHistory(key)) {
                manager.removeHistory(key, data.mSearchWord);
            }
        }
        // Removing and then showing puts a new list in place, which reads the now emptied history.
        removeHistory();
        showHistory();
    }

    private void search(String keyword) {
        // Typed text arrives trimmed, so blank or spaces-only input neither searches nor stores
        // anything.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Without a keyed history list the word is not stored, but the search still reaches the
        // listener.
        String key = historyKey();
        if (key != null) {
            SingletonManager.get(SearchHistoryManager.class).addHistory(key, keyword);
        }
        hideSoftInput();
        removeHistory();
        if (searchListener != null) {
            // The result list is shown first, so it exists when the keyword is handed to it.
            searchListener.updateResultVisibility();
            searchListener.onSearch(keyword, true);
        }
    }

    private String historyKey() {
        // removeHistory leaves this field set, so the key is still readable after the list leaves
        // the screen, as happens when a picked word is searched.
        return historyFragment instanceof SearchKeywordSource
                ? ((SearchKeywordSource) historyFragment).getSearchKeyword() : null;
    }

    private void showHistory() {
        // Nothing shows without a creator, or when the context is not itself a FragmentActivity,
        // because the fragment manager is taken from it.
        if (historyCreator == null || !(getContext() instanceof FragmentActivity)) {
            return;
        }
        // A new list each time, so that it shows the history in the order stored now.
        historyFragment = historyCreator.createHistoryFragment(this);
        historyContainer.setVisibility(VISIBLE);
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .replace(historyContainer.getId(), historyFragment).commitAllowingStateLoss();
    }

    private void removeHistory() {
        // The container is hidden even when no list was ever added.
        historyContainer.setVisibility(GONE);
        // commitAllowingStateLoss lets the removal go through after the activity has saved its
        // state, at the cost of that change not being restored.
        if (historyFragment != null && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .remove(historyFragment).commitAllowingStateLoss();
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
        }
    }
}
