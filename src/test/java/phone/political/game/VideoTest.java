/*
 * Checks the video tab and the player. The first test stubs a decoded frame for the first video's
 * url and queues the thumbnail loader's AsyncTask work in thumbs, so it can see the placeholder
 * first and the frame once that work runs. Tapping a row asks through a dialog before the player
 * opens. The second test registers media info for a url so Robolectric's MediaPlayer can prepare
 * it, and records each player created to check it starts and is released on close.
 */
package phone.political.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ayx002.ayx.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import phone.political.game.activty.SimplePlayer;
import phone.political.game.ad.AdConfig;
import phone.political.game.entity.Spmodel;
import phone.political.game.fragment.Tab2Frament;

public class VideoTest extends AppTestSupport {
    @Test
    public void videoTabListsVideosAndOpensPlayerAfterAd() throws Exception {
        initAdSdk();
        List<Spmodel> videos = Spmodel.getData();
        // A small solid red frame that sameAs can match against the thumbnail.
        Bitmap frame = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        ShadowMediaMetadataRetriever.addFrame(videos.get(0).url, 0, frame);
        List<Runnable> thumbs = new ArrayList<>();
        // Tasks queue in thumbs instead of running, so the placeholder stays until they run below.
        ShadowPausedAsyncTask.overrideExecutor(thumbs::add);
        // Index 1 is the video tab.
        RecyclerView list = tab(launch(MainActivity.class), 1, Tab2Frament.class).getView().findViewById(R.id.list);

        assertEquals(10, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        Spmodel v = videos.get(0);
        // Row texts in order: title, view count with its suffix, and name.
        assertEquals(List.of(v.title, v.num + "次观看", v.name), texts(row));
        ImageView thumb = row.findViewById(R.id.iv_ic);
        assertEquals(R.mipmap.palceholder, shadowOf(thumb.getDrawable()).getCreatedFromResId());
        thumbs.forEach(Runnable::run);
        idle(100);
        assertTrue(frame.sameAs(((BitmapDrawable) thumb.getDrawable()).getBitmap()));

        row.performClick();
        idle(100);
        // The click opens a dialog, not the player.
        assertNull(nextStarted());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent next = nextStarted();
        assertEquals(SimplePlayer.class.getName(), target(next));
        assertEquals(v.title, next.getStringExtra("title"));
        assertEquals(v.url, next.getStringExtra("rawId"));
    }

    @Test
    public void playerPlaysTitledUrlAndReleasesOnClose() {
        AdConfig.adsBlocked = true;
        Spmodel v = Spmodel.getData().get(1);
        // A 1000 ms duration and no preparation delay, so prepare finishes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(v.url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
        Intent intent = new Intent(app, SimplePlayer.class).putExtra("title", v.title).putExtra("rawId", v.url);
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        idle(100);

        SimplePlayer player = c.get();
        // title in the top bar and over the video
        assertEquals(2, texts(player).stream().filter(v.title::equals).count());
        assertEquals(1, players.size());
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
        // not full screen: back closes the screen
        player.onBackPressed();
        assertTrue(player.isFinishing());
        c.pause().stop().destroy();
        // END means the player was released when the screen was destroyed.
        assertEquals(State.END, shadowOf(players.get(0)).getState());
    }
}
