/*
 * Keeps a concurrent map from bound class to provider instance, filled by init from the fixed
 * table of binary class names and by register from callers. init loads each bound class without
 * initializing it, builds the provider through its no-argument constructor and keeps the first
 * provider found per class, so a later table row or a repeated init never replaces an entry, while
 * register always overwrites. registered reads the map by exact class. The class-based lookups all
 * funnel into of(Class), which builds a new ClassProvider on each call.
 */
package com.smile.gifshow.annotation.provider.v2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the providers generated for classes, and the lookups generated code uses. Every
 * lookup by class returns a ClassProvider, which binds through the nearest registered provider
 * (see ClassProvider for how a provider reaches its parent). of(object) binds one object into a
 * fresh BindingTarget.
 */
public final class ProviderFactory {
  /**
   * Bound class and its provider, by binary name; a pair whose class or provider cannot be loaded
   * or made is skipped.
   */
  private static final String[][] PROVIDERS = {
      {"com.velbeno.gifshow.recycler.PresenterViewHolder$CallerContext", "com.velbeno.gifshow.recycler.CallerContextInjector"},
      {"com.velbeno.gifshow.recycler.ObjectHolder", "com.velbeno.gifshow.recycler.ObjectHolderInjector"},
      {"com.velbeno.gifshow.recycler.ItemWrapper", "com.velbeno.gifshow.recycler.ItemWrapperProvider"},
      {"com.velbeno.gifshow.recycler.RecyclerViewHolder$BaseBuilder", "com.velbeno.gifshow.recycler.ViewHolderBinder"},
      {"com.velbeno.gifshow.recycler.fragment.RecyclerFragment", "com.velbeno.gifshow.recycler.fragment.RecyclerInjector"},
      {"com.velbeno.gifshow.recycler.fragment.BasePreloadFragment", "com.velbeno.gifshow.recycler.fragment.ElementLoggerProvider"},
      {"com.velbeno.gifshow.entity.QPhoto", "com.velbeno.gifshow.entity.QPhotoProvider"},
      {"com.kuaishou.android.model.feed.BaseFeed", "com.kuaishou.android.model.feed.BaseFeedProvider"},
      {"com.velbeno.gifshow.tube2.message.MessagePageList", "com.velbeno.gifshow.tube2.message.MessageProvider"},
      {"com.velbeno.gifshow.tube2.profile.base.BaseProfileFragment", "com.velbeno.gifshow.tube2.profile.base.BaseProfileProvider"},
      {"com.velbeno.gifshow.tube2.search.history.TubeSearchHistoryFragment", "com.velbeno.gifshow.tube2.search.history.SearchHistoryProvider"},
      {"com.velbeno.gifshow.tube2.search.suggest.SuggestFragment", "com.velbeno.gifshow.tube2.search.suggest.SearchSuggestProvider"},
      {"com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter$PageData", "com.velbeno.plugin.emotion.adapter.EmojiPagePresenter"},
      {"com.velbeno.plugin.emotion.adapter.EmojiAdapter$ItemHolder", "com.velbeno.plugin.emotion.adapter.EmojiItemPresenter"},
      {"com.velbeno.plugin.emotion.fragment.EmotionEditorFragment$EditorState", "com.velbeno.plugin.emotion.fragment.EditorStateProvider"},
      {"com.velbeno.gifshow.detail.PhotoDetailActivity$PhotoDetailParam", "com.velbeno.gifshow.detail.PhotoDetailParamProvider"},
      {"com.velbeno.gifshow.detail.DetailState", "com.velbeno.gifshow.detail.DetailPreloadProvider"},
      {"com.velbeno.gifshow.detail.DetailState", "com.velbeno.gifshow.detail.DetailStateProvider"},
      {"com.velbeno.gifshow.detail.presenter.state.DetailState", "com.velbeno.gifshow.detail.presenter.state.DetailStateBinder"},
      {"com.velbeno.gifshow.detail.presenter.attach.DetailAttachState", "com.velbeno.gifshow.detail.presenter.attach.DetailAttachPresenter"},
      {"com.velbeno.gifshow.detail.presenter.slide.SlidePlayContext", "com.velbeno.gifshow.detail.presenter.slide.SlidePlayContextBinder"},
      {"com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity", "com.velbeno.gifshow.tube2.slideplay.TubeDetailActivityProvider"},
      {"com.velbeno.gifshow.tube2.slideplay.item.recommend.TubeRecommendFragment", "com.velbeno.gifshow.tube2.slideplay.item.recommend.TubeRecommendFragmentProvider"},
      {"com.velbeno.gifshow.tube2.slideplay.comment.CommentContext", "com.velbeno.gifshow.tube2.slideplay.comment.CommentContextInjector"},
      {"com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext", "com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContextBinder"},
      {"com.velbeno.gifshow.tube2.slideplay.pager.TubeSlidePageShares", "com.velbeno.gifshow.tube2.slideplay.pager.TubeSlidePageSharesBinder"},
      {"com.velbeno.gifshow.details.slideplay.pager.SwipeController", "com.velbeno.gifshow.details.slideplay.pager.PagerStateBinder"},
  };

