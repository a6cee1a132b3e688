/*
 * Entry screen: it first opens or copies the bundled database, then shows the privacy dialog only
 * when PrivacyDialog says it is needed. Agreeing or needing no dialog starts the launcher screen
 * and closes this one; declining just closes it.
 */
package phone.political.game.activty;

import android.content.Intent;

import com.ayx002.ayx.R;

import phone.political.game.base.BaseActivity;
import phone.political.game.util.DatabaseCopier;
import phone.political.game.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
      // Runs before the dialog, so the database step happens whether or not the user later agrees.
      new DatabaseCopier().openOrCopyDatabase(this);

      // When no privacy dialog is shown, go straight to the launcher.
      boolean shown = PrivacyDialog.showIfNeeded(this, new PrivacyDialog.OnPrivacyListener() {
        @Override
        public void onAgree() {
          startActivity(new Intent(StartActivity.this, LauncherActivity.class));
          finish();
        }

        @Override
        public void onDecline() {
          finish();
        }
      });
      // showIfNeeded returns false when no dialog is shown; the listener then never fires, so this
      // path must start the launcher itself.
      if (!shown) {
        startActivity(new Intent(StartActivity.this, LauncherActivity.class));
        finish();
      }
    }

}
