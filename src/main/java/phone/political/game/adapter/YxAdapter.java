/*
 * Binds Yxmodel items to item_game rows: getIc() is set as a resource id on iv_ic, so it must name
 * a drawable or mipmap, and getName() fills tv_name.
 */
package phone.political.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ayx002.ayx.R;

import java.util.List;

import phone.political.game.entity.Yxmodel;

public class YxAdapter extends BaseQuickAdapter<Yxmodel, BaseViewHolder> {
    public YxAdapter(List<Yxmodel> data) {
        super(R.layout.item_game, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Yxmodel item) {
        helper.setImageResource(R.id.iv_ic, item.getIc());
        helper.setText(R.id.tv_name, item.getName());
    }
}
