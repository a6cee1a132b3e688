/*
 * Settings tab with four buttons that open the feedback, privacy, user-rule and about screens. All
 * four clicks are routed to onClick, which switches on the view id and starts the target activity
 * at once, with no showAd step.
 */
package phone.political.game.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import phone.political.game.activty.AboutActivity;
import phone.political.game.activty.FeedbackActivity;
import phone.political.game.activty.PrivacyActivity;
import phone.political.game.ad.AdFragment;

public class SettingFragment extends AdFragment {

    @BindView(R.id.feedback)
    QMUIAlphaImageButton feedback;
    @BindView(R.id.privacy)
    QMUIAlphaImageButton privacy;
    @BindView(R.id.userrule)
    QMUIAlphaImageButton userrule;
    @BindView(R.id.about)
    QMUIAlphaImageButton about;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Empty because the binding class sets up every field and click listener this screen needs.
     */
    @Override
    protected void initView() {

    }



    /**
     * All four buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.feedback, R.id.privacy, R.id.userrule, R.id.about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.privacy:
                // PrivacyActivity serves two buttons: the privacy button passes 0 and the
                // user-rule button passes 1.
                PrivacyActivity.start(getActivity(), 0);
                break;
            case R.id.userrule:
                PrivacyActivity.start(getActivity(), 1);
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }


}