  /**
   * Raw Class keys with Object values; as a ConcurrentHashMap it rejects null keys and values, so
   * register(null, ...) or a null provider throws NullPointerException.
   */
  private static final Map<Class, Object> providers = new ConcurrentHashMap<>();

  /**
   * Only static members; no instances are made.
   */
  private ProviderFactory() {
  }

  /** Registers the providers of PROVIDERS; safe to call more than once. */
  public static void init() {
    // Both names of a pair resolve through the loader of this class.
    ClassLoader loader = ProviderFactory.class.getClassLoader();
    for (String[] pair : PROVIDERS) {
      try {
        // initialize is false: a bound class only has to exist to serve as a key, so its static
        // initializers do not run here.
        Class bound = Class.forName(pair[0], false, loader);
        // First match wins: of two rows naming the same bound class, only the first provider that
        // loads is kept, and rerunning init leaves existing entries, including ones set by
        // register, untouched.
        if (!providers.containsKey(bound)) {
          // The provider class is initialized and created by its no-argument constructor; a
          // throwing constructor arrives as InvocationTargetException and a failing static
          // initializer as ExceptionInInitializerError, and both land in the catch below.
          providers.put(bound, Class.forName(pair[1], true, loader).getDeclaredConstructor().newInstance());
        }
      } catch (ReflectiveOperationException | LinkageError e) {
        // that pair stays unregistered
      }
    }
  }

  /**
   * Replaces any provider already kept for type, unlike init.
   */
  public static void register(Class type, Object provider) {
    providers.put(type, provider);
  }

  /**
   * Exact-class read: returns null for an unregistered class and does not look at superclasses.
   */
  static Object registered(Class type) {
    return providers.get(type);
  }

  /** A BindingTarget holding object and everything its providers expose. */
  public static BindingTarget of(Object object) {
    // Every call returns a new target, so nothing is shared between objects.
    BindingTarget target = new BindingTarget();
    target.addObject(object);
    return target;
  }

  /**
   * Nothing is cached: each call builds a new ClassProvider, and type is passed on as given
   * without being checked against the map.
   */
  public static ClassProvider of(Class type) {
    return new ClassProvider(type);
  }

  /**
   * This and each lookup below only call of(Class) with the same argument, so all of them return a
   * new ClassProvider for exactly the class the caller passes, the super-provider names included.
   */
  public static ClassProvider create(Class type) {
    return of(type);
  }

  public static ClassProvider getProvider(Class type) {
    return of(type);
  }

  public static ClassProvider forClass(Class type) {
    return of(type);
  }

  public static ClassProvider createProvider(Class type) {
    return of(type);
  }

  public static ClassProvider providerFor(Class type) {
    return of(type);
  }

  public static ClassProvider lookup(Class type) {
    return of(type);
  }

  public static ClassProvider getSuperProvider(Class type) {
    return of(type);
  }

  public static ClassProvider getSuperclassProvider(Class type) {
    return of(type);
  }
}
