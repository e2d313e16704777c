/*
 * Resolves the photo a detail page shows before its child presenters run. onBind first uses a
 * photo already in the injected detail param. Failing that, it loads one by the param's photo id,
 * or else by the last path segment of the launching intent's URI. With none of these the activity
 * finishes. A loaded photo is written into detailParam and into the slide-play data fetcher, and
 * then the three children added in the constructor are bound and the flow-end listener runs. A
 * failed load or an empty response also finishes the activity.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.google.common.collect.Lists;
import com.kuaishou.android.model.mix.QComment;
import com.kwai.async.AppSchedulers;
import com.smile.gifmaker.mvps.presenter.LazyPresenterGroup;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.tube.TubeEpisodeInfo;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.model.response.ProductResponse;
import com.velbeno.gifshow.tube2.network.TubeApiHolder;
import com.velbeno.gifshow.tube2.slideplay.common.presenter.clearscreen.TubeDetailExtraPresenter;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailPageLoader;
import com.velbeno.retrofit.model.RetrofitResponse;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;

public class TubeDetailLoadPresenter extends LazyPresenterGroup {
  // views
  ProgressBar loadingProgress;

  // injection
  PhotoDetailActivity.PhotoDetailParam detailParam;
  /**
   * Injected under DETAIL_FLOW_END_LISTENER and run once the photo is in place, on both the
   * preloaded path and the network path.
   */
  Runnable flowEndListener;

  /**
   * This is the exp_tag value from the intent URI. It is held until the response arrives and is
   * applied to the photo only when it is non-empty.
   */
  private String expTag;

  public TubeDetailLoadPresenter() {
    addPresenter(new TubeDetailPhoneStatePresenter());
    addPresenter(new TubeDetailAttachPresenter());
    addPresenter(new TubeDetailExtraPresenter());
  }

  @Override
  protected final void onCreate() {
    super.onCreate();
    loadingProgress =
        (ProgressBar) getRootView().findViewById(TubeResources.IdResources.fragment_loading_progress);
  }

  @Override
  protected final void onBind() {
    super.onBind();

    // A preloaded photo binds the children at once with true, while the network path binds them
    // with false.
    if (detailParam.mPhoto != null) {
      bindChildren(true);
      flowEndListener.run();
    } else if (!NumberFormatter.isEmpty(detailParam.mPhotoId)) {
      loadPhoto(detailParam.mPhotoId);
    } else {
      // 获取intent中的url
      Uri uri = getActivity().getIntent().getData();
      if (uri != null && !NumberFormatter.isEmpty(uri.getLastPathSegment())) {
        String photoId = uri.getLastPathSegment();
        String rootCommentId = uri.getQueryParameter("rootCommentId");
        String commentId = uri.getQueryParameter("commentId");
        // A comment is attached only when commentId is present. For example, a path ending in 123
        // with commentId=9&rootCommentId=5 loads photo 123 with a QComment whose id is 9 and whose
        // root id is 5.
        if (!NumberFormatter.isEmpty(commentId)) {
          detailParam.mComment = new QComment();
          detailParam.mComment.mId = commentId;
          detailParam.mComment.mRootCommentId = rootCommentId;
        }

        expTag = uri.getQueryParameter("exp_tag");
        String h5Page = uri.getQueryParameter("h5_page");
        String utmSource = uri.getQueryParameter("utm_source");
        // schema 参数
        detailParam.setSchemaInfo(
            NumberFormatter.firstNonEmpty(h5Page, detailParam.getH5Page()),
            NumberFormatter.firstNonEmpty(utmSource, detailParam.getUtmSource()));
        loadPhoto(photoId);
      } else {
        getActivity().finish();
      }
    }
  }

  @SuppressLint("CheckResult")
  private void loadPhoto(String photoId) {
    loadingProgress.setVisibility(View.VISIBLE);
    // Results are observed on the main thread because the callbacks change views and finish the
    // activity. onPhotoLoaded runs before the doAfterNext hook.
    addDisposable(
        TubeApiHolder.INSTANCE.getTubeService()
            .getProductDetail(photoId)
            .observeOn(AppSchedulers.MAIN)
            .doAfterNext((response) -> onPhotoResponse(response))
            .subscribe(
                (response) -> onPhotoLoaded(response),
                (throwable) -> onLoadFailed(throwable)));
  }

  private void onPhotoResponse(RetrofitResponse<ProductResponse> response) {}

  private void onPhotoLoaded(RetrofitResponse<ProductResponse> response) {
    loadingProgress.setVisibility(View.GONE);
    // A body with no photo, or a photo with no entity, closes the page.
    if (response.body().qPhoto == null || response.body().qPhoto.mEntity == null) {
      getActivity().finish();
      return;
    }
    detailParam.mPhoto = response.body().qPhoto;
    if (detailParam.mPhoto.getTubeMeta() != null
        && detailParam.mPhoto.getTubeMeta().mTubeEpisodeInfo != null) {
      TubeEpisodeInfo tubeEpisodeInfo = detailParam.mPhoto.getTubeMeta().mTubeEpisodeInfo;
      tubeEpisodeInfo.mCoverUrls = detailParam.mPhoto.getCoverThumbnailUrls();
      tubeEpisodeInfo.mPhotoId = detailParam.mPhoto.getPhotoId();
    }

    if (!NumberFormatter.isEmpty(expTag)) {
      detailParam.mPhoto.setExpTag(expTag);
    }

    // The fetcher is looked up by the slide-play id. Without one, the activity finishes and no
    // child presenter is bound.
    TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.find(detailParam.mSlidePlayId);
    if (fetcher == null) {
      getActivity().finish();
      return;
    }

    ((TubeDetailPageLoader) fetcher.getDataSource()).setPhoto(detailParam.mPhoto);

    // The fetcher's list becomes a single-element list holding only this photo, matching the photo
    // just handed to its data source.
    fetcher.setPhotos(Lists.newArrayList(detailParam.mPhoto));

    bindChildren(false);
    flowEndListener.run();
  }

  private void onLoadFailed(Throwable throwable) {
    loadingProgress.setVisibility(View.GONE);
    ExceptionHandler.handleException(getActivity(), throwable);
    getActivity().finish();
  }
}
