/*
 * Detail screen for an ArticleModel1 passed as the "model" extra. Its name becomes the title, its
 * img is loaded into the image view with Glide, and its url field is shown as the body text. A
 * right-side back button closes the screen, and a banner ad is shown in bannerView.
 */
package phone.political.game.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.political.game.ad.AdActivity;
import phone.political.game.entity.ArticleModel1;

public class ArticleDetailActivity1 extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail1;
    }

    @Override
    protected void initView() {
        ArticleModel1 articleModel = (ArticleModel1) getIntent().getSerializableExtra("model");
        topbar.setTitle(articleModel.name);
        // The url field is displayed as plain text here, not loaded as a page.
        content.setText(articleModel.url);
        Glide.with(this).load(articleModel.img).into(img);
        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));

        showAds(bannerView);
    }

    private void onBackClick(View v) {
        finish();
    }
}
