/*
 * Shows every stored Bzmodel row from the local database in a three-column grid, with a banner ad.
 * Tapping a cell opens ImageDetailsActivity at that position with the full list. The adapter
 * starts empty and is filled by loadWallpapers after the click listener is set.
 */
package phone.political.game.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import org.litepal.LitePal;

import phone.political.game.ad.AdActivity;
import phone.political.game.adapter.BzImageDialogAdapter;
import phone.political.game.entity.Bzmodel;

public class BzListActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private BzImageDialogAdapter adapter;
    /**
     * Kept so the click handler passes the same list, with the same indices, that the adapter
     * displays.
     */
    private ArrayList<Bzmodel> wallpapers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bz_list;
    }

    private void loadWallpapers() {
        // findAll is declared to return a List, and the cast needs the returned list to be an
        // ArrayList. An empty table gives an empty grid.
        wallpapers = (ArrayList<Bzmodel>) LitePal.findAll(Bzmodel.class);
        adapter.setList(wallpapers);
    }

    @Override
    protected void initView() {
        topbar.setTitle("壁纸");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new BzImageDialogAdapter(new ArrayList<Bzmodel>());
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes wallpapers directly, which holds because the adapter shows that
                // same list in the same order.
                ImageDetailsActivity.Companion.start(activity, position, wallpapers);
            }
        });
        loadWallpapers();
        showAds(bannerView);
    }
}
