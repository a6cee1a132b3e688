package phone.political.game.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Each view is fetched once, cast into its field, then given a click listener forwarding to
 * onClick.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    View view;
    // The same local is reused for each button; the listener closes over the target, not this
    // variable.
    view = c.b(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = c.a(view, R.id.feedback, "field 'feedback'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c.b(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = c.a(view, R.id.privacy, "field 'privacy'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c.b(source, R.id.userrule, "field 'userrule' and method 'onClick'");
    target.userrule = c.a(view, R.id.userrule, "field 'userrule'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
