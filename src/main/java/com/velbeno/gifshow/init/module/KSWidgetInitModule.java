/*
 * Wires the toast and widget library to the app at app create. It gives the library the
 * application and an activity tracker, sets a default toast style, and adds an interceptor that
 * redirects toasts shown over editor or progress fragments. isEnabled is not overridden, so the
 * base isUnsafeDevice check gates all of it.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.android.toast.Interceptor;
import com.kuaishou.android.toast.PopupToast;
import com.kuaishou.android.widget.AppContext;
import com.kuaishou.android.widget.WidgetHelper;
import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.progress.ProgressDialog;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.utility.SystemUtil;

public class KSWidgetInitModule extends InitModule {
    @Override
    public final void onAppCreate(Application application) {
        if (isEnabled()) {
            AppContext.application = application;
            application.registerActivityLifecycleCallbacks(new AppContext.ActivityTracker());

            PopupToast.setDefaultConfig(new PopupToast.Builder().setListener(KSWidgetInitModule::applyToastStyle));
            PopupToast.addInterceptor(chain -> buildToastConfig(chain));
        }
    }

    private static void applyToastStyle(View view, PopupToast.Builder builder) {
        // Square styling applies only with an icon, text of at most 7 characters and a Chinese
        // locale: the view gets a 110 dp minimum width and height, with 10 dp side padding and 20
        // dp top and bottom padding.
        if (builder.getIcon() != null && builder.getText().length() <= 7 && SystemUtil.isChineseLocale(WidgetHelper.getResources().getConfiguration().locale)) {
            int width = WidgetHelper.dpToPx(110.0F);
            view.setMinimumWidth(width);
            view.setMinimumHeight(width);
            int horizontalPadding = WidgetHelper.dpToPx(10.0F);
            int verticalPadding = WidgetHelper.dpToPx(20.0F);
            view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }

        // This is independent of the check above: text over 7 characters hides the icon, so an
        // 8-character message with an icon shows text only and also skips the square styling.
        ImageView iconView = view.findViewById(AppResources.id.toast_icon);
        if (iconView != null && builder.getText().length() > 7) {
            iconView.setVisibility(View.GONE);
        }
    }

    private PopupToast.Builder buildToastConfig(Interceptor.Chain chain) {
        // A null fragment fails both instanceof tests, so the request proceeds unchanged.
        Fragment fragment = WidgetHelper.getCurrentFragment();
        PopupToast.Builder request = chain.request();
        boolean currentTopFragmentBusy = fragment instanceof BaseEditorFragment || fragment instanceof ProgressDialog;
        if (currentTopFragmentBusy) {
            FragmentActivity activity = fragment.getActivity();
            // A fragment with no activity keeps the request's original container.
            if (activity != null) {
                request.setContainer(activity.findViewById(android.R.id.content));
            }
        }

        return chain.proceed(request);
    }
}
