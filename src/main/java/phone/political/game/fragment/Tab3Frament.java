/*
 * Wallpaper tab with three lists backed by LitePal queries: a horizontal strip of random
 * wallpapers, a horizontal row of type chips, and a three-column grid of wallpapers whose title
 * matches the chosen type. Tapping a chip requeries the grid. Tapping a wallpaper or the yxzq area
 * records the source and index and calls showAd. onAdFinished then opens the image viewer on the
 * matching list, or the wallpaper list screen, and resets both fields.
 */
package phone.political.game.fragment;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import phone.political.game.activty.BzListActivity;
import phone.political.game.activty.ImageDetailsActivity;
import phone.political.game.ad.AdFragment;
import phone.political.game.adapter.BzImageAdapter;
import phone.political.game.adapter.BzImageDialogAdapter;
import phone.political.game.adapter.TypeAdapter;
import phone.political.game.entity.Bzmodel;
import phone.political.game.entity.TypeModel;
import phone.political.game.util.MediaUtils;

public class Tab3Frament extends AdFragment {

    /**
     * 0 is the random strip, 1 the filtered grid, 2 the yxzq area, and -1 means no pending tap.
     */
    private int clickSource = -1;
    /**
     * Position in the list chosen by clickSource; unused for source 2.
     */
    private int clickIndex = -1;


    @BindView(R.id.listyxq)
    RecyclerView listyxq;

    @BindView(R.id.listmrtj)
    RecyclerView listmrtj;

    @BindView(R.id.listrmht)
    RecyclerView listrmht;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.yxzq)
    ConstraintLayout yxzq;

    private BzImageAdapter allAdapter;
    private TypeAdapter typeAdapter;
    private BzImageDialogAdapter filteredAdapter;
    /**
     * Kept as fields because onAdFinished hands the whole list to ImageDetailsActivity along with
     * the tapped index.
     */
    private ArrayList<Bzmodel> allWallpapers;
    private ArrayList<Bzmodel> filteredWallpapers;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("壁纸");

        listyxq.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        allAdapter = new BzImageAdapter(new ArrayList<>());
        listyxq.setAdapter(allAdapter);

        listmrtj.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new TypeAdapter(TypeModel.getData());
        listmrtj.setAdapter(typeAdapter);

        listrmht.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        filteredAdapter = new BzImageDialogAdapter(new ArrayList<>());
        listrmht.setAdapter(filteredAdapter);

        // Both loads fill the adapters before any listener exists. Position 0 picks the first
        // TypeModel entry as the starting grid filter.
        loadAllWallpapers();
        loadWallpapersByType(0);

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reloads the grid before marking the chip, which replaces filteredWallpapers, the
                // list that a later grid tap indexes.
                loadWallpapersByType(position);
                typeAdapter.setSelectedPosition(position);
            }
        });

        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickSource = 0;
                clickIndex = position;
                showAd();
            }
        });

        filteredAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickSource = 1;
                clickIndex = position;
                showAd();
            }
        });

        yxzq.setOnClickListener(view -> {
            clickSource = 2;
            showAd();
        });
    }

    @Override
    protected void onAdFinished() {
        // Any clickSource other than 0 or 1 opens BzListActivity; clickIndex is passed only for
        // the two list sources.
        if (clickSource == 0) {
            ImageDetailsActivity.Companion.start(getActivity(), clickIndex, allWallpapers);
        } else if (clickSource == 1) {
            ImageDetailsActivity.Companion.start(getActivity(), clickIndex, filteredWallpapers);
        } else {
            startActivity(new Intent(getActivity(), BzListActivity.class));
        }
        clickSource = -1;
        clickIndex = -1;
    }

    private void loadAllWallpapers() {
        // Takes 10 rows starting at a MediaUtils.randomInt(900) offset. An offset past the last
        // row returns an empty list, which leaves the strip empty.
        allWallpapers = (ArrayList<Bzmodel>) LitePal.limit(10).offset(MediaUtils.randomInt(900)).find(Bzmodel.class);
        allAdapter.setList(allWallpapers);
    }

    private void loadWallpapersByType(int position) {
        List<TypeModel> types = TypeModel.getData();
        // The type's daname becomes a substring match: for a keyword k the clause is title like
        // %k%, so any title containing k qualifies, with no row limit.
        String keyword = types.get(position).getDaname();
        filteredWallpapers = (ArrayList<Bzmodel>) LitePal.where("title like ?", "%" + keyword + "%")
                .find(Bzmodel.class);
        filteredAdapter.setList(filteredWallpapers);
    }
}
