// Stand-in for com.qmuiteam:arch QMUISwipeBackActivityManager: the stand-in activities have no swipe-back, so there is nothing to track.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    public static void init(Application application) {
    }
}
