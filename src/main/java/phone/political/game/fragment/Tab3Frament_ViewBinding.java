/*
 * Binds Tab3Frament's three RecyclerViews, its topbar and the yxzq ConstraintLayout from the
 * inflated root by id, casting each to the field's declared type. A missing id or a wrong view
 * type fails with the quoted field description. unbind leaves all five fields in place.
 */
package phone.political.game.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament_ViewBinding implements Unbinder {
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    target.listyxq = Utils.findRequiredViewAsType(source, R.id.listyxq, "field 'listyxq'", RecyclerView.class);
    target.listmrtj = Utils.findRequiredViewAsType(source, R.id.listmrtj, "field 'listmrtj'", RecyclerView.class);
    target.listrmht = Utils.findRequiredViewAsType(source, R.id.listrmht, "field 'listrmht'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.yxzq = Utils.findRequiredViewAsType(source, R.id.yxzq, "field 'yxzq'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
