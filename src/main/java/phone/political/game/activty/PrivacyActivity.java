/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the "type" extra: 0 or no extra
 * for the privacy policy, 2 for purchase notes and any other value for the user agreement. After
 * each page finishes loading, it calls two page script functions with the company name and the app
 * name from resources. A top-bar button closes the screen.
 */
package phone.political.game.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.political.game.base.BaseActivity;

/**
 * 用户协议/隐私政策/购买须知
 */
public class PrivacyActivity extends BaseActivity {
  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  public static void start(Context context, int type) {
    Intent intent = new Intent(context, PrivacyActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_privacy;
  }

  @Override
  protected void initView() {
    //0隐私政策 1用户协议 2购买须知
    int type = getIntent().getIntExtra("type", 0);
    // JavaScript must be on for the two evaluateJavascript calls to run the page functions.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      // Runs after each finished load, so the script calls are repeated if the page reloads.
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // 设置公司名
        String companyName = getString(R.string.companyname);
        // The name is placed between single quotes in the script, so it must not contain a single
        // quote.
        webView.evaluateJavascript(
            "setCompany('" + companyName + "')",
            new ValueCallback<String>() {
              @Override
              public void onReceiveValue(String value) {
                // value为返回的执行结果
              }
            }
        );
        webView.evaluateJavascript(
            "textModify('" + getString(R.string.app_name) + "')",
            new ValueCallback<String>() {
              @Override
              public void onReceiveValue(String value) {
                // value为返回的执行结果
              }
            }
        );
      }
    });
    // Only 0 and 2 are checked, so 1 and any unknown value show the user agreement.
    if (type == 0) {
      topBar.setTitle("隐私政策");
      webView.loadUrl("file:///android_asset/privacy_policy.html");
    } else if (type == 2) {
      topBar.setTitle("购买须知");
      webView.loadUrl("file:///android_asset/vip.html");
    } else {
      topBar.setTitle("用户协议");
      webView.loadUrl("file:///android_asset/user_agreement.html");
    }

    topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });


  }
}
