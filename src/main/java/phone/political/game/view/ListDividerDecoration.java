/*
 * getItemOffsets reserves height pixels under each row, and onDraw paints a rectangle into that
 * gap, so the space and the line share one rule for skipping the last row. The left and right
 * insets are converted from dp once in the constructor, while height is used as pixels.
 */
package phone.political.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given height (px) and colour below every row of a vertical list but the last;
 * the left and right insets are in dp.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int height;
    private final int right;
    private final Paint paint = new Paint();

    public ListDividerDecoration(Context context, int leftDp, int height, int color, int rightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.left = (int) (leftDp * density);
        this.height = height;
        this.right = (int) (rightDp * density);
        paint.setColor(color);
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the adapter position with the last index of the state's item count; a child
        // with no position (NO_POSITION, -1) counts as not last.
        return parent.getChildAdapterPosition(view) >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so rows stay flush at the left, right and top.
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: a 16 dp left inset at density 2 is 32 px, added to the list's left padding.
        int l = parent.getPaddingLeft() + left;
        int r = parent.getWidth() - parent.getPaddingRight() - right;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // The line starts below the row's bottom margin, at the top of the gap reserved in
            // getItemOffsets.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(l, top, r, top + height, paint);
        }
    }
}
