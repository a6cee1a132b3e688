package phone.political.game.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.a.a.a.a.c.d_2;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import phone.political.game.ad.AdActivity;
import phone.political.game.adapter.GameGlAdapter;
import phone.political.game.entity.gameglmodel;
import phone.political.game.util.MediaUtils2;

public class ListActivity extends AdActivity {
   @BindView
   QMUITopBarLayout topbar;
   @BindView
   RecyclerView list;
   private GameGlAdapter adapter;
   @BindView
   FrameLayout bannerView;

   /**
    * A missing "content" extra defaults to 1; the same key picks both the query and the title.
    */
   private int contentType = 1;
   private List<gameglmodel> games;
   private void loadByGameName() {
      // Filters with SQL LIKE, so any % or _ in the type name acts as a wildcard.
      games = LitePal.where("game like ?", (String) MediaUtils2.getGameTypes().get(contentType))
              .find(gameglmodel.class);
      adapter.L(games);
   }

   private void loadRandom() {
      // Fetch 10 rows from a random offset
      games = LitePal.limit(10).offset(MediaUtils2.randomInt(80)).find(gameglmodel.class);
      adapter.L(games);
   }

   public static void start(Context context, int ct) {
      Intent intent = new Intent(context, ListActivity.class);
      intent.putExtra("content", ct);
      context.startActivity(intent);
   }

  public static void startWithTitle(Context context, int exp,String title) {
    Intent intent = new Intent(context, ListActivity.class);
    intent.putExtra("zx", exp);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

   @Override
   protected int getLayoutId() {
      return R.style.Base_TextAppearance_AppCompat_Subhead;
   }

   @Override
   protected void initView() {
      topbar.p().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
      contentType = getIntent().getIntExtra("content", 1);
      adapter = new GameGlAdapter(new ArrayList<>());
      list.setLayoutManager(new LinearLayoutManager(activity));
      list.setAdapter(adapter);
      adapter.P(new d_2() {
         @Override
         public void a(g.a.a.a.a.a<?, ?> adapter, View view, int position) {
            // The position indexes the games list, so games must be the same list passed to the
            // adapter.
            DetailsActivity.start(activity,games.get(position).getId(),1);

         }
      });
      // A "zx" extra selects random rows and the given title; its int value is never read.
      if(getIntent().hasExtra("zx")){
        String title = getIntent().getStringExtra("title");
        topbar.t(title);
        loadRandom();
      }else {
        loadByGameName();
        String title = (String) MediaUtils2.getGameTypes().get(contentType);
        topbar.t(title);
      }
      showAds(bannerView);
   }
}
