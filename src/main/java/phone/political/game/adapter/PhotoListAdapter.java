/*
 * Drives a paged image viewer. setData replaces the adapter's own list and refreshes.
 * onCreateViewHolder inflates item_photo_page pages, and onBindViewHolder loads each page's image
 * into its PhotoView. The override of PageAdapter's onPageChanged publishes the current URL to the
 * listener.
 */
package phone.political.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.ayx002.ayx.R;

import java.util.ArrayList;
import java.util.List;

import phone.political.game.entity.Bzmodel;
import phone.political.game.view.wallpaper.PageAdapter;

/**
 * Pager adapter over Bzmodel images shown in zoomable PhotoViews; each page reached records its
 * URL and reports it.
 */
public class PhotoListAdapter extends PageAdapter<PhotoListAdapter.PhotoViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter and never replaced; setData copies the caller's elements into it, so
     * later edits to the caller's list do not reach the pager until setData is called again.
     */
    private final List<Bzmodel> images;
    private String currentUrl;
    private OnImageChangeListener listener;

    public PhotoListAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
    }

    @Override
    public void onPageChanged(final int position, View view) {
        // Kept in a field so getCurrentUrl returns the last page reached even when no listener is
        // set.
        currentUrl = images.get(position).getImage();
        if (listener != null) {
            listener.onImageChanged(currentUrl);
        }
    }

    /**
     * Null until the first page is reported.
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    @Override//这里是Item获取元素进行填充
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // DATA caches the fetched source data rather than the resized result, so revisiting a page
        // decodes from disk instead of fetching the image again.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(images.get(position).getImage())
                .apply(requestOptions)
                .into(holder.photoView);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_photo_page, parent, false);
        return new PhotoViewHolder(itemView);
    }

    public void setData(List<Bzmodel> data) { //设置数据
        // Null data makes addAll throw NullPointerException after images has already been cleared.
        images.clear();
        images.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setOnImageChangeListener(OnImageChangeListener listener) {
        this.listener = listener;
    }

    public interface OnImageChangeListener {
        void onImageChanged(String url);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo_view);
        }

    }
}
