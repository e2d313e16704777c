/*
 * Registers four accessors on a binding target, one per key, and each reads a field of the given
 * EditorState. Values are read at each get, not copied at registration, so later changes to those
 * fields are what the presenters see. A key that does not match a presenter's name finds nothing
 * here.
 */
package com.velbeno.plugin.emotion.fragment;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.velbeno.plugin.emotion.data.EmotionSticker;

import java.util.List;

/**
 * Provider of EmotionEditorFragment.EditorState: the editor's presenters read the arguments
 * ("args"), the fragment ("floateditor"), whether the keyboard was already open ("manualopen")
 * and the fragment's sticker list ("stickers") from it.
 */
public final class EditorStateProvider implements ObjectProvider<EmotionEditorFragment.EditorState> {
  @Override
  public void register(BindingTarget target, final EmotionEditorFragment.EditorState state) {
    // Captures the state object itself, not its current field values.
    target.put("args", new Accessor<BaseEditorFragment.Arguments>() {
      @Override
      public BaseEditorFragment.Arguments get() {
        return state.arguments;
      }
    });
    target.put("floateditor", new Accessor<EmotionEditorFragment>() {
      @Override
      public EmotionEditorFragment get() {
        return state.fragment;
      }
    });
    target.put("manualopen", new Accessor<Boolean>() {
      @Override
      public Boolean get() {
        // Boxed afresh from the state's boolean field on every get.
        return state.keyboardShown;
      }
    });
    target.put("stickers", new Accessor<List<EmotionSticker>>() {
      @Override
      public List<EmotionSticker> get() {
        return state.stickers;
      }
    });
  }

  /**
   * Returns this same provider; init creates no new state.
   */
  @Override
  public ObjectProvider<EmotionEditorFragment.EditorState> init() {
    return this;
  }
}
