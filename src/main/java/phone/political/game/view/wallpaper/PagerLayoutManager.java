/*
 * Turns a vertical linear list into a pager that shows one item at a time and reports which page
 * is showing. Attaching to a window registers this manager for child-attach events and hooks up
 * the snap helper. The first attached child reports the starting page. Later reports come when
 * scrolling goes idle on a different snapped item.
 */
package phone.political.game.view.wallpaper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Snaps each fling or drag to a single item; its snapped view is what defines the current
     * page.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int currentPage;
    private boolean pageInitialized;
    private OnPageChangeListener pageListener;

    PagerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(@NonNull RecyclerView view) {
        view.addOnChildAttachStateChangeListener(this);
        snapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    /**
     * Must be called before the first child attaches, since that report has no null check.
     */
    void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View v) {
        // Runs only once, so later attachments during scrolling never report a page here.
        if (!pageInitialized) {
            pageInitialized = true;
            currentPage = getPosition(v);
            pageListener.onPageChanged(currentPage, v);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Report the page that the snap helper settled on
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null && pageListener != null) {
                int position = getPosition(snapView);
                // Only a real change is reported: a drag from page 2 that snaps back to page 2
                // fires nothing.
                if (currentPage != position) {
                    currentPage = position;
                    pageListener.onPageChanged(currentPage, snapView);
                }
            }
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View v) {
    }
}
