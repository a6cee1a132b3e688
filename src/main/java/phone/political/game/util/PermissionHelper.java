/*
 * Requests runtime permissions through XXPermissions and calls the caller's onGranted only when
 * every permission is granted. If any are refused, it shows a dialog offering to open the system
 * permission page for them.
 */
package phone.political.game.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class PermissionHelper {
    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            // 标志位，避免同时会回调多次
            boolean handled = false;

            // A partial grant arrives here with isAllGranted false. The handled flag belongs to
            // this one request, so a partial grant followed by onDenied shows at most one dialog,
            // built from whichever list came first.
            @Override
            public void onGranted(List<String> granted, boolean isAllGranted) {
                if (isAllGranted) {
                    // callback may be null, and then a full grant does nothing.
                    if (callback != null)
                        callback.onGranted();
                } else if (!handled) {
                    showSettingsDialog(activity, granted);
                    handled = true;
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                if (!handled) {
                    showSettingsDialog(activity, denied);
                    handled = true;
                }
            }
        });
    }

    /**
     * "否" only closes the dialog. "是" closes it and opens the permission settings page for the
     * given list.
     */
    private static void showSettingsDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, index) -> {
            dialog.dismiss();
        });
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(activity, permissions);
        });
        builder.show();
    }
}
