/*
 * Decides which photo the detail screen shows before its child presenters start. If detailParam
 * already holds a photo, the children start at once. Otherwise the photo is fetched by the id in
 * detailParam or, failing that, by the last path segment of the launch URI, and the activity
 * finishes when neither exists. After a fetch the photo becomes the only entry of the slide-play
 * data fetcher, the children are initialised and readyCallback runs; a cached player for the photo
 * is then started, and load errors close the screen through LoadErrorConsumer.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.kuaishou.android.model.mix.QComment;
import com.kwai.async.AppSchedulers;
import com.smile.gifmaker.mvps.presenter.LazyInitPresenterGroup;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube.TubeEpisodeInfo;
import com.velbeno.gifshow.tube2.network.TubeApi;
import com.velbeno.gifshow.tube2.slideplay.TubeSlidePlayController;
import com.velbeno.gifshow.tube2.slideplay.global.detail.TubeDetailChildPresenter;
import com.velbeno.gifshow.tube2.slideplay.pager.TubeDetailDataFetcher;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.util.UriHelper;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;

public class TubeDetailLazyPresenterGroup extends LazyInitPresenterGroup {
    @BindView(2131493098)
    ProgressBar mProgressBar;
    @BindView(2131493420)
    TubePlayViewPager mViewPager;
    /**
     * Must be set before onBind; its mPhoto, mPhotoId and mSlidePlayId choose the loading path.
     */
    PhotoDetailActivity.PhotoDetailParam detailParam;
    /**
     * Runs once the photo is in place and the children are initialised, on both the direct path
     * and the fetch path, so it must not be null.
     */
    Runnable readyCallback;
    /**
     * Read only from the launch URI; it stays null when the photo or id came from detailParam, so
     * no tag is applied then.
     */
    private String expTag;

    /**
     * The children are only added here; initChildren starts them once a photo exists.
     */
    public TubeDetailLazyPresenterGroup() {
        add(new TubePhoneCallPresenter());
        add(new TubeDetailExtraPresenter());
        add(new TubeDetailChildPresenter());
    }

    @Override
    protected final void onBind() {
        super.onBind();
        if(detailParam.mPhoto != null) {
            // The photo is already known, so the children start without a request; this path
            // passes true, while the fetch path passes false.
            initChildren(true);
            readyCallback.run();
        } else if(!NumberFormatter.isEmpty(detailParam.mPhotoId)) {
            loadPhotoDetail(detailParam.mPhotoId);
        } else {
            // No photo or id passed in: read them from the launch URI
            Uri data = getActivity().getIntent().getData();
            if(data != null && !NumberFormatter.isEmpty(data.getLastPathSegment())) {
                SingletonManager.get(UriHelper.class);
                String mediaId = data.getLastPathSegment();
                // A root comment id is kept only together with a commentId: with commentId=5 and
                // rootCommentId=4 the param gets a QComment with id 5 and root 4, while
                // rootCommentId alone is dropped.
                String rootCommentId = data.getQueryParameter("rootCommentId");
                String commentId = data.getQueryParameter("commentId");
                if(!NumberFormatter.isEmpty(commentId)) {
                    detailParam.mComment = new QComment();
                    detailParam.mComment.mId = commentId;
                    detailParam.mComment.mRootCommentId = rootCommentId;
                }
                expTag = data.getQueryParameter("exp_tag");
                String h5Page = data.getQueryParameter("h5_page");
                String utmSource = data.getQueryParameter("utm_source");
                // Each query value is passed with the value already in detailParam as its default,
                // so a URI without h5_page or utm_source keeps the existing schema info.
                detailParam.setSchemaInfo(NumberFormatter.defaultIfEmpty(h5Page, detailParam.getH5Page()), NumberFormatter.defaultIfEmpty(utmSource, detailParam.getUtmSource()));
                loadPhotoDetail(mediaId);
            } else {
                // Without a photo, an id or a URI path segment there is nothing to load.
                getActivity().finish();
            }
        }
    }

    @SuppressLint({"CheckResult"})
    private void loadPhotoDetail(String photoId) {
        // The bar stays visible until the success handler or LoadErrorConsumer hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        // doAfterNext runs after the subscriber below has handled the response, so
        // PlayerStartConsumer sees the mPhoto assigned there.
        addDisposable(TubeApi.INSTANCE.getTubeService2().getPhotoDetail(photoId).observeOn(AppSchedulers.MAIN).doAfterNext(new PlayerStartConsumer(this))
                .subscribe(response -> {
                    mProgressBar.setVisibility(View.GONE);
                    // A response without a video closes the screen; the progress bar has already
                    // been hidden.
                    if(response.body().video == null) {
                        getActivity().finish();
                        return;
                    }
                    detailParam.mPhoto = new QPhoto(response.body().video);
                    if(detailParam.mPhoto.getTubeMeta() != null && detailParam.mPhoto.getTubeMeta().mTubeEpisodeInfo != null) {
                        TubeEpisodeInfo episodeInfo = detailParam.mPhoto.getTubeMeta().mTubeEpisodeInfo;
                        // Copies the loaded photo's cover thumbnail URLs and photo id into its own
                        // episode info.
                        episodeInfo.mCoverUrls = detailParam.mPhoto.getCoverThumbnailUrls();
                        episodeInfo.mPhotoId = detailParam.mPhoto.getPhotoId();
                    }
                    if(!NumberFormatter.isEmpty(expTag))
                        detailParam.mPhoto.setExpTag(expTag);
                    // Found by mSlidePlayId; when no fetcher is registered for that id, the screen
                    // closes after the photo was already stored in detailParam.
                    TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.find(detailParam.mSlidePlayId);
                    if(fetcher == null) {
                        getActivity().finish();
                        return;
                    }
                    ((TubeSlidePlayController)fetcher.getDataSource()).setFirstPhoto(detailParam.mPhoto);
                    // The controller is first told this is the first photo, then the fetcher's
                    // list is replaced by a one-element list holding only this photo.
                    fetcher.setPhotos(Lists.newArrayList(new QPhoto[]{detailParam.mPhoto}));
                    initChildren(false);
                    readyCallback.run();
                }, new LoadErrorConsumer(this)));
    }
}
