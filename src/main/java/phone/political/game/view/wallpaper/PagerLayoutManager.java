package phone.political.game.view.wallpaper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

/**
 * Pages through a vertical list by pairing a snap helper with attach callbacks; the listener must
 * be set before the first child attaches, since that call does not check for null.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.q {
    private final j_2 snapHelper = new j_2();
    private int currentPage;
    private boolean pageInitialized;
    private OnPageChangeListener pageListener;

    PagerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void I0(@NonNull RecyclerView view) {
        view.n(this);
        snapHelper.b(view);
        super.I0(view);
    }

    void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public void a(@NonNull View v) {
        // The first attached child becomes the starting page and is reported once; later attaches
        // are ignored.
        if (!pageInitialized) {
            pageInitialized = true;
            currentPage = j0(v);
            pageListener.onPageChanged(currentPage, v);
        }
    }

    @Override
    public void g1(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Report the page that the snap helper settled on
            View snapView = snapHelper.g(this);
            if (snapView != null && pageListener != null) {
                int position = j0(snapView);
                // Idle states that settle on the same page report nothing, so each page change is
                // reported once.
                if (currentPage != position) {
                    currentPage = position;
                    pageListener.onPageChanged(currentPage, snapView);
                }
            }
        }
        super.g1(state);
    }

    @Override
    public void c(@NonNull View v) {
    }
}
