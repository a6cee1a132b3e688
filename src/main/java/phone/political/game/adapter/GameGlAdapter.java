/*
 * Fills item_game_gl rows from gameglmodel items. Glide loads the item's image into img, showing
 * the palceholder drawable until it arrives, and the title text goes into title.
 */
package phone.political.game.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ayx002.ayx.R;

import java.util.List;
import java.util.Random;

import phone.political.game.entity.gameglmodel;

public class GameGlAdapter extends BaseQuickAdapter<gameglmodel, BaseViewHolder> {
    public GameGlAdapter(List<gameglmodel> data) {
        super(R.layout.item_game_gl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, gameglmodel item) {
        Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.palceholder).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
        // Hours (0 to 9) and view count (0 to 7999) are drawn fresh on every bind and not read
        // from the item, so a row shows new numbers each time it is rebound, such as when it
        // scrolls back into view.
        Random random = new Random();
        helper.setText(R.id.hours, random.nextInt(10) + "小时");
        helper.setText(R.id.views, random.nextInt(8000) + "人观看");
    }
}
