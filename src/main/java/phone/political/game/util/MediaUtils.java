package phone.political.game.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {
    // 通知媒体库扫描已保存的图片，使其出现在相册中
    public static void saveImage(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
