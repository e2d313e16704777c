package com.velbeno.gifshow.recycler.presenter;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.smile.gifshow.annotation.injector.NamedValue;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.widget.refresh.RefreshLayout;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Presenter injection: the app's start (MVPInitModule -> AnnotationBootstrap) loads the injector
 * registries, so a presenter bound through PresenterV2 gets its injected fields from the objects it
 * is bound with (by name and by type), and unbind clears them again.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterInjectionTest {

  @Test
  public void bindFillsInjectedFieldsAndUnbindClearsThem() {
    DataList pageList = (DataList) Proxy.newProxyInstance(DataList.class.getClassLoader(),
        new Class[] {DataList.class}, (proxy, method, args) -> null);
    RefreshLayout refreshLayout = new RefreshLayout(RuntimeEnvironment.getApplication());
    RefreshPresenter presenter = new RefreshPresenter(null, new PageCallback());

    presenter.create(refreshLayout);
    presenter.bind(new NamedValue("PAGE_LIST", pageList), refreshLayout);
    assertSame(pageList, presenter.pageList);
    assertSame(refreshLayout, presenter.refreshLayout);

    presenter.unbind();
    assertNull(presenter.pageList);
    assertNull(presenter.refreshLayout);
  }

  /** A page that is not swiped, so binding does not start a refresh. */
  private static final class PageCallback implements com.velbeno.gifshow.page.callback.PageCallback {
    @Override
    public void dispatchEvent() {
    }

    @Override
    public boolean isSwipeEnabled() {
      return false;
    }
  }
}
