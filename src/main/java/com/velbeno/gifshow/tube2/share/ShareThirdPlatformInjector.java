/*
 * Gives a share dialog's ShareItemPresenter its TubeShareThirdPlatformModel, found in the source
 * by type, and sets it back to null on reset.
 */
package com.velbeno.gifshow.tube2.share;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import com.velbeno.gifshow.tube2.share.TubeShareDialogFragment.TubeThirdShareAdapter.ShareItemPresenter;

import java.util.HashSet;
import java.util.Set;

public final class ShareThirdPlatformInjector implements Injector {
	/**
	 * The constructor records only the model type; no names are added, because inject does no
	 * lookup by name.
	 */
	private final Set<String> keys = new HashSet<>();
	private final Set<Class> types = new HashSet<>();

	@Override
	public final void reset(Object _target) {
		ShareItemPresenter shareItemPresenter = (ShareItemPresenter) _target;
		shareItemPresenter.item = null;
	}

	@Override
	public final void inject(Object _target, Object _source) {
		ShareItemPresenter shareItemPresenter = (ShareItemPresenter) _target;
		{
			// The model is required: without it, inject throws IllegalArgumentException and item
			// keeps its previous value, for example null after reset.
			Object local = MemberResolverFacade.getByClass(_source, TubeShareThirdPlatformModel.class);
			if (local == null) {
				throw new IllegalArgumentException("mThirdPlatformModel 不能为空");
			}
			shareItemPresenter.item = (com.velbeno.gifshow.tube2.share.TubeShareThirdPlatformModel) local;
		}
	}

	public ShareThirdPlatformInjector() {
		types.add(TubeShareThirdPlatformModel.class);
	}
}
