/*
 * Renders TypeModel titles as a single-choice list. The row at selectedPosition gets the shap_w
 * background and type_selected text color; every other row gets a whiteno background and white
 * text.
 */
package phone.political.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ayx002.ayx.R;

import java.util.List;

import phone.political.game.entity.TypeModel;

public class TypeAdapter extends BaseQuickAdapter<TypeModel, BaseViewHolder> {
    private int selectedPosition = 0;  // 用于存放选中的 Item 的 position

    public TypeAdapter(List<TypeModel> data) {
        super(R.layout.item_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeModel item) {
        helper.setText(R.id.tv_name, item.getTitle());
        int color;
        // Position 0 is selected before any call to setSelectedPosition, so the first row starts
        // highlighted.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.shap_w);
            color = R.color.type_selected;
        } else {
            helper.setBackgroundResource(R.id.tv_name, R.color.whiteno);
            color = R.color.white;
        }

        helper.setTextColorRes(R.id.tv_name, color);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds the whole list so both the previous and the new selected rows are redrawn. There
        // is no range check, so a position outside the list leaves no row highlighted.
        notifyDataSetChanged();
    }
}
