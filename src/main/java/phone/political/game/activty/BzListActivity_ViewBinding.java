/*
 * Binds BzListActivity's top bar, grid recycler view and banner frame by id from the inflated
 * view. Each lookup throws with the quoted field name if the id is missing or the view is of
 * another type, so renaming an id needs a matching layout change.
 */
package phone.political.game.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BzListActivity_ViewBinding implements Unbinder {
  public BzListActivity_ViewBinding(BzListActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
