package phone.political.game.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.a.a.a.a.c.d_2;

import java.util.ArrayList;

import org.litepal.LitePal;

import phone.political.game.ad.AdActivity;
import phone.political.game.adapter.BzImageDialogAdapter;
import phone.political.game.entity.Bzmodel;

/**
 * Three-column grid of every stored wallpaper. Tapping one opens the detail view at that position.
 */
public class BzListActivity extends AdActivity {
    @BindView
    RecyclerView list;
    @BindView
    QMUITopBarLayout topbar;
    @BindView
    FrameLayout bannerView;
    private BzImageDialogAdapter adapter;
    private ArrayList<Bzmodel> wallpapers;

    @Override
    protected int getLayoutId() {
        return R.style.Base_TextAppearance_AppCompat_SearchResult;
    }

    private void loadWallpapers() {
        ArrayList<Bzmodel> allWallpapers = (ArrayList<Bzmodel>) LitePal.findAll(Bzmodel.class);
        // The list is kept so the click handler passes exactly the list the adapter shows. The
        // position then indexes the same items.
        wallpapers = allWallpapers;
        adapter.L(allWallpapers);
    }

    @Override
    protected void initView() {
        topbar.t("壁纸");
        topbar.p().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts with an empty list, which is replaced once loadWallpapers reads the database.
        adapter = new BzImageDialogAdapter(new ArrayList<Bzmodel>());
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(adapter);
        adapter.P(new d_2() {
            @Override
            public void a(g.a.a.a.a.a<?, ?> adapter, View view, int position) {
                ImageDetailsActivity.Companion.start(activity, position, wallpapers);
            }
        });
        loadWallpapers();
        showAds(bannerView);
    }
}
