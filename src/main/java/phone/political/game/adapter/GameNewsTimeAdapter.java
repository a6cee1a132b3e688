/*
 * Lists gamenewsmodel titles in item_game_news_time rows, each paired with a time text in tv_time.
 */
package phone.political.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ayx002.ayx.R;

import java.util.List;

import phone.political.game.entity.gamenewsmodel;
import phone.political.game.util.MediaUtils;

public class GameNewsTimeAdapter extends BaseQuickAdapter<gamenewsmodel, BaseViewHolder> {
    public GameNewsTimeAdapter(List<gamenewsmodel> data) {
        super(R.layout.item_game_news_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, gamenewsmodel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The time comes from MediaUtils.getCurrentDate at bind time, not from the item, so it
        // reflects when the row was bound.
        helper.setText(R.id.tv_time, MediaUtils.getCurrentDate());
    }
}
