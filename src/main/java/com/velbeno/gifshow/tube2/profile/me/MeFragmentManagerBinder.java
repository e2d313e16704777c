/*
 * Injector that resolves a FragmentManager by type from the source and gives it to
 * ProfileSettingAdapter through setFragmentManager; unbind passes null to the same setter. Both
 * methods cast the target to ProfileSettingAdapter, so other types throw ClassCastException.
 */
package com.velbeno.gifshow.tube2.profile.me;

import androidx.fragment.app.FragmentManager;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

// 为 ProfileSettingAdapter 注入 FragmentManager
public final class MeFragmentManagerBinder implements Injector {

  private final Set<String> supportedKeys = new HashSet<>();
  /**
   * Holds only FragmentManager as the resolvable type; no keys are registered.
   */
  private final Set<Class> supportedTypes = new HashSet<>();

  public MeFragmentManagerBinder()
  {
    supportedTypes.add(FragmentManager.class);
  }

  @Override
  public final void unbind(Object target)
  {
    ProfileSettingAdapter profileSettingAdapter = (ProfileSettingAdapter)target;
    // Passing null releases the adapter's reference to the FragmentManager once binding ends.
    profileSettingAdapter.setFragmentManager(null);
  }

  @Override
  public final void bind(Object target, Object source)
  {
    ProfileSettingAdapter profileSettingAdapter = (ProfileSettingAdapter)target;
    Object fragmentManager = MemberResolverFacade.getByClass(source, FragmentManager.class);
    // A source without a FragmentManager raises IllegalArgumentException, and the adapter keeps
    // whatever manager it had before.
    if (fragmentManager == null) {
      throw new IllegalArgumentException("mFragmentManager 不能为空");
    }
    profileSettingAdapter.setFragmentManager(((FragmentManager)fragmentManager));
  }
}
