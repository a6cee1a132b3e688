package phone.political.game.view.wallpaper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that also takes page-change callbacks from PagerLayoutManager.
 */
public abstract class PageAdapter<T extends RecyclerView.d0> extends RecyclerView.g_2<T> implements OnPageChangeListener {
}
