// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): checks permissions, asks for the missing ones, opens the app's settings.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private static boolean scopedStorage;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static void setScopedStorage(boolean scopedStorage) {
        XXPermissions.scopedStorage = scopedStorage;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    // A permission a dialog can grant is asked for; MANAGE_EXTERNAL_STORAGE only comes from settings.
    public void request(OnPermissionCallback callback) {
        List<String> ask = missing();
        // XXPermissions opens the all-files settings page for this permission, but the stub never
        // leaves the app for it. If the permission is not held, the stub reports it denied with
        // never set.
        ask.remove(MANAGE);
        if (ask.isEmpty()) {
            report(callback);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> requester = activity.getActivityResultRegistry().register("XXPermissions#" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    report(callback);
                });
        launcher[0] = requester;
        requester.launch(ask.toArray(new String[0]));
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        boolean allFiles = permissions.contains(MANAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        activity.startActivity(new Intent(allFiles ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION : Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    private void report(OnPermissionCallback callback) {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(missing);
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        boolean never = false;
        for (String p : missing) {
            never |= MANAGE.equals(p) || !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p);
        }
        callback.onDenied(missing, never);
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            boolean held = MANAGE.equals(p) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                    : ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            if (!held) missing.add(p);
        }
        return missing;
    }
}
