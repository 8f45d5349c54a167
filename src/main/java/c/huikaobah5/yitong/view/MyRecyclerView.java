/*
 * Provides a RecyclerView that ignores the height limit from its parent and measures itself tall
 * enough for all of its items.
 */
package c.huikaobah5.yitong.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * The heightSpec passed in is discarded while widthSpec is passed through. Integer.MAX_VALUE
     * >> 2 is 536870911, which is 2^29 - 1 and fits in MeasureSpec's 30-bit size field. As a
     * result, the measured height is the full content height.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // measure with an effectively unbounded height so all items are laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);


        super.onMeasure(widthSpec, expandSpec);

    }

}
