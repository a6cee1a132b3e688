/*
 * Video tab that lists the Spmodel.getData() entries and, after an ad, plays the tapped one. A tap
 * stores the entry in selectedVideo and calls showAd. onAdFinished then opens SimplePlayer with
 * that entry's title and URL and clears the field.
 */
package phone.political.game.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import phone.political.game.activty.SimplePlayer;
import phone.political.game.ad.AdFragment;
import phone.political.game.adapter.VideoListAdapter;
import phone.political.game.entity.Spmodel;
import phone.political.game.view.ListDividerDecoration;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;

    private List<Spmodel> videoList;
    private VideoListAdapter videoAdapter;
    /**
     * Entry waiting for onAdFinished; null means none, so a finish with no prior tap opens
     * nothing.
     */
    private Spmodel selectedVideo;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        // Runs on every view creation, as in the home tab.
        topbar.setTitle("视频");

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new ListDividerDecoration(getActivity(), 0, 1,  getContext().getResources().getColor(R.color.white), 10));

        videoList = Spmodel.getData();
        videoAdapter = new VideoListAdapter(videoList);
        list.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Indexes videoList, the same list handed to the adapter, so the position maps
                // straight to the row shown.
                selectedVideo = videoList.get(position);
                showAd();
            }
        });
    }

    @Override
    protected void onAdFinished() {
        if (selectedVideo != null) {
            SimplePlayer.start(getContext(), selectedVideo.getTitle(), selectedVideo.getUrl());
        }
        // Cleared outside the null check, so a later finish without a new tap does nothing.
        selectedVideo = null;
    }
}
