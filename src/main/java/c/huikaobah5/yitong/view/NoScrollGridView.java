/*
 * Provides a GridView that measures itself tall enough to show every row, so its content never
 * needs to scroll inside its own bounds.
 */
package c.huikaobah5.yitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The parent's heightSpec is dropped and replaced by AT_MOST 536870911, which is
     * Integer.MAX_VALUE >> 2 and the largest value that fits the size bits of a MeasureSpec. The
     * grid therefore reports the height of all its rows, while the width still follows the
     * parent's widthSpec.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // measure with an effectively unbounded height so the grid shows all rows without scrolling
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);


        super.onMeasure(widthSpec, expandSpec);

    }

}
