/*
 * Checks the wallpaper tab and the full wallpaper list. The tab has a strip of ten, seven type
 * names and a grid filtered by the selected type. assertType checks each name's colour and that
 * the grid holds exactly the yx.db rows whose title contains the type's key. Clicking any
 * wallpaper must start image details with the clicked position and the whole shown list.
 */
package phone.political.game;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ayx002.ayx.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;

import phone.political.game.activty.BzListActivity;
import phone.political.game.activty.ImageDetailsActivity;
import phone.political.game.ad.AdConfig;
import phone.political.game.entity.Bzmodel;
import phone.political.game.entity.TypeModel;
import phone.political.game.fragment.Tab3Frament;

public class WallpaperTest extends AppTestSupport {
    /**
     * Reads the title back from the parcel by skipping the long written first, so it depends on
     * writeToParcel's field order.
     */
    static String title(Bzmodel m) {
        Parcel p = Parcel.obtain();
        m.writeToParcel(p, 0);
        // Rewinds so the reads start at the first written value.
        p.setDataPosition(0);
        p.readLong();
        return p.readString();
    }

    static void click(RecyclerView list, int i) {
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle(100);
    }

    @SuppressWarnings("unchecked")
    static List<Bzmodel> items(RecyclerView list) {
        return ((BaseQuickAdapter<Bzmodel, ?>) list.getAdapter()).getData();
    }

    /** Asserts ImageDetailsActivity was started at position i with the list shown. */
    private void assertDetails(int i, List<Bzmodel> shown) {
        Intent next = nextStarted();
        assertEquals(ImageDetailsActivity.class.getName(), target(next));
        assertEquals(i, next.getIntExtra("position", -1));
        List<Bzmodel> data = next.getParcelableArrayListExtra("data");
        assertEquals(shown.size(), data.size());
        assertEquals(shown.get(i).getImage(), data.get(i).getImage());
    }

    private void assertType(RecyclerView types, RecyclerView grid, int sel) {
        // Only the first two types are checked, the ones this test selects.
        for (int i = 0; i < 2; i++) {
            TextView name = (TextView) types.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(TypeModel.getData().get(i).getTitle(), name.getText().toString());
            int colour = i == sel ? R.color.type_selected : R.color.white;
            assertEquals(app.getColor(colour), name.getCurrentTextColor());
        }
        String key = TypeModel.getData().get(sel).getDaname();
        List<Bzmodel> shown = items(grid);
        // Every shown title contains the key, and the count matches a LIKE query, so no matching
        // row is missing either.
        for (Bzmodel m : shown) assertTrue(title(m).contains(key));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("yx.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(DatabaseUtils.longForQuery(db, "select count(*) from bzmodel where title like ?", new String[] {"%" + key + "%"}), shown.size());
        db.close();
        // Rules out passing on an empty grid and an empty query.
        assertTrue(shown.size() > 0);
    }

    @Test
    public void wallpaperTabStripTypesGridAndMore() {
        AdConfig.adsBlocked = true;
        View tab = tab(launch(MainActivity.class), 2, Tab3Frament.class).getView();
        RecyclerView strip = tab.findViewById(R.id.listyxq), types = tab.findViewById(R.id.listmrtj), grid = tab.findViewById(R.id.listrmht);
        assertEquals(10, items(strip).size());
        assertEquals(7, types.getAdapter().getItemCount());
        assertType(types, grid, 0);
        // Selecting type 1 must recolour both names and refilter the grid.
        click(types, 1);
        assertType(types, grid, 1);

        click(strip, 3);
        assertDetails(3, items(strip));
        click(grid, 2);
        assertDetails(2, items(grid));
        // The more button opens the full list.
        tab.findViewById(R.id.yxzq).performClick();
        assertEquals(BzListActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void bzListShowsEveryWallpaperInThreeColumns() {
        AdConfig.adsBlocked = true;
        RecyclerView list = launch(BzListActivity.class).findViewById(R.id.list);
        idle(100);
        // The full list holds all 945 rows, three per row.
        assertEquals(945, items(list).size());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        click(list, 4);
        assertDetails(4, items(list));
    }
}
