/*
 * Binds SettingFragment's four buttons and gives each a debounced click listener that forwards the
 * tapped view to target.onClick. Each block looks up the required view once and reuses it for both
 * the typed field and the listener. If the id is absent, the lookup fails with the quoted
 * description.
 */
package phone.political.game.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable step, so a rapid double tap yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local is reused, but the previous view keeps the listener already attached to it.
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userrule, "field 'userrule' and method 'onClick'");
    target.userrule = Utils.castView(view, R.id.userrule, "field 'userrule'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
