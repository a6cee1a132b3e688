/*
 * Binds FeedbackActivity's text field and routes clicks on the submit and back views to
 * onViewClick, which tells them apart by view id. DebouncingOnClickListener drops a second click
 * that arrives before the previous one's handling is re-enabled, so a quick double tap does not
 * run onViewClick twice.
 */
package phone.political.game.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ayx002.ayx.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClick(view);
        }
      });
    Utils.findRequiredView(source, R.id.qib_back, "method 'onViewClick'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClick(view);
        }
      });
  }

  @Override
  public void unbind() {
  }
}
