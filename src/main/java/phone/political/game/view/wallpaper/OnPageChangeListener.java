/*
 * Callback that receives the index and view of the page now showing.
 */
package phone.political.game.view.wallpaper;

import android.view.View;

public interface OnPageChangeListener {
    void onPageChanged(int position, View view);
}
