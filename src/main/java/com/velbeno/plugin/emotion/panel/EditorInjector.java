/*
 * Copies three values, looked up by name on a source object, into an EditorPresenter's
 * package-private fields, and clears them again on unbind. The key set built in the constructor
 * names the same three keys that bind reads.
 */
package com.velbeno.plugin.emotion.panel;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmojiEditorFragment;

import java.util.HashSet;
import java.util.Set;

public final class EditorInjector implements Injector {
    private final Set<String> injectKeys = new HashSet<String>();

    private final Set<Class> injectClasses = new HashSet<Class>();

    @Override
    public final void unbind(Object target) {
        EditorPresenter presenter = (EditorPresenter) target;
        presenter.arguments = null;
        presenter.floatEditor = null;
        presenter.manualOpen = false;
    }

    @Override
    public final void bind(Object target, Object source) {
        // Each lookup that returns null leaves the presenter's field as it was, so an absent key
        // keeps an earlier value. A value of the wrong type fails its cast with
        // ClassCastException.
        Object props;
        EditorPresenter presenter = (EditorPresenter) target;
        props = MemberResolverFacade.getByName(source, "args");
        if (props != null)
            presenter.arguments = (BaseEditorFragment.Arguments)props;
        props = MemberResolverFacade.getByName(source, "floateditor");
        if (props != null)
            presenter.floatEditor = (EmojiEditorFragment)props;
        props = MemberResolverFacade.getByName(source, "manualopen");
        if (props != null)
            presenter.manualOpen = (Boolean)props;
    }

    public EditorInjector() {
        this.injectKeys.add("args");
        this.injectKeys.add("floateditor");
        this.injectKeys.add("manualopen");
    }
}
