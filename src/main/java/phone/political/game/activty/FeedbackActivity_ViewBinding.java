package phone.political.game.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.ayx002.ayx.R;

/**
 * Binds the text field by view id and routes both the submit and back clicks to onViewClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
    c.b(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(
      new b() {
        @Override
        public void a(View view) {
          target.onViewClick(view);
        }
      });
    c.b(source, R.id.qib_back, "method 'onViewClick'").setOnClickListener(
      new b() {
        @Override
        public void a(View view) {
          target.onViewClick(view);
        }
      });
  }
}
