/*
 * Binds the splash ad container from the layout into LauncherActivity; unbind does nothing.
 */
package phone.political.game.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ayx002.ayx.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    // findRequiredViewAsType fails when the view id is missing or of another type, so the layout
    // must contain a FrameLayout with this id.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
