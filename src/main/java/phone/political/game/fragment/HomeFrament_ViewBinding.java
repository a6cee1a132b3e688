/*
 * Binds HomeFrament's six annotated view fields by looking up each id in the inflated root and
 * casting the view to the field's type. When a required view is missing, the quoted description
 * names the field in the failure message. unbind leaves the fields assigned.
 */
package phone.political.game.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * source must be the fragment's inflated layout, which has to contain all six ids.
   */
  public HomeFrament_ViewBinding(HomeFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.qibdstj = Utils.findRequiredViewAsType(source, R.id.qibdstj, "field 'qibdstj'", QMUIAlphaImageButton.class);
    target.qibJptj = Utils.findRequiredViewAsType(source, R.id.qib_jptj, "field 'qibJptj'", QMUIAlphaImageButton.class);
    target.listyxq = Utils.findRequiredViewAsType(source, R.id.listyxq, "field 'listyxq'", RecyclerView.class);
    target.listmrtj = Utils.findRequiredViewAsType(source, R.id.listmrtj, "field 'listmrtj'", RecyclerView.class);
    target.listrmht = Utils.findRequiredViewAsType(source, R.id.listrmht, "field 'listrmht'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
