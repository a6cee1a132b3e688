/*
 * Base adapter for paged lists, which also receives that list's page-change callbacks.
 */
package phone.political.game.view.wallpaper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PageAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements OnPageChangeListener {
}
