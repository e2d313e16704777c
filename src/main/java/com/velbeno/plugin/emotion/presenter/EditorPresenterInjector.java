/*
 * Copies the arguments, the emotion editor fragment and the manual-open flag from the source into
 * an EditorPresenter under the keys args, floateditor and manualopen. reset puts all three back to
 * null or false.
 */
package com.velbeno.plugin.emotion.presenter;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmotionEditorFragment;

import java.util.HashSet;
import java.util.Set;

public final class EditorPresenterInjector implements Injector {

    private final Set<String> keys = new HashSet<>();
    private final Set<Class> types = new HashSet<>();

    @Override
    public final void inject(Object target, Object source) {
        EditorPresenter presenter = (EditorPresenter)target;

        Object result = InjectHelper.fetch(source, "args");
        // A key the source lacks leaves the field unchanged, so values from an earlier inject
        // survive unless reset ran first.
        if (result != null)
            presenter.arguments = (BaseEditorFragment.Arguments)result;

        result = InjectHelper.fetch(source, "floateditor");
        if (result != null)
            presenter.emotionFragment = (EmotionEditorFragment)result;

        result = InjectHelper.fetch(source, "manualopen");
        // The stored value is unboxed, so it must be a Boolean.
        if (result != null)
            presenter.focusRequested = ((Boolean)result).booleanValue();
    }

    @Override
    public final void reset(Object target) {
        EditorPresenter presenter = (EditorPresenter)target;
        presenter.arguments = null;
        presenter.emotionFragment = null;
        presenter.focusRequested = false;
    }

    public EditorPresenterInjector() {
        keys.add("args");
        keys.add("floateditor");
        keys.add("manualopen");
    }
}
