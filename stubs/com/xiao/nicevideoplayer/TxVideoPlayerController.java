// Stand-in for NiceVideoPlayer's TxVideoPlayerController: shows the title over the video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Only a title here; the library's controller adds playback controls.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final TextView title;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 16, 24, 16);
        addView(title, new LayoutParams(-1, -2, Gravity.TOP));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
