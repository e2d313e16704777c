/*
 * Gets the photo for a detail page and then binds the child presenters added in the constructor,
 * finishing the activity whenever no photo can be obtained. onBind picks the source in order: a
 * photo already in the detail param, then a photo id, then the last path segment of the activity's
 * intent URI. Network results arrive on the main scheduler, fill detailParam.mPhoto and the data
 * fetcher keyed by the slide-play id, and only then call bindChildren and the flow-end listener.
 * For DSP deep links each failure path also reports an unexpected exit before finishing.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.google.common.collect.Lists;
import com.kuaishou.android.model.mix.QComment;
import com.kwai.async.AppSchedulers;
import com.smile.gifmaker.mvps.presenter.DeferredBindPresenter;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.tube2.model.response.ProductResponse;
import com.velbeno.gifshow.details.network.TubeDetailServiceHolder;
import com.velbeno.gifshow.details.slideplay.common.presenter.guide.SlidePlayGuidePresenter;
import com.velbeno.gifshow.details.slideplay.model.TubeDataSource;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.log.TubeLogger;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.tube.TubeEpisodeInfo;
import com.velbeno.gifshow.util.DeepLinkHelper;
import com.velbeno.retrofit.model.ApiResponse;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;

public class DetailLoadPresenter extends DeferredBindPresenter {
  private ProgressBar mLoadingBar;
  private String expTag;

  public DetailLoadPresenter() {
    addPresenter(new CallStateReceiverPresenter());
    addPresenter(new DetailAttachPresenter());
    addPresenter(new SlidePlayGuidePresenter());
  }

  @Override
  protected final void onCreate() {
    super.onCreate();
    mLoadingBar = getRootView().findViewById(DetailResources.IdRes.fragment_loading_progress);
  }

  @Override
  protected final void onBind() {
    super.onBind();

    // 切换页面直接传递数据
    if (detailParam.mPhoto != null) {
      // The photo came with the param, so children bind at once without a request.
      bindChildren(true);
      flowEndListener.run();
      return;
    }
    if (!NumberFormatter.isEmpty(detailParam.mPhotoId)) {
      fetchProduct(detailParam.mPhotoId);
      return;
    }
    Uri uri = getActivity().getIntent().getData();
    // With no photo, no photo id and no usable URI segment there is nothing to load, so the
    // activity closes.
    if (uri == null || NumberFormatter.isEmpty(uri.getLastPathSegment())) {
      if (detailParam.mIsDspDeeplink) {
        TubeLogger.reportDspUnexpectedExit("跳转链接为空");
      }
      getActivity().finish();
      return;
    }

    SingletonManager.get(DeepLinkHelper.class);
    String productId = uri.getLastPathSegment();
    // Example: a URI whose last segment is 123 and whose query holds rootCommentId=9 and
    // commentId=10 loads product 123 and targets comment 10 under root 9; without commentId no
    // comment is set.
    String commentId = uri.getQueryParameter("rootCommentId");
    String subCommentId = uri.getQueryParameter("commentId");
    if (!NumberFormatter.isEmpty(subCommentId)) {
      detailParam.mComment = new QComment();
      detailParam.mComment.mId = subCommentId;
      detailParam.mComment.mRootCommentId = commentId;
    }
    this.expTag = uri.getQueryParameter("exp_tag");
    String h5Page = uri.getQueryParameter("h5_page");
    String utmSource = uri.getQueryParameter("utm_source");
    // Query values override the schema info only when non-empty; an empty h5_page keeps the
    // param's current H5 page.
    detailParam.setSchemaInfo(NumberFormatter.defaultIfEmpty(h5Page, detailParam.getH5Page()),
            NumberFormatter.defaultIfEmpty(utmSource, detailParam.getUtmSource()));

    fetchProduct(productId);
  }

  @SuppressLint("CheckResult")
  private void fetchProduct(String photoId) {
    // The loading bar stays visible until either the response handler or the error handler hides
    // it.
    mLoadingBar.setVisibility(View.VISIBLE);
    autoDispose(
        TubeDetailServiceHolder.instance
            .getTubeDetailService2()
            .getProductInfo(photoId)
            .observeOn(AppSchedulers.MAIN)
            .doAfterNext(this::onResponseReceived)
            .subscribe(
                response -> handleProductResponse(photoId, response),
                e -> handleLoadError(e)));
  }

  private void onResponseReceived(final ApiResponse response) {

  }

  private void handleProductResponse(String photoId, ApiResponse response) {
    mLoadingBar.setVisibility(View.GONE);

    final ProductResponse productResponse = (ProductResponse) response.body();

    // A response with no photo or no entity is handled like a failed load.
    if (productResponse.qPhoto == null || productResponse.qPhoto.mEntity == null) {
      if (detailParam.mIsDspDeeplink) {
        if (photoId == null) {
          TubeLogger.reportDspUnexpectedExit("product/info接口返回qphoto为空, photoId: null");
        } else {
          TubeLogger.reportDspUnexpectedExit(
                  "product/info接口返回qphoto为空, photoId: " + photoId);
        }
      }

      getActivity().finish();
      return;
    }
    detailParam.mPhoto = productResponse.qPhoto;

    if (detailParam.mPhoto.getTubeMeta() != null
        && detailParam.mPhoto.getTubeMeta().mTubeEpisodeInfo != null) {
      TubeEpisodeInfo info = detailParam.mPhoto.getTubeMeta().mTubeEpisodeInfo;
      // Episode info is filled with this photo's cover thumbnails and id.
      info.mCoverUrls = detailParam.mPhoto.getCoverThumbnailUrls();
      info.mPhotoId = detailParam.mPhoto.getPhotoId();
    }

    // An exp_tag taken from the deep link replaces the photo's own tag.
    if (!NumberFormatter.isEmpty(expTag)) {
      detailParam.mPhoto.setExpTag(expTag);
    }

    TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.getFetcher(detailParam.mSlidePlayId);

    if (fetcher == null) {

      if (detailParam.mIsDspDeeplink) {
        TubeLogger.reportDspUnexpectedExit("TubeDetailDataFetcher == null");
      }

      getActivity().finish();
      return;
    }

    // The fetched photo becomes the anchor and the only entry of the fetcher's list before the
    // children are bound.
    TubeDataSource source = (TubeDataSource) fetcher.getPageList();
    source.setAnchorPhoto(detailParam.mPhoto);
    fetcher.setPhotos(Lists.newArrayList(detailParam.mPhoto));
    bindChildren(false);
    flowEndListener.run();
  }

  private void handleLoadError(Throwable e) {
    // Errors hide the loader, go through ExceptionHandler and then close the page.
    mLoadingBar.setVisibility(View.GONE);
    ExceptionHandler.handleException(getActivity(), e);

    if(detailParam.mIsDspDeeplink){
      TubeLogger.reportDspUnexpectedExit("product/info接口返回异常, " + e.toString());
    }

    getActivity().finish();
  }


  PhotoDetailActivity.PhotoDetailParam detailParam;
  Runnable flowEndListener;

}
