/*
 * Plays one video with the native player and a titled controller, taking the title and path from
 * the launch extras. It shows a banner ad below, releases the player manager's current player on
 * destroy, and turns back presses into leaving full screen while the player is in it. start is the
 * only shown way to pass the extras.
 */
package phone.political.game.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import phone.political.game.ad.AdActivity;

public class SimplePlayer extends AdActivity{
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // Despite the key name, the value is passed to setUp as the video path string.
        String path = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v->onBackClicked(v));
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(path,null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The controller is attached before start so it can show the title and controls for this
        // playback.
        videoPlayer.setController(controller);
        videoPlayer.start();
        showAds(bannerView);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Both extras are required for a titled, playable screen; a missing path reaches setUp as
     * null.
     */
    public static void start(Context context, String title, String rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initView() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Releases the player held by the NiceVideoPlayer manager before the base teardown.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        if (videoPlayer != null) {
            // While the player is full screen, back only leaves full screen and does not leave the
            // screen; a second press goes to the base handling.
            if (videoPlayer.isFullScreen()) {
                videoPlayer.exitFullScreen();
                return;
            }
        }
        super.doOnBackPressed();
    }


}
