// Stand-in for the app's Rx permission helper (com.permissions.rx), which is not public.
// Emits true when every permission is granted, asking the user through a headless fragment for
// those not yet granted, and false otherwise.
package com.permissions.rx;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

public class PermissionRequester {
    public static final Object TRIGGER = new Object();
    private static final String TAG = "PermissionRequester";
    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public ObservableTransformer<Object, Boolean> ensurePermissions(String... permissions) {
        return upstream -> upstream.flatMap(trigger -> request(permissions));
    }

    private Observable<Boolean> request(String[] permissions) {
        if (Build.VERSION.SDK_INT < 23 || allGranted(permissions)) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, 1);
        return fragment.result.take(1);
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onComplete();
        }
    }
}
