/*
 * Keeps one boolean in the private privacy preferences. Only the agree button writes it, so
 * declining leaves it false and the dialog shows again on the next call. The caller learns the
 * choice only through the listener.
 */
package phone.political.game.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * First-start consent to the privacy policy and user agreement; the choice to agree is remembered.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnPrivacyListener {
        void onAgree();

        void onDecline();
    }

    // 已同意过返回false；否则弹出不可取消的对话框并返回true
    public static boolean showIfNeeded(Activity activity, OnPrivacyListener listener) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用本应用！请您仔细阅读《隐私政策》和《用户协议》，点击“同意”即表示您已阅读并同意全部条款。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is stored before onAgree runs, so code in the callback already sees
                    // consent as recorded; apply updates memory at once and writes to disk later.
                    sp.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDecline())
                .show();
        // true tells the caller to wait for a listener callback before going on.
        return true;
    }
}
