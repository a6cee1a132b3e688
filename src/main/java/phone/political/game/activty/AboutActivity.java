/*
 * About screen: sets the title, adds a right-side back-icon button that closes the activity, and
 * shows a fixed version label.
 */
package phone.political.game.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.political.game.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        // The back icon sits on the right of the top bar, and clicking it only finishes this
        // activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        version.setText("V1.5");
    }
}
