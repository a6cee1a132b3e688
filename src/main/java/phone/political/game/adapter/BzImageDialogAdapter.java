/*
 * Shows each Bzmodel's image in an item_bz_grid cell: convert loads getImage() with Glide into
 * iv_ic. Apart from the layout it inflates, it binds exactly as BzImageAdapter does, with no
 * placeholder and no other text on the cell.
 */
package phone.political.game.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ayx002.ayx.R;

import java.util.List;

import phone.political.game.entity.Bzmodel;

public class BzImageDialogAdapter extends BaseQuickAdapter<Bzmodel, BaseViewHolder> {
    public BzImageDialogAdapter(List<Bzmodel> data) {
        super(R.layout.item_bz_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bzmodel item) {
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_ic));
    }
}
