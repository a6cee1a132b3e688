/*
 * Shows stored HTML content for one database row. start packs a row id and a type into the intent.
 * initView loads a gameglmodel for type 1 or a gamenewsmodel for type 3 and sets its title. It
 * then strips link targets with Jsoup and renders the result in a web view inside a fixed mobile
 * page wrapper.
 */
package phone.political.game.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.litepal.LitePal;

import phone.political.game.ad.AdActivity;
import phone.political.game.entity.gameglmodel;
import phone.political.game.entity.gamenewsmodel;

public class DetailsActivity extends AdActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    /**
     * type selects which table initView reads, so only 1 and 3 produce content.
     */
    public static void start(Context context, long id, int type) {
        Intent starter = new Intent(context, DetailsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final long id = getIntent().getLongExtra("id", 0);
        int type = getIntent().getIntExtra("type", 0);
        String content = "";
        // Any other type leaves content empty and the title unset, which gives a blank page. For
        // type 1 or 3, an id with no matching row makes find return null, and the getter call then
        // throws.
        switch (type) {
            case 1:
                gameglmodel guide = LitePal.find(gameglmodel.class, id);
                content = guide.getContent();
                topBar.setTitle(guide.getTitle());
                break;
            case 3:
                gamenewsmodel news = LitePal.find(gamenewsmodel.class, id);
                content = news.getContent();
                topBar.setTitle(news.getTitle());
                break;
        }


        // Jsoup.parse wraps the fragment in a full html/head/body document, so document.html()
        // below returns a whole document that then sits inside the outer body.
        Document document = Jsoup.parse(content);
        if (document != null) {
            Elements aTag = document.getElementsByTag("a");
            if (aTag != null) {
                for (Element element : aTag) {
                    element.removeAttr("href");
                }
            }
            content = document.html();
        }

        // The viewport meta fits the page to the device width and disables zoom. The style resets
        // margins and caps images at the view's width.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>" +
                content +
                "</body></html>";

        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        showAds(bannerView);
    }
}
