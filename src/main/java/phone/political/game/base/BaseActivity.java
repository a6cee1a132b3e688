/*
 * Base for the app's QMUI activities. onCreate sets up the status bar, the enter transition, the
 * layout and view binding before handing over to the subclass's initView, and finish plays the
 * matching exit transition. Subclasses supply getLayoutId and initView and may override
 * isImmersive. It keeps one loading dialog and one short-lived tip dialog at a time and cancels
 * both in onDestroy.
 */
package phone.political.game.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {
    protected Context context;
    protected Activity activity;

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the back animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    public void showLoading(String msg) {
        // Dismisses an earlier loading dialog before the reference is replaced, so none is left on
        // screen with no way to close it.
        dismissLoadingDialog();
        QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(this);
        loadingBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        loadingBuilder.setTipWord(msg);
        loadingDialog = loadingBuilder.create();
        loadingDialog.show();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    public void showTimedTip(View view,String msg) {
        final QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        tipBuilder.setTipWord(msg);
        // Dismisses any earlier tip before replacing it, so the delayed dismiss closes whichever tip
        // is current at that moment and no tip is left on screen.
        dismissTipDialog();
        tipDialog = tipBuilder.create();
        tipDialog.show();
        // After 1000 ms the runnable dismisses whatever tipDialog holds then; if onDestroy has
        // already nulled it, the null check makes this do nothing.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    /**
     * Returning true selects the light status bar mode in onCreate; a subclass returns false for
     * dark mode.
     */
    public boolean isImmersive() {
        return true;
    }
    /**
     * Same flow as showTimedTip but with the success icon.
     */
    public void showTimedMessage(View view,String msg) {
        final QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        tipBuilder.setTipWord(msg);
        dismissTipDialog();
        tipDialog = tipBuilder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Unlike dismissTipDialog, this skips the isShowing check; showLoading calls it before every
     * new dialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        // Set before setContentView so initView and subclasses can use them.
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and binding must come before initView so those fields are not null there.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
