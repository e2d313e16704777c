/*
 * Copies search-suggest values from an injection source into a SuggestItemPresenter and clears
 * them again on reset. inject() reads the keyword, click listener and session id using the keys
 * registered by SearchSuggestProvider. It takes the suggestion text from the source's String-typed
 * entry, which is mandatory.
 */
package com.velbeno.gifshow.tube2.search.suggest;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.widget.search.SearchSuggestListener;

import java.util.HashSet;
import java.util.Set;

public final class SearchSuggestInjector implements Injector {

    private final Set<String> keyNames = new HashSet<>();
    private final Set<Class> typeNames = new HashSet<>();

    @Override
    public final void reset(Object target) {
        SuggestItemPresenter presenter = (SuggestItemPresenter) target;
        // reset nulls every field that inject() can set, so a recycled presenter keeps no values
        // from its last bind.
        presenter.searchKeyword = null;
        presenter.clickListener = null;
        presenter.sessionId = null;
        presenter.suggestKeyword = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        SuggestItemPresenter presenter = (SuggestItemPresenter) target;
        Object keyword = InjectHelper.fetch(source, "search_suggest_key_word");
        // A missing or null keyword leaves the presenter's previous value in place.
        if (keyword != null) {
            presenter.searchKeyword = (String) keyword;
        }
        // Unlike the keyword, these two fields are assigned whenever the key exists, so a
        // registered null overwrites them.
        if (InjectHelper.contains(source, "search_suggest_click_listener")) {
            presenter.clickListener = (SearchSuggestListener) InjectHelper.fetch(source, "search_suggest_click_listener");
        }
        if (InjectHelper.contains(source, "search_suggest_sid")) {
            presenter.sessionId = (String) InjectHelper.fetch(source, "search_suggest_sid");
        }
        Object suggestKeyword = InjectHelper.fetchByType(source, String.class);
        // The String-typed entry is required; without it injection stops with
        // IllegalArgumentException and suggestKeyword is left unset.
        if (suggestKeyword == null) {
            throw new IllegalArgumentException("mSuggestKeyword \u4e0d\u80fd\u4e3a\u7a7a");
        }
        presenter.suggestKeyword = (String) suggestKeyword;
    }

    /**
     * The sets record the keyword key and the String type.
     */
    public SearchSuggestInjector() {
        this.keyNames.add("search_suggest_key_word");
        this.typeNames.add(String.class);
    }
}
