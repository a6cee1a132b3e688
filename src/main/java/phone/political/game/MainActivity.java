/*
 * Main screen with a four-tab bottom bar bound to a non-swipeable pager of four fragments, plus a
 * banner ad slot. initView builds the tabs first, then the pager and its fragment list. Last,
 * unless ads are blocked, it requests a full-screen ad and shows the banner. The segment matches
 * tabs to pages by index, so the tab order in initTabs must match the fragment order in
 * initViewPager.
 */
package phone.political.game;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import phone.political.game.ad.AdActivity;
import phone.political.game.ad.AdConfig;
import phone.political.game.ad.AdManager;
import phone.political.game.base.BaseFragment;
import phone.political.game.fragment.HomeFrament;
import phone.political.game.fragment.SettingFragment;
import phone.political.game.fragment.Tab2Frament;
import phone.political.game.fragment.Tab3Frament;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Pages in display order; index i is the page shown for tab i.
     */
    private ArrayList<BaseFragment> fragments;

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tab bar.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs added in initTabs instead of building tabs from the
        // adapter's page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all tabs. The shared settings set here carry over to all four,
        // while drawables and text are overwritten before each build.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("视频");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("壁纸");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Refreshes the segment after all four tabs are added.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // With ads blocked, neither the full-screen ad nor the banner is requested.
        if (AdConfig.adsBlocked)
            return;
        AdManager adManager = AdManager.getInstance();
        // The manager is a shared singleton, so it is pointed at this screen before the
        // full-screen load is requested.
        adManager.setActivity(this);
        adManager.loadFullScreenAd(false);
        showAds(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Uses fade animations for the transition into this screen instead of the default one.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initViewPager();
        initBanner();
    }

    /**
     * getItem returns the stored instance rather than creating a new fragment, so each page is the
     * object built in initViewPager.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.fragments = list;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
