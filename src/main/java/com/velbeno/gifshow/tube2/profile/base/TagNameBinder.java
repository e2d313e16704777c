/*
 * Injector that fills a ProfileTagViewHolder's tag field with the String resolved by type from a
 * source object; unbind clears the field to null again.
 */
package com.velbeno.gifshow.tube2.profile.base;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

// 为 ProfileTagViewHolder 注入标签名
public final class TagNameBinder  implements Injector {


  private final Set<String> supportedKeys = new HashSet<>();

  /**
   * Holds String, the one type this binder resolves; supportedKeys stays empty.
   */
  private final Set<Class> supportedTypes = new HashSet<>();

  public TagNameBinder() {
    supportedTypes.add(String.class);
  }

  @Override
  public final void unbind(Object target)
  {
    ((ProfileTagViewHolder) target).tag = null;
  }

  @Override
  public final void bind(Object target, Object source){
    ProfileTagViewHolder profileTagViewHolder = (ProfileTagViewHolder)target;
    Object tagName = MemberResolverFacade.getByClass(source, String.class);
    // A source with no String fails with IllegalArgumentException and leaves tag unchanged.
    if (tagName == null) {
      throw new IllegalArgumentException("tagName 不能为空");
    }
    profileTagViewHolder.tag = ((String)tagName);
  }
}
