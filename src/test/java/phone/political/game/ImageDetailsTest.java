/*
 * Drives ImageDetailsActivity with Bzmodel lists passed in the parcelable data extra, plus a start
 * position. It checks that paging changes the current URL and replaces the background bitmap. It
 * also checks that downloading an asset wallpaper saves it once and reports a repeat. A failing
 * URL must report failure after a second tap and leave no file. A denied all-files permission must
 * lead to the settings screen.
 */
package phone.political.game;

import static org.junit.Assert.*;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ayx002.ayx.R;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import phone.political.game.activty.ImageDetailsActivity;
import phone.political.game.ad.AdConfig;
import phone.political.game.adapter.PhotoListAdapter;
import phone.political.game.entity.Bzmodel;

public class ImageDetailsTest extends AppTestSupport {
    private ImageDetailsActivity open(int position, ArrayList<Bzmodel> list) {
        AdConfig.adsBlocked = true;
        ImageDetailsActivity a = launch(ImageDetailsActivity.class,
                new Intent(app, ImageDetailsActivity.class).putExtra("data", list).putExtra("position", position));
        idle(100);
        return a;
    }

    private static List<String> tip() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() ? texts(d.getWindow().getDecorView()) : List.of();
    }

    @Test
    public void pagesFromChosenImageWithBlurredBackground() throws Exception {
        ArrayList<Bzmodel> list = new ArrayList<>(LitePal.limit(5).find(Bzmodel.class));
        ImageDetailsActivity a = open(2, list);
        // The pager is taken as child 1 of the container frame.
        RecyclerView pager = (RecyclerView) ((FrameLayout) a.findViewById(R.id.image_recycler_view)).getChildAt(1);
        PhotoListAdapter adapter = (PhotoListAdapter) pager.getAdapter();
        ImageView background = a.findViewById(R.id.background_image);
        // The background is set asynchronously, so the test polls until a drawable appears.
        waitUntil(() -> background.getDrawable() != null);
        assertEquals(list.get(2).getImage(), adapter.getCurrentUrl());
        // Kept for an identity check after paging: a new image must give a new Bitmap object.
        Object first = ((BitmapDrawable) background.getDrawable()).getBitmap();

        // Scrolling by one full height moves on to the next page, index 3.
        pager.smoothScrollBy(0, pager.getHeight());
        waitUntil(() -> ((BitmapDrawable) background.getDrawable()).getBitmap() != first);
        assertEquals(list.get(3).getImage(), adapter.getCurrentUrl());
        assertNotSame(first, ((BitmapDrawable) background.getDrawable()).getBitmap());
    }

    @Test
    public void downloadSavesShippedWallpaperOnceAndReportsFailure() throws Exception {
        ArrayList<Bzmodel> list = new ArrayList<>(LitePal.limit(1).find(Bzmodel.class));
        String url = list.get(0).getImage();
        View download = open(0, list).findViewById(R.id.download_button);
        String path = App.getContext().getDownloadPath() + url.substring(url.indexOf("/"));
        File file = new File(path);

        download.performClick();
        waitUntil(() -> tip().contains("下载成功~"));
        assertTrue(tip().contains("下载成功~"));
        assertTrue(file.isFile());
        // The written file must be as long as the asset's byte count from available().
        assertEquals(app.getAssets().open(url.substring("file:///android_asset/".length())).available(), file.length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        idle(1500);
        download.performClick();
        // A second tap on an image already saved shows only the already-downloaded tip.
        assertEquals(List.of("已下载！"), tip());

        MockWebServer server = new MockWebServer();
        // Two 404 replies are queued, one for each request the test waits for.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String missing = "http://127.0.0.1:" + server.getPort() + "/bz/1.jpg";
        // The Bzmodel is built through CREATOR from a parcel written by hand in writeToParcel's
        // order (id, title, image), since the class has no setters.
        Parcel p = Parcel.obtain();
        p.writeLong(1);
        p.writeString("t");
        p.writeString(missing);
        // Rewinds so reading starts at the long just written.
        p.setDataPosition(0);
        View retry = open(0, new ArrayList<>(List.of(Bzmodel.CREATOR.createFromParcel(p)))).findViewById(R.id.download_button);
        retry.performClick();
        retry.performClick(); // tapped again while the first download runs
        // Polls for both conditions: two requests reached the server and the failure tip is
        // showing.
        waitUntil(() -> server.getRequestCount() == 2 && tip().contains("下载失败！"));
        assertTrue(tip().contains("下载失败！"));
        // No progress dialog may still be showing after the failure.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && texts(d.getWindow().getDecorView()).contains("正在下载..."));
        }
        // A failure must leave no file at the computed path.
        assertFalse(new File(App.getContext().getDownloadPath() + missing.substring(missing.indexOf("/"))).exists());
        server.shutdown();
    }

    @Test
    public void deniedStoragePermissionOffersSettings() {
        // Setting the all-files-access op to errored makes storage access appear denied to the
        // app.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ArrayList<Bzmodel> list = new ArrayList<>(LitePal.limit(1).find(Bzmodel.class));
        open(0, list).findViewById(R.id.download_button).performClick();
        idle(100);
        List<String> dialog = tip();
        assertTrue(dialog.toString(), dialog.contains("未授予相关权限，功能无法正常使用，是否去授权？"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        // The yes button must start the system settings screen for all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());
    }

    /**
     * Depth-first search for a TextView with exactly this text; it clicks the first match and
     * stops there.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
