/*
 * Checks the guide list and details screens against rows read straight from the app's yx.db. The
 * list shows one game type's guides, or a fixed ten for the featured variant, and clicking a row
 * opens details with that row's id and type. Details must show the stored HTML with every href
 * stripped and the text and images kept. Helpers read query columns, the list adapter's ids and
 * the HTML last loaded into the WebView.
 */
package phone.political.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ayx002.ayx.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.junit.Test;

import phone.political.game.activty.DetailsActivity;
import phone.political.game.activty.ListActivity;
import phone.political.game.entity.gameglmodel;
import phone.political.game.util.MediaUtils;

public class ListDetailsTest extends ScreenSupport {
    private SQLiteDatabase db() {
        // Flags 0 opens read-write, which everyLinkLosesItsHrefOnly needs for its insert.
        return SQLiteDatabase.openDatabase(app.getDatabasePath("yx.db").getPath(), null, 0);
    }

    /** First column of each row of the query, read from yx.db directly. */
    private List<String> column(String sql, String... args) {
        List<String> out = new ArrayList<>();
        // Both the database and the cursor close when the loop ends, with an empty result as well.
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    private static List<String> ids(ListActivity list) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.list);
        // Ids become strings so they compare with the text values that column returns.
        for (Object g : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add("" + ((gameglmodel) g).getId());
        return out;
    }

    private static void assertBackFinishes(Activity screen) {
        click(screen.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(screen.isFinishing());
    }

    private DetailsActivity details(long id, int type) {
        return open(DetailsActivity.class, new Intent(app, DetailsActivity.class).putExtra("id", id).putExtra("type", type));
    }

    private static String shown(DetailsActivity d) {
        // Only the last loadDataWithBaseURL call is kept, so it is read right after the screen
        // opens.
        return shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void listShowsTheGamesGuidesOrTenWithTheTitle() {
        // The content extra 3 picks the fourth game type; the list must hold exactly that type's
        // rows, in query order.
        String type = MediaUtils.getGameTypes().get(3);
        ListActivity list = open(ListActivity.class, new Intent(app, ListActivity.class).putExtra("content", 3));
        assertTrue(texts(list.findViewById(R.id.topbar)).contains(type));
        assertEquals(column("select id from gameglmodel where game = ?", type), ids(list));
        RecyclerView rv = list.findViewById(R.id.list);
        click(rv.getChildAt(1));
        Intent next = nextStarted();
        assertEquals(DetailsActivity.class.getName(), target(next));
        // The second row's id travels as a long extra, with type 1, the value details maps to
        // gameglmodel.
        assertEquals(ids(list).get(1), "" + next.getLongExtra("id", -1));
        assertEquals(1, next.getIntExtra("type", 0));
        assertBackFinishes(list);

        // The zx variant takes its top-bar title from the title extra and shows ten items.
        list = open(ListActivity.class, new Intent(app, ListActivity.class).putExtra("zx", 1).putExtra("title", "精品推荐"));
        assertTrue(texts(list.findViewById(R.id.topbar)).contains("精品推荐"));
        assertEquals(10, ids(list).size());
    }

    @Test
    public void detailsShowTheStoredHtmlWithoutLinks() {
        // Indexed by type: 1 reads gameglmodel and 3 reads gamenewsmodel.
        String[] tables = {null, "gameglmodel", null, "gamenewsmodel"};
        for (int type : new int[]{1, 3}) {
            // union all puts the title in element 0 and the content in element 1 for id 7.
            List<String> row = column("select title from " + tables[type] + " where id = 7 union all select content from "
                    + tables[type] + " where id = 7");
            // Guards the test: the stored content must contain a link to strip.
            assertTrue(row.get(1).contains("href"));
            DetailsActivity d = details(7, type);
            assertTrue(texts(d.findViewById(R.id.topbar)).contains(row.get(0)));
            String html = shown(d);
            assertFalse(html.contains("href"));
            assertEquals(Jsoup.parse(row.get(1)).text(), Jsoup.parse(html).body().text());
            assertTrue(html.contains(Jsoup.parse(row.get(1)).selectFirst("img").attr("src")));
            assertBackFinishes(d);
        }
    }

    @Test
    public void everyLinkLosesItsHrefOnly() {
        // Mixes quote styles, upper-case tags, an unquoted value and extra attributes; each link
        // must lose its href while class and name stay.
        String stored = "<a href='http://x/1'>一</a><div><p><A HREF=\"http://x/2\" class=\"k\">二</A></p></div><a name='n' href=x>三</a>";
        try (SQLiteDatabase db = db()) {
            // Inserted as a news row so details with type 3 shows it.
            db.execSQL("insert into gamenewsmodel(id, title, content, image) values(900, 't', ?, '')", new Object[]{stored});
        }
        String html = shown(details(900, 3));
        assertFalse(html.toLowerCase().contains("href"));
        assertEquals(Jsoup.parse(stored).text(), Jsoup.parse(html).body().text());
        assertTrue(html.contains("class=\"k\"") && html.contains("name=\"n\""));
    }
}
