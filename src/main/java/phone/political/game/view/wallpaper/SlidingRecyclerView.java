/*
 * Wraps a paging list in a frame that adds an elastic overscroll effect. At either end of the
 * list, a vertical drag shifts the list and a hint label by a damped amount. On release, both
 * views animate back. Touches are taken from the list only when a mostly vertical move pushes past
 * an end. The adapter given here also becomes the pager's page-change listener.
 */
package phone.political.game.view.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SlidingRecyclerView extends FrameLayout {
    private RecyclerView recyclerView;
    private PagerLayoutManager layoutManager;
    private TextView hintView;
    /**
     * A value of -1 means no gesture start has been recorded. The touch handler fills these in
     * lazily when the down event never reached it.
     */
    private float downX = -1;
    private float downY = -1;
    private float lastY = -1;
    /**
     * Set while the list or hint has been moved by an overscroll, so that a release knows it must
     * animate them back.
     */
    private boolean overscrolled;

    public SlidingRecyclerView(Context context) {
        super(context);
        initViews();
    }

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SlidingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        hintView = new TextView(getContext());
        hintView.setTextSize(12);
        hintView.setTextColor(Color.WHITE);
        hintView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Added before the list, so the frame draws the list on top of the hint.
        addView(hintView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        recyclerView = new RecyclerView(getContext());
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutManager = new PagerLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    public void scrollToPage(int position) {
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    //parent:父容器，判断父容器是否需要拦截事件。
    //false不拦截，可以向下分发。
    //true拦截，事件交给onTouchEvent处理。
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float deltaX = ev.getRawX() - downX;
                float deltaY = ev.getRawY() - downY;
                // The vertical direction only counts when it dominates. For example, moving 10 px
                // sideways and 30 px down counts as vertical.
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    // Taken only when dragging down at the top or up at the bottom, so ordinary
                    // scrolling stays with the list.
                    if (deltaY > 0 && !recyclerView.canScrollVertically(-1)) {
                        return true;
                    }
                    if (deltaY < 0 && !recyclerView.canScrollVertically(1)) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                lastY = ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Intercepted gestures arrive here without their down event, so the first event seen
        // starts the gesture.
        if (downY == -1) {
            downY = event.getRawY();
        }
        if (lastY == -1) {
            lastY = event.getRawY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaY = event.getRawY() - downY;
            if (deltaY > 0 && !recyclerView.canScrollVertically(-1)) {
                hintView.setText("已经到顶啦");
                // The drag is damped by 2.5, and the hint sits 150 px above the list. For example,
                // a 250 px pull puts the list at 100 and the hint at -50.
                hintView.setY(deltaY / 2.5f - 150);
                recyclerView.setY(deltaY / 2.5f);
                overscrolled = true;
            } else if (deltaY < 0 && !recyclerView.canScrollVertically(1)) {
                hintView.setText("已经到底啦");
                // Mirrors the top case: the hint sits 150 px below the raised bottom edge of the
                // list.
                hintView.setY(getHeight() + deltaY / 2.5f + 150);
                recyclerView.setY(deltaY / 2.5f);
                overscrolled = true;
            }
            lastY = event.getRawY();
        } else {
            downY = -1;
            lastY = -1;
            if (overscrolled) {
                TranslateAnimation animation;
                // A positive list offset means the pull was at the top, so the hint leaves upward.
                // Otherwise the hint leaves past the bottom.
                if (recyclerView.getY() > 0) {
                    animation = new TranslateAnimation(0, 0, hintView.getY(), -150 - hintView.getHeight());
                } else {
                    animation = new TranslateAnimation(0, 0, hintView.getY(), getHeight() + 150);
                }
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        hintView.setY(-150 - hintView.getHeight());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The start delta was read before this reset. With the hint placed at 0, the
                // animation draws it sliding from its old spot.
                hintView.setY(0);
                hintView.startAnimation(animation);

                // Captures the current offset before the reset below, so the list slides from
                // where it was dragged back to 0 over 300 ms.
                animation = new TranslateAnimation(0, 0, recyclerView.getY(), 0);
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        recyclerView.setY(0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                recyclerView.setY(0);
                recyclerView.startAnimation(animation);
                overscrolled = false;
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * The adapter serves both as the data source and as the pager's listener.
     */
    public <T extends RecyclerView.ViewHolder> void setAdapter(PageAdapter<T> adapter) {
        recyclerView.setAdapter(adapter);
        layoutManager.setOnPageChangeListener(adapter);
    }
}
