/*
 * Offers a BaseProfile's font typeface, its view model and the profile itself to an annotation
 * binder, after first letting the class-level provider for BaseProfile bind its own entries.
 * provide must be called before bind, because bind uses the delegate that provide creates and
 * would hit a null delegate otherwise.
 */
package com.velbeno.gifshow.tube2.profile.base;

import android.graphics.Typeface;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;
import com.velbeno.gifshow.tube2.profile.ProfileViewModel;

public final class ProfileProvider implements AnnotationProvider {
	private AnnotationProvider provider;

	@Override
	public final AnnotationProvider<BaseProfile> provide() {
		// The delegate is created only on the first call and reused after that; each call returns
		// this same instance either way.
		if (this.provider != null) {
			return this;
		} else {
			this.provider = AnnotationProviders.forClass(BaseProfile.class);
			return this;
		}
	}

	@Override
	public final void bind(AnnotationBinder binder, Object target) {
		final BaseProfile profile = (BaseProfile)target;
		this.provider.provide().bind(binder, profile);
		// Each accessor reads the profile when get is called, not when bind runs, so it returns
		// the current fontTypeface or view model at that moment.
		binder.bind(Typeface.class, new Accessor() {
			@Override
			public final Object get() {
				return profile.fontTypeface;
			}
		});
		binder.bind(ProfileViewModel.class, new Accessor() {
			@Override
			public final Object get() {
				return profile.getProfileViewModel();
			}
		});

		try {
			binder.bind(BaseProfile.class, new Accessor() {
				@Override
				public final Object get() {
					return profile;
				}
			});
		} catch (IllegalArgumentException ignored) {
			// a failed binding of the profile itself is ignored
		}

	}
}
