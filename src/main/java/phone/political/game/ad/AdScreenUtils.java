/*
 * Each call reads the display's real metrics, which include the system bar areas, and converts
 * from pixels to dp by dividing by density.
 */
package phone.political.game.ad;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the splash ad slot: real size in px, express size in dp.
 */
public class AdScreenUtils {
    private static DisplayMetrics realMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static float getExpressWidth(Activity activity) {
        DisplayMetrics metrics = realMetrics(activity);
        // For example, 1080 px wide at density 3.0 gives an express width of 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    public static float getExpressHeight(Activity activity, int imageHeight) {
        return imageHeight / realMetrics(activity).density;
    }

    public static int getImageWidth(Activity activity) {
        return realMetrics(activity).widthPixels;
    }

    public static int getImageHeight(Activity activity) {
        return realMetrics(activity).heightPixels;
    }
}
