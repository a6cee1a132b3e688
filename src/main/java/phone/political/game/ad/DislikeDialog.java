/*
 * Custom dislike dialog for banner ads. It flattens the ad's filter words into one list and shows
 * each word as a row in the SDK's TTDislikeListView. A tap dismisses the dialog and reports the
 * chosen word to the registered listener. AdManager attaches it to a banner and empties the banner
 * container when a word is picked.
 */
package phone.political.game.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.ayx002.ayx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟Dislike弹窗，使用自定义布局进行展示
 * Simulate the Dislike dialog, use the custom layout to display
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private FilterWordSelectedListener selectedListener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // Nested options are flattened once here, so the adapter can index a flat list by row
        // position.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Works depth-first: a word that has second-level options is replaced, in order, by its leaf
     * options, recursively. For example, [A, B(B1, B2), C] becomes [A, B1, B2, C]. A null input
     * list gives an empty result.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    List<FilterWord> list = flattenFilterWords(filterWord.getOptions());
                    result.addAll(list);
                } else {
                    result.add(filterWord);
                }
            }
        }
        return result;
    }

    public void setSelectedListener(FilterWordSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setDismissListener(DislikeDismissListener dislikeDismissListener) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dislike;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Tells the base dialog which list views in the layout are dislike lists. The id must
        // match the one looked up in onCreate.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //记住dislike弹窗需要dismiss
                dismiss();
                if (selectedListener != null) {
                    FilterWord word = null;
                    // If the lookup or cast fails, word stays null and the listener is still
                    // called with null.
                    try {
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                    }
                    selectedListener.onFilterWordSelected(word);
                }

            }
        });
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // filterWords is never null after construction, because flattenFilterWords always
            // returns a list, so the count is simply its size.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //根据业务自行制定样式
            FilterWord item = (FilterWord) getItem(position);
            // Builds a new TextView for each row and ignores convertView. The padding of 40 is in
            // pixels on each side.
            TextView textView = new TextView(getContext());
            int padding = 40;
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(item.getName());
            return textView;
        }

    }

    /**
     * Receives the picked word, or null if it could not be read from the adapter.
     */
    public interface FilterWordSelectedListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface DislikeDismissListener {

    }

}
