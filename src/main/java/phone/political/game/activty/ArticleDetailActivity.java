/*
 * Shows an article passed as a serialized ArticleModel under the "model" extra. Its url is fetched
 * and parsed with Jsoup on a background thread. The page is trimmed to the single-content block,
 * with images resized and links disabled, and then rendered in the web view on the UI thread. A
 * loading dialog covers the fetch and is dismissed on both success and IO failure.
 */
package phone.political.game.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import phone.political.game.ad.AdActivity;
import phone.political.game.entity.ArticleModel;
import phone.political.game.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The cast assumes the caller put an ArticleModel under "model". A missing extra leaves
        // articleModel null, and reading url then throws.
        ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(articleModel.url);

        showAds(bannerView);
    }

    private void loadArticle(String url) {
        showLoading("加载中...");
        // Network access runs off the main thread. Results come back through topBar.post because
        // views may only be touched on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.connect(url).get();
                    // This is captured before the edits below, but Elements hold live nodes, so
                    // the image and link changes made across the whole document still appear in
                    // singleContent.html().
                    Elements singleContent = document.getElementsByClass("single-content");
                    Elements imgs = document.getElementsByTag("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        // Inline style is dropped and width is set to 100% so images fit the web
                        // view's width.
                        img.attr("width", "100%").attr("height", "auto");
                    }

                    Elements aTags = document.getElementsByTag("a");
                    for (Element element : aTags) {
                        // Removing href keeps the anchor text but makes links do nothing in the
                        // web view.
                        element.removeAttr("href");
                    }

                    Elements replyRead = document.getElementsByClass("reply-read");
                    if (replyRead != null) {
                        replyRead.remove();
                    }

                    // html() joins the inner HTML of every matched element. If none match, html is
                    // empty and the web view shows a blank page.
                    String html = singleContent.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            showTimedTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
