/*
 * Bootstraps annotation-driven injection at application init. It runs the annotation and provider
 * factory setup first, then installs an MvpProvider as the injection provider.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;

import com.smile.gifshow.annotation.inject.AnnotationBootstrap;
import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.init.BaseInitModule;
import com.velbeno.gifshow.util.mvp.MvpProvider;

public class MVPInitModule extends BaseInitModule {
    @Override
    public final void init(Application application) {

        AnnotationBootstrap.init();
        ProviderFactory.init();
        // This is a static assignment, so it replaces any provider set earlier for the whole
        // process.
        InjectHelper.provider = new MvpProvider();

    }
}
