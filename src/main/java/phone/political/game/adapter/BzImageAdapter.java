/*
 * Binds each Bzmodel in the list to an item_bz_image row. Each bind loads the model's getImage()
 * value into the row's iv_ic view with Glide, with no placeholder set, so the row keeps whatever
 * image it had until the new load arrives.
 */
package phone.political.game.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ayx002.ayx.R;

import java.util.List;

import phone.political.game.entity.Bzmodel;

public class BzImageAdapter extends BaseQuickAdapter<Bzmodel, BaseViewHolder> {
    public BzImageAdapter(List<Bzmodel> data) {
        super(R.layout.item_bz_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bzmodel item) {
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_ic));
    }
}
