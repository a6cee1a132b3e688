/*
 * Binds gamenewsmodel items into item_game_news rows. Each bind loads the item's image into iv_ic
 * through Glide, with no placeholder, and writes the item's title into tv_tltle.
 */
package phone.political.game.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ayx002.ayx.R;

import java.util.List;

import phone.political.game.entity.gamenewsmodel;

public class GameNewsAdapter extends BaseQuickAdapter<gamenewsmodel, BaseViewHolder> {
    public GameNewsAdapter(List<gamenewsmodel> data) {
        super(R.layout.item_game_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, gamenewsmodel item) {
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_ic));
        helper.setText(R.id.tv_tltle, item.getTitle());
    }
}
