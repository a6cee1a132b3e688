/*
 * Base for QMUI fragments. onCreateView inflates getLayoutId, binds ButterKnife to the new view,
 * then calls initListeners before initView, and onViewCreated runs lazyLoad once per fragment
 * instance. initListeners and lazyLoad are empty hooks for subclasses.
 */
package phone.political.game.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;
    /**
     * Kept per instance, so a recreated view of the same fragment skips lazyLoad, while a new
     * fragment instance loads again.
     */
    private boolean firstLoad = true;

    @Override
    protected View onCreateView() {
        // Inflated with no parent, so layout params on the layout's root are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initListeners();
        initView();
        return view;
    }

    protected abstract int getLayoutId();
    protected abstract void initView();
    protected void initListeners() {

    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // runs only on the first view creation
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    protected void lazyLoad() {


    }

    @Override
    public void onDestroy() {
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
