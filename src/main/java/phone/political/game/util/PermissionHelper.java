package phone.political.game.util;

import android.app.Activity;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.List;

public class PermissionHelper {
    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2 permissionUtils = j_2.j(activity);
        permissionUtils.e(permissions);
        permissionUtils.f(new d_2() {
            // 标志位，避免同时会回调多次
            boolean handled = false;

            @Override
            public void a(List<String> granted, boolean isAllGranted) {
                if (isAllGranted) {
                    if (callback != null)
                        callback.onGranted();
                } else if (!handled) {
                    showSettingsDialog(activity, granted);
                    handled = true;
                }
            }

            @Override
            public void b(List<String> granted, boolean isAllGranted) {
                if (!handled) {
                    showSettingsDialog(activity, granted);
                    handled = true;
                }
            }
        });
    }

    private static void showSettingsDialog(Activity activity, List<String> granted) {
        com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(activity);
        builder.z("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.c("否", (dialog, index) -> {
            dialog.dismiss();
        });
        builder.c("是", (dialog, index) -> {
            dialog.dismiss();
            j_2.h(activity, granted);
        });
        builder.t();
    }
}
