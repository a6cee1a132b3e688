package phone.political.game.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.lib.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import phone.political.game.activty.FeedbackActivity;
import phone.political.game.activty.PrivacyActivity;
import phone.political.game.ad.AdFragment;

/**
 * Settings tab: buttons open screens directly without showing an ad.
 */
public class SettingFragment extends AdFragment {

    @BindView(com.ayx002.ayx.R.id.feedback)
    QMUIAlphaImageButton feedback;
    @BindView(com.ayx002.ayx.R.id.privacy)
    QMUIAlphaImageButton privacy;
    @BindView(com.ayx002.ayx.R.id.userrule)
    QMUIAlphaImageButton userrule;

    @Override
    protected int getThemeRes() {
        return R.style.Base_Theme_AppCompat_Light;
    }

    @Override
    protected void initData() {

    }



    /**
     * All three buttons share this handler and are told apart by view id.
     */
    @OnClick({com.ayx002.ayx.R.id.feedback, com.ayx002.ayx.R.id.privacy, com.ayx002.ayx.R.id.userrule})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ayx002.ayx.R.id.feedback:
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case com.ayx002.ayx.R.id.privacy:
                // The argument selects which document PrivacyActivity shows: 0 here and 1 for the
                // user rules below.
                PrivacyActivity.start(getActivity(), 0);
                break;
            case com.ayx002.ayx.R.id.userrule:
                PrivacyActivity.start(getActivity(), 1);
                break;
        }
    }


}
