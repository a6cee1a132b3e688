package phone.political.game;

import com.ayx002.ayx.R;

/**
 * View ids of the image details layout, as ImageDetailsActivity looks them up.
 */
public class ResIds {
    /**
     * These alias generated R ids, whose values may change on every build, so they must never be
     * persisted.
     */
    public static final int backButton = R.id.back_button;
    public static final int imageRecyclerView = R.id.image_recycler_view;
    public static final int downloadButton = R.id.download_button;
    public static final int adContainer = R.id.ad_container;
    public static final int backgroundImage = R.id.background_image;
}
