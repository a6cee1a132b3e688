/*
 * Static helpers with no shared state. They ask the media scanner to index a saved file and grab
 * the first frame of a video, then shrink it. They also give today's month/day label, the fixed
 * list of six game type names and a random index.
 */
package phone.political.game.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

public class MediaUtils {
    // 通知媒体库扫描已保存的图片，使其出现在相册中
    public static void saveImage(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /*
        缩略图类型 type
        1: 最长边缩放到不超过512
        3: 96 x 96
    */

    public static Bitmap getThumbnail(String filePath, int type) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network URLs go through the overload that takes a header map, here empty; local
            // paths use the plain one.
            if (filePath.startsWith("http://") || filePath.startsWith("https://") || filePath.startsWith("widevine://")) {
                retriever.setDataSource(filePath, new Hashtable<>());
            } else {
                retriever.setDataSource(filePath);
            }
            // Time 0 with OPTION_CLOSEST_SYNC takes the sync frame nearest the start; it may be
            // null, which returns null below.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // release in finally frees the retriever on every path, and a failure of release
                // itself is only printed.
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        if (type == 1) {
            int wid = bitmap.getWidth();
            int hig = bitmap.getHeight();
            int maxWH = Math.max(wid, hig);
            if (maxWH > 512) {
                //小于512 的保持不变
                float ratio = (float) 512 / maxWH;
                int i_wid = Math.round(wid * ratio);
                int i_hig = Math.round(hig * ratio);
                bitmap = Bitmap.createScaledBitmap(bitmap, i_wid, i_hig, true);
            }
        } else if (type == 3) {
            // Crops centred and scales to 96 x 96; the flag recycles the full-size frame. Any
            // other type returns the frame unchanged.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    public static String getCurrentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
        return formatter.format(new Date());
    }


    public static List<String> getGameTypes() {
        List<String> titles = new ArrayList<>();
        titles.add("英雄联盟");
        titles.add("绝地求生");
        titles.add("原神");
        titles.add("地下城与勇士");
        titles.add("剑网3");
        titles.add("梦幻西游");

        return titles;
    }

    public static int randomInt(int num) {
        // Returns 0 to num - 1; num must be positive or nextInt throws IllegalArgumentException.
        return new Random().nextInt(num);
    }
}
