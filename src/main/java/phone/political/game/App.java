/*
 * Application subclass that installs multidex before anything else runs and exposes itself through
 * a static accessor. onCreate then sets up scoped-storage permissions, the local database,
 * swipe-back tracking, HTTP and analytics pre-initialization. getDownloadPath builds a folder path
 * under the public Downloads directory, named after the app label.
 */
package phone.political.game;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

import org.litepal.LitePal;
import com.ayx002.ayx.R;

import phone.political.game.ad.AdConfig;
import phone.political.game.util.DpUtil;
import phone.political.game.util.HttpInitializer;

public class App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Set in onCreate, so getContext returns null if it is read before the application object is
     * created.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.init(this);
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
    }

    public String getDownloadPath() {
        // The result is the public Downloads path, then "/", then the app_name string, e.g.
        // .../Download/<app name>. The folder is not created here.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + this.getText(R.string.app_name);
        System.out.println(DpUtil.format(path));
        return path;
    }

}
