/*
 * A fragment with no view that checks and requests runtime permissions for its host activity.
 * attach finds or adds the fragment under a fixed tag, and setRequestedPermissions sets the list.
 * checkPermissions returns true at once when all are granted, or else starts a request for the
 * missing ones. The system's answer arrives in onRequestPermissionsResult, which calls the host's
 * onPermissionsSatisfied, or onPermissionsFailed with the refused ones. The host must implement
 * PermissionsListener, because onAttach casts it.
 */
package com.elletor.video.filmmaker.maker.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without a view, joined to an activity that is its PermissionsListener. It asks for
 * the missing permissions and hands the answer to the activity.
 */
public class PermissionsHelper extends Fragment {
    private static final String TAG = "PermissionsHelper";
    private static final int REQUEST_CODE = 1;

    /**
     * Starts empty, so checkPermissions returns true until a list is set.
     */
    private String[] requestedPermissions = new String[0];
    private PermissionsListener listener;

    /**
     * True on API 23 and above, where permissions are granted at run time.
     */
    public static boolean isMorHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static PermissionsHelper attach(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsHelper helper = (PermissionsHelper) manager.findFragmentByTag(TAG);
        if (helper == null) {
            helper = new PermissionsHelper();
            // commitNow adds the fragment synchronously, so the returned helper is attached and
            // getActivity works as soon as attach returns.
            manager.beginTransaction().add(helper, TAG).commitNow();
        }
        return helper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (PermissionsListener) context;
    }

    public void setRequestedPermissions(String... permissions) {
        requestedPermissions = permissions;
    }

    /**
     * Whether all requested permissions are granted. The missing ones are asked for, and the answer
     * reaches the listener.
     */
    public boolean checkPermissions() {
        List<String> missing = new ArrayList<String>();
        for (String permission : requestedPermissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The request is made from the fragment, so the answer comes back to this fragment's
        // onRequestPermissionsResult and not to the activity's.
        requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> failed = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as refused.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                failed.add(permissions[i]);
            }
        }
        if (failed.isEmpty()) {
            listener.onPermissionsSatisfied();
        } else {
            listener.onPermissionsFailed(failed.toArray(new String[0]));
        }
    }

    public interface PermissionsListener {
        void onPermissionsSatisfied();

        void onPermissionsFailed(String[] failedPermissions);
    }
}
