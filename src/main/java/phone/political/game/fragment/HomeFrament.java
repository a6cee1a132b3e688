/*
 * Home tab fragment that shows a horizontal game row and two vertical article lists, and sends
 * every tap through an ad first. initView wires the three RecyclerViews, fills the article lists
 * from the local LitePal table through loadData, then attaches click handlers. Each handler only
 * records its target in a pending field and calls showAd. onAdFinished reads whichever pending
 * fields are set, opens the matching activity and resets them, so the tap and the navigation
 * happen in separate calls.
 */
package phone.political.game.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import phone.political.game.activty.DetailsActivity;
import phone.political.game.activty.ListActivity;
import phone.political.game.ad.AdFragment;
import phone.political.game.adapter.GameNewsAdapter;
import phone.political.game.adapter.GameNewsTimeAdapter;
import phone.political.game.adapter.YxAdapter;
import phone.political.game.entity.Yxmodel;
import phone.political.game.entity.gamenewsmodel;
import phone.political.game.util.MediaUtils;
import phone.political.game.view.ListDividerDecoration;

public class HomeFrament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.qibdstj)
    QMUIAlphaImageButton qibdstj;
    @BindView(R.id.qib_jptj)
    QMUIAlphaImageButton qibJptj;
    @BindView(R.id.listyxq)
    RecyclerView listyxq;

    @BindView(R.id.listmrtj)
    RecyclerView listmrtj;

    @BindView(R.id.listrmht)
    RecyclerView listrmht;

    //adapters
    private YxAdapter gameAdapter;
    private GameNewsTimeAdapter newsAdapter;
    private GameNewsAdapter hotTopicAdapter;

    /**
     * Rows backing the recommend and hot-topic adapters; the click handlers index into these, so
     * they must stay the same lists handed to setList.
     */
    List<gamenewsmodel> mrtj;
    List<gamenewsmodel> rmht;
    // Pending actions after ad
    private String pendingTypeTitle;
    /**
     * Sentinel -1 means nothing is pending, so an article whose id were -1 could not be opened
     * through this path.
     */
    private long pendingId = -1;
    private int pendingGameIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        topbar.setTitle("首页");

        gameAdapter = new YxAdapter(Yxmodel.getList());
        LinearLayoutManager gameLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        listyxq.setLayoutManager(gameLayoutManager);
        listyxq.setAdapter(gameAdapter);


        newsAdapter = new GameNewsTimeAdapter(new ArrayList<>());
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(getActivity());
        listmrtj.setLayoutManager(newsLayoutManager);
        listmrtj.addItemDecoration(new ListDividerDecoration(getActivity(), 0, 1, getContext().getResources().getColor(R.color.white), 10));
        listmrtj.setAdapter(newsAdapter);
        // Inflated with a null parent, so the root layout params in the header layout are not
        // applied. This header keeps the layout's default label, while the hot-topic header below
        // overrides it.
        View newsHeader = LayoutInflater.from(getActivity()).inflate(R.layout.item_list_header, null);
        newsAdapter.addHeaderView(newsHeader);

        View hotHeader = LayoutInflater.from(getActivity()).inflate(R.layout.item_list_header, null);
        TextView tvHot = hotHeader.findViewById(R.id.tv_name);
        tvHot.setText("热门话题");

        hotTopicAdapter = new GameNewsAdapter(new ArrayList<>());
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(getActivity());
        listrmht.setLayoutManager(hotLayoutManager);
        listrmht.addItemDecoration(new ListDividerDecoration(getActivity(), 0, 1, getContext().getResources().getColor(R.color.white), 10));
        listrmht.setAdapter(hotTopicAdapter);
        hotTopicAdapter.addHeaderView(hotHeader);

        // Runs before the listeners are set, so mrtj and rmht are assigned before any click
        // handler can read them.
        loadData();

        hotTopicAdapter.setOnItemClickListener((adapter, view, position) -> onHotTopicClicked(adapter, view, position));
        newsAdapter.setOnItemClickListener((adapter, view, position) -> onRecommendClicked(adapter, view, position));
        gameAdapter.setOnItemClickListener((adapter, view, position) -> onGameClicked(adapter, view, position));

        qibdstj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTypeTitle = "大神讲解";
                showAd();
            }
        });

        qibJptj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingTypeTitle = "精品推荐";
                showAd();
            }
        });
    }



    @Override
    protected void onAdFinished() {
        // The checks run in a fixed order (type list, article, game) and each clears its own
        // field, so if several were set they all open in that order and none opens twice.
        if (!TextUtils.isEmpty(pendingTypeTitle)) {
            ListActivity.startWithTitle(getActivity(), 1, pendingTypeTitle);
            pendingTypeTitle = null;
        }
        if (pendingId != -1) {
            // Example: tapping a hot topic whose row id is 42 leaves pendingId at 42; here
            // DetailsActivity starts with 42 and 3, and pendingId drops back to -1.
            DetailsActivity.start(getActivity(), pendingId, 3);
            pendingId = -1;
        }
        if (pendingGameIndex != -1) {
            ListActivity.start(getActivity(), pendingGameIndex);
            pendingGameIndex = -1;
        }
    }


    /**
     * Each query reads a window of rows that starts at its own MediaUtils.randomInt(60) offset: 5
     * rows for the recommend list and 3 for hot topics. The two offsets are drawn separately, so
     * the lists can overlap, and an offset near the end of the table yields fewer rows or none.
     */
    private void loadData() {
        mrtj = LitePal.limit(5).offset(MediaUtils.randomInt(60)).find(gamenewsmodel.class);
        rmht = LitePal.limit(3).offset(MediaUtils.randomInt(60)).find(gamenewsmodel.class);
        hotTopicAdapter.setList(rmht);
        hotTopicAdapter.notifyDataSetChanged();
        newsAdapter.setList(mrtj);
        newsAdapter.notifyDataSetChanged();
    }

    private void onHotTopicClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The listener's position is looked up directly in rmht, the same list given to
        // hotTopicAdapter.
        pendingId = rmht.get(position).getId();
        showAd();
    }

    private void onRecommendClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        pendingId = mrtj.get(position).getId();
        showAd();
    }

    /**
     * Stores only the position in Yxmodel.getList(), since its id field is the same for every
     * entry.
     */
    private void onGameClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        pendingGameIndex=position;
        showAd();
    }


}
