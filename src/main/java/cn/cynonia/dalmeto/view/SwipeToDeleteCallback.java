/*
 * A base ItemTouchHelper callback that allows horizontal swipes both ways but no dragging. While a
 * row slides, it paints a red strip with the localized delete label behind it. Subclasses still
 * have to supply onSwiped to act on a finished swipe. blockValue is a dp amount added below the
 * item's bottom edge; it makes the strip taller and shifts the label's centring.
 */
package cn.cynonia.dalmeto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextPaint;
import android.view.View;

import cc.dradebex.foundation.util.DensityUtils;

import cn.cynonia.dalmeto.R;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    private int blockValue;
    private Context context;
    private Paint clearPaint;
    private TextPaint textPaint;
    private String text;

    public SwipeToDeleteCallback(Context context, int blockValue) {
        // Drag flags of 0 turn off moving, and LEFT|RIGHT enables swiping in both directions.
        super(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT);
        this.context = context;
        this.blockValue = blockValue;
        this.clearPaint = new Paint();
        this.textPaint = new TextPaint();
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setAntiAlias(true);
        // Paint text sizes are in pixels, so the label is 42 px whatever the screen density.
        this.textPaint.setTextSize(42);
        this.text = context.getResources().getString(R.string.delete);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Dragging is disabled, so no move is ever accepted.
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // Row height plus the dp extension, used only to centre the label. For example, a 100 px
        // row with blockValue converting to 10 px gives 110.
        int height = (itemView.getBottom() - itemView.getTop()) + DensityUtils.dpTpPx(blockValue);
        // A row released and settled back at zero offset counts as cancelled. Only clearPaint is
        // drawn over that zero-width area before the default drawing.
        boolean isCanceled = dX == 0 && !isCurrentlyActive;
        if (isCanceled) {
            clearCanvas(c, itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        clearPaint.setColor(Color.RED);
        // The strip grows from the edge the row moves away from. With dX > 0 (a right swipe) it
        // spans left to left+dX; otherwise it spans right+dX to right.
        RectF background = dX > 0
                ? new RectF(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, (float) itemView.getBottom()+ DensityUtils.dpTpPx(blockValue))
                : new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), (float) itemView.getBottom()+ DensityUtils.dpTpPx(blockValue));
        c.drawRect(background, clearPaint);

        // The label sits at the padded edge on the revealed side. On the right side its measured
        // width is subtracted so it ends at the padding.
        float textLeft = dX > 0
                ? (itemView.getLeft() + itemView.getPaddingLeft())
                : (itemView.getWidth() - itemView.getPaddingRight() - textPaint.measureText(text));
        // Gives the baseline: top + padding + height/2 (integer division), moved down by half of
        // |ascent - |descent||. For example, ascent -40 and descent 10 give 50/2 = 25 px.
        float textTop = itemView.getTop() + (itemView.getPaddingTop() + (height / 2))
                + Math.abs(textPaint.ascent() - Math.abs(textPaint.descent())) / 2;
        c.drawText(text, textLeft, textTop, textPaint);
        // super translates the row by dX, which reveals the background drawn before it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void clearCanvas(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, clearPaint);
    }
}
