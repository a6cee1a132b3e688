/*
 * Lists guide rows stored through LitePal, either all rows whose game column matches one game type
 * name or a 10-row slice from a random offset. initView picks the mode from the launch extras: the
 * "zx" extra selects the random slice, and otherwise the "content" index selects the game type.
 * Tapping a row opens its details by id, and a banner ad is shown under the list.
 */
package phone.political.game.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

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

import phone.political.game.ad.AdActivity;
import phone.political.game.adapter.GameGlAdapter;
import phone.political.game.entity.gameglmodel;
import phone.political.game.util.MediaUtils;

public class ListActivity extends AdActivity {
   @BindView(R.id.topbar)
   QMUITopBarLayout topbar;
   @BindView(R.id.list)
   RecyclerView list;
   private GameGlAdapter adapter;
   @BindView(R.id.bannerView)
   FrameLayout bannerView;

   /**
    * Index into MediaUtils.getGameTypes(), used both as the query pattern and as the title. It
    * defaults to 1 when no extra is given.
    */
   private int contentType = 1;
   private List<gameglmodel> guides;
   /**
    * The type name is passed to LIKE with no wildcards added, so it matches the name as written
    * unless the name itself contains LIKE wildcards.
    */
   private void loadByGameName() {
      guides = LitePal.where("game like ?", MediaUtils.getGameTypes().get(contentType))
              .find(gameglmodel.class);
      adapter.setList(guides);
   }

   /**
    * At most 10 rows; fewer when the random offset is near the end of the table.
    */
   private void loadRandom() {
      // Fetch 10 rows from a random offset
      guides = LitePal.limit(10).offset(MediaUtils.randomInt(80)).find(gameglmodel.class);
      adapter.setList(guides);
   }

   /**
    * Sets only "content", so initView takes the game-type path.
    */
   public static void start(Context context, int contentType) {
      Intent intent = new Intent(context, ListActivity.class);
      intent.putExtra("content", contentType);
      context.startActivity(intent);
   }

  /**
   * Only the presence of "zx" is checked later; its value is never read, and the title comes from
   * the "title" extra.
   */
  public static void startWithTitle(Context context, int exp,String title) {
    Intent intent = new Intent(context, ListActivity.class);
    intent.putExtra("zx", exp);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_list;
   }

   @Override
   protected void initView() {
      topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
      contentType = getIntent().getIntExtra("content", 1);
      // Starts with an empty list so taps are safe before a query runs; setList in either load
      // method replaces it.
      adapter = new GameGlAdapter(new ArrayList<>());
      list.setLayoutManager(new LinearLayoutManager(activity));
      list.setAdapter(adapter);
      adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The position indexes the guides list, so guides must be the same list passed to the
            // adapter.
            DetailsActivity.start(activity,guides.get(position).getId(),1);

         }
      });
      // The random path needs the caller's title, since no type name is looked up for it.
      if(getIntent().hasExtra("zx")){
        String title = getIntent().getStringExtra("title");
        topbar.setTitle(title);
        loadRandom();
      }else {
        loadByGameName();
        String title = MediaUtils.getGameTypes().get(contentType);
        topbar.setTitle(title);
      }
      // Runs after either load, whatever the result count.
      showAds(bannerView);
   }
}
