/*
 * Draws a horizontal bar with fully rounded ends: a grey track over the whole view, then a blue
 * fill whose width is the view's width times currentCount/maxCount. Each setter stores its count
 * and invalidates, so the bar redraws on the next frame whichever count is set first.
 */
package c.mylib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条：按 current/max 填充，max <= 0 时为空
 */
public class ProgressView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxCount;
    private int currentCount;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#5569FF"));
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float radius = height / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), height, radius, radius, backgroundPaint);
        // Returning here avoids dividing by a zero maximum; a zero or negative count leaves only
        // the track.
        if (maxCount <= 0 || currentCount <= 0) {
            return;
        }
        // Progress past the maximum is drawn full.
        float fraction = Math.min(1f, currentCount / (float) maxCount);
        // With max 10, current 3 and a 200px-wide view, the fill ends at 60px.
        canvas.drawRoundRect(0, 0, getWidth() * fraction, height, radius, radius, progressPaint);
    }
}
