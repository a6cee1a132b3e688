package phone.political.game.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.b;
import com.live.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.political.game.ad.AdActivity;
import phone.political.game.entity.ArticleModel1;

/**
 * Shows a name, an image and a text body taken from the passed model. Nothing is fetched here.
 */
public class ArticleDetailActivity1 extends AdActivity {

    @BindView
    QMUITopBarLayout topbar;

    @BindView
    ImageView img;

    @BindView
    TextView content;
    @BindView
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.style.Base_TextAppearance_AppCompat_Tooltip;
    }

    @Override
    protected void initView() {
        ArticleModel1 articleModel = (ArticleModel1) getIntent().getSerializableExtra("model");
        topbar.t(articleModel.name);
        // The body text is taken from the model's url field.
        content.setText(articleModel.url);
        b.u(this).t(articleModel.img).p0(img);
        topbar.r(com.ayx002.ayx.R.mipmap.back_white_icon, com.ayx002.ayx.R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));

        showAds(bannerView);
    }

    private void onBackClick(View v) {
        finish();
    }
}
