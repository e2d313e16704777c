/*
 * Copies the object stored under the name PAGE_LIST in a source into an EpisodePresenter's
 * pageList field on bind, and sets that field back to null on unbind.
 */
package com.velbeno.gifshow.tube2.episode;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class EpisodePageListInjector implements Injector {
  /**
   * Names this injector reads by name; the constructor adds PAGE_LIST, the same key that bind
   * looks up.
   */
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public EpisodePageListInjector() {
    keys.add("PAGE_LIST");
  }

  @Override
  public final void unbind(Object target) {
    EpisodePresenter obj = (EpisodePresenter) target;
    obj.pageList = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    EpisodePresenter obj = (EpisodePresenter) target;
    Object value;
    value = MemberResolverFacade.getByName(source, "PAGE_LIST");
    // A source without PAGE_LIST is tolerated: pageList keeps whatever it held before instead of
    // being set to null.
    if (value != null) {
      obj.pageList = (PageList) value;
    }
  }
}
