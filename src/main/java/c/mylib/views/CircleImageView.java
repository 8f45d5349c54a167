/*
 * Draws an ImageView's drawable clipped to the largest circle that fits the padded content area,
 * centred in it. Only onDraw is wrapped, so the background drawn before it is not clipped.
 */
package c.mylib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：drawable按内容区内切圆裁剪后绘制
 */
public class CircleImageView extends ImageView {
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentWidth = getWidth() - left - getPaddingRight();
        int contentHeight = getHeight() - top - getPaddingBottom();
        clipPath.reset();
        // For a 100x60 view with 10px padding on every side, the content is 80x40, so the circle
        // has centre (50, 30) and radius 20.
        clipPath.addCircle(left + contentWidth / 2f, top + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
