/*
 * Checks the first-run flow. The start screen shows an agreement dialog; agreeing copies the
 * bundled yx.db, stores the agreed flag in the privacy preferences and moves on to the launcher,
 * while declining finishes without moving on. startAndChoose asserts that the dialog is up and
 * nothing has started before it presses the chosen button.
 */
package phone.political.game;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import phone.political.game.activty.LauncherActivity;
import phone.political.game.activty.StartActivity;

public class StartTest extends AppTestSupport {
    private static final String LAUNCHER = LauncherActivity.class.getName();

    private boolean agreed() {
        return app.getSharedPreferences("privacy", 0).getBoolean("agreed", false);
    }

    private StartActivity startAndChoose(int button) {
        StartActivity a = launch(StartActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());
        dialog.getButton(button).performClick();
        // idle(0) runs the work the click posted.
        idle(0);
        return a;
    }

    @Test
    public void firstStartCopiesDbAndAgreeIsRemembered() {
        // Deleting first proves this start does the copy; the assert fails if no database was
        // there to delete.
        assertTrue(app.deleteDatabase("yx.db"));
        StartActivity a = startAndChoose(BUTTON_POSITIVE);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("yx.db").getPath(), null, 0)) {
            // The copy holds 96 guide rows.
            assertEquals(96, DatabaseUtils.queryNumEntries(db, "gameglmodel"));
        }
        assertTrue(agreed());
        assertEquals(LAUNCHER, target(nextStarted()));
        assertTrue(a.isFinishing());

        // a later start goes straight on, no second dialog
        a = launch(StartActivity.class);
        // The shown-dialog count stays at 1 across both launches, so the stored flag skips the
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(LAUNCHER, target(nextStarted()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void declineClosesTheApp() {
        StartActivity a = startAndChoose(BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        assertNull(nextStarted());
        assertFalse(agreed());
    }
}
