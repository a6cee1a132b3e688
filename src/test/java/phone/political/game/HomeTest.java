/*
 * Exercises MainActivity's home screen through ScreenSupport's open and click. It covers the games
 * list and the daily picks and hot topics lists, both with header rows, and checks the intent each
 * tap starts. The first test blocks ads so taps lead straight to the next screen. The second
 * leaves ads on and expects a confirm dialog before navigation.
 */
package phone.political.game;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ayx002.ayx.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import phone.political.game.activty.DetailsActivity;
import phone.political.game.activty.ListActivity;
import phone.political.game.ad.AdConfig;
import phone.political.game.entity.gamenewsmodel;
import phone.political.game.util.MediaUtils;

public class HomeTest extends ScreenSupport {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static long rowId(RecyclerView list, int position) {
        // Reads the model behind a data index; the header is child 0, so child n holds data index
        // n - 1.
        return ((gamenewsmodel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position)).getId();
    }

    private void assertDetails(long id) {
        Intent next = nextStarted();
        assertEquals(DetailsActivity.class.getName(), target(next));
        assertEquals(id, next.getLongExtra("id", -1));
        // Details open with type 3 and the row id; the defaults of -1 and 0 make a missing extra
        // fail.
        assertEquals(3, next.getIntExtra("type", 0));
    }

    @Test
    public void homeShowsGamesNewsTopicsAndOpensThem() {
        // With ads blocked, no ad stands between a tap and the screen it starts.
        AdConfig.adsBlocked = true;
        MainActivity main = open(MainActivity.class);
        RecyclerView games = main.findViewById(R.id.listyxq), news = main.findViewById(R.id.listmrtj),
                hot = main.findViewById(R.id.listrmht);
        assertEquals(6, games.getAdapter().getItemCount());
        // Only attached children are checked, since rows scrolled off screen have no view.
        for (int i = 0; i < games.getChildCount(); i++) { // those on screen
            assertEquals(MediaUtils.getGameTypes().get(i), text(games.getChildAt(i), R.id.tv_name));
            assertNotNull(((ImageView) games.getChildAt(i).findViewById(R.id.iv_ic)).getDrawable());
        }
        assertEquals(6, news.getChildCount()); // header + 5
        assertEquals("每日推荐", texts(news.getChildAt(0)).get(0));
        for (int i = 1; i < 6; i++) {
            assertFalse(text(news.getChildAt(i), R.id.tv_title).isEmpty());
            assertEquals(MediaUtils.getCurrentDate(), text(news.getChildAt(i), R.id.tv_time));
        }
        assertEquals(4, hot.getChildCount()); // header + 3
        assertEquals("热门话题", texts(hot.getChildAt(0)).get(0));
        for (int i = 1; i < 4; i++) {
            assertFalse(text(hot.getChildAt(i), R.id.tv_tltle).isEmpty());
            assertNotNull(hot.getChildAt(i).findViewById(R.id.iv_ic));
        }

        // Child 2 is the second data row, data index 1.
        click(news.getChildAt(2));
        assertDetails(rowId(news, 1));
        click(hot.getChildAt(3));
        assertDetails(rowId(hot, 2));
        // The fifth game opens ListActivity with its index, 4, as the content extra.
        click(games.getChildAt(4));
        Intent next = nextStarted();
        assertEquals(ListActivity.class.getName(), target(next));
        assertEquals(4, next.getIntExtra("content", -1));
        click(main.findViewById(R.id.qib_jptj));
        next = nextStarted();
        assertEquals(ListActivity.class.getName(), target(next));
        assertEquals("精品推荐", next.getStringExtra("title"));
        // Each nextStarted call consumes one intent, so null here shows that no extra screen was
        // started.
        assertNull(nextStarted());
    }

    @Test
    public void openingWaitsForTheConsentedPopupAd() {
        MainActivity main = open(MainActivity.class);
        // With ads on, the tap shows a dialog and starts nothing until it is answered.
        click(main.findViewById(R.id.qibdstj));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());
        assertEquals("观看广告", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE)); // full-screen ad shows and closes
        Intent next = nextStarted();
        assertEquals(ListActivity.class.getName(), target(next));
        assertEquals("大神讲解", next.getStringExtra("title"));
        // The popup counter, reset to 0 before each test, has gone up by one.
        assertEquals(1, AdConfig.popupCount);
    }
}
