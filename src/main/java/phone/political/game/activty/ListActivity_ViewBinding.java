/*
 * Binds the top bar, the guide list and the banner container from the layout into ListActivity;
 * unbind does nothing.
 */
package phone.political.game.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ListActivity_ViewBinding implements Unbinder {
  public ListActivity_ViewBinding(ListActivity target, View source) {
    // Each required lookup fails when its id is missing or of another type, so the list layout
    // must have all three views.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
