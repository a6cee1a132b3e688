/*
 * Feedback form whose submit button only shows a confirmation and clears the text before closing.
 * The back button closes the screen without a message.
 */
package phone.political.game.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ayx002.ayx.R;

import phone.political.game.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.btnSubmit, R.id.qib_back})
    public void onViewClick(View v) {
        // Both handled ids fall through to finish after the switch. Any other id returns early and
        // keeps the screen open.
        switch (v.getId()) {
            case R.id.btnSubmit:
                showTimedMessage(etContent, "提交成功");
                etContent.setText("");
                break;
            case R.id.qib_back:
                break;
            default:
                return;
        }
        finish();
    }
}
