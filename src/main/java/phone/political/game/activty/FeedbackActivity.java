package phone.political.game.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.lib.R;

import phone.political.game.base.BaseActivity;

/**
 * Feedback form. Submitting clears the field and closes the screen, but nothing is sent anywhere.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.style.Base_TextAppearance_AppCompat_SearchResult_Title;
    }

    @Override
    protected void initView() {
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case com.ayx002.ayx.R.id.btnSubmit:
                showTimedMessage(etContent, "提交成功");
                etContent.setText("");
                break;
            case com.ayx002.ayx.R.id.qib_back:
                break;
            // Clicks from any other view return early and keep the screen open.
            default:
                return;
        }
        // Reached by both submit and back, so both close the screen.
        finish();
    }
}
