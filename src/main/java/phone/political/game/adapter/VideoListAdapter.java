package phone.political.game.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ayx002.ayx.R;

import java.util.List;

import phone.political.game.entity.Spmodel;
import phone.political.game.util.MediaUtils;

/**
 * Video list row showing a thumbnail taken from the video URL, plus title, view count and author
 * name.
 */
public class VideoListAdapter extends BaseQuickAdapter<Spmodel, BaseViewHolder> {
    public VideoListAdapter(List<Spmodel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Spmodel item) {
        // Resets to the placeholder first so a recycled row does not keep the last video's frame
        // during the load.
        helper.setImageResource(R.id.iv_ic, R.mipmap.palceholder);
        // A task per bind; fast scrolling can leave several tasks for one ImageView, so the view is
        // tagged with the URL it shows and only the task for that URL sets its frame.
        helper.getView(R.id.iv_ic).setTag(item.getUrl());
        new BitmapLoadTask((ImageView) helper.getView(R.id.iv_ic)).execute(item.getUrl());
        helper.setText(R.id.tv_title, item.title);
        // For example num 120 shows "120次观看".
        helper.setText(R.id.tv_gkcs, item.num + "次观看");
        helper.setText(R.id.tv_name, item.name);
    }

    /**
     * Extracts a video frame off the main thread and sets it on the view when done.
     */
    class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
        private ImageView imageView;
        private String url;

        public BitmapLoadTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            url = strings[0];
            return MediaUtils.getThumbnail(strings[0], 1);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null result clears the image, replacing the placeholder; a row rebound to another
            // video since is left alone.
            if (url.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
