package c.huikaobah5.yitong.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The live-category pager. Its parent forwards every touch to it, so a swipe anywhere in the
 * strip moves it.
 */
public class ViewPagerAllResponse extends ViewPager {
    public ViewPagerAllResponse(Context context) {
        super(context);
    }

    public ViewPagerAllResponse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
