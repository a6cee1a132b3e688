package phone.political.game.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.a.a.a.a.a;
import g.a.a.a.a.c.d_2;

import java.util.List;

import phone.political.game.activty.SimplePlayer;
import phone.political.game.ad.AdFragment;
import phone.political.game.adapter.VideoListAdapter;
import phone.political.game.entity.Spmodel;
import phone.political.game.view.ListDividerDecoration;

/**
 * Video tab: a tap stores the chosen video, and playback starts only after the ad.
 */
public class Tab2Frament extends AdFragment {
    @BindView(com.ayx002.ayx.R.id.list)
    RecyclerView list;

    private List<Spmodel> videoList;
    private VideoListAdapter videoAdapter;
    private Spmodel selectedVideo;
    @BindView(com.ayx002.ayx.R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getThemeRes() {
        return R.style.Base_Theme_AppCompat_Dialog_MinWidth;
    }

    @Override
    protected void initData() {
        // Setup is done in initData here, unlike the home tab which uses initView.
        topbar.t("视频");

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.k(new ListDividerDecoration(getActivity(), 0, 1,  getContext().getResources().getColor(com.ayx002.ayx.R.color.white), 10));

        videoList = Spmodel.getData();
        videoAdapter = new VideoListAdapter(videoList);
        list.setAdapter(videoAdapter);

        videoAdapter.P(new d_2() {
            @Override
            public void a(a<?, ?> baseQuickAdapter, View view, int i) {
                // The index is read from the same list given to the adapter, so both must stay in
                // step.
                selectedVideo = videoList.get(i);
                showAd();
            }
        });
    }

    @Override
    protected void onAdFinished() {
        if (selectedVideo != null) {
            SimplePlayer.start(getContext(), selectedVideo.getTitle(), selectedVideo.getUrl());
        }
        // Cleared even if null so an ad from elsewhere never replays an old pick.
        selectedVideo = null;
    }
}
