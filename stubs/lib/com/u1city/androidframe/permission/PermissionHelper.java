/*
 * Stand-in for the maker's framework (com.u1city.androidframe): asks Android for permissions through
 * a headless fragment and answers the callback with the result.
 */
package com.u1city.androidframe.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.u1city.androidframe.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private final Activity activity;
    private final PermissionCallback callback;

    private PermissionHelper(Builder builder) {
        activity = builder.activity;
        callback = builder.callback;
    }

    /** Each group is one permission and the ones that come with it; all of them must be granted. */
    public void request(String[][] groups) {
        List<String> missing = new ArrayList<>();
        for (String[] group : groups) {
            for (String permission : group) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            fragment.permissions = missing.toArray(new String[0]);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG)
                    .commitNowAllowingStateLoss();
        } else {
            callback.onDenied();
        }
    }

    public static class Builder {
        private final Activity activity;
        private PermissionCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionHelper build() {
            return new PermissionHelper(this);
        }
    }

    /** Asks once it is attached, answers, then removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            permissions = null;
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
