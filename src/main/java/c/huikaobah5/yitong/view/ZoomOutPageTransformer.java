/*
 * Fades and shrinks ViewPager pages as they move away from the centre. The effect saturates at
 * alpha 0.6 and scale 0.8 once a page is 0.2 of a page width off centre.
 */
package c.huikaobah5.yitong.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    /**
     * Also equals 1 - 0.2, the scale the clamped branches reach, so pages beyond ±1 match pages at
     * the clamp.
     */
    public static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View view, float position) {
        // Pages entirely off screen to the left get the minimum alpha and scale.
        if (position < -1) {

            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {


            if (position < 0) {
                // The offset is clamped at -0.2. For example, -0.1 gives alpha 0.8 and scale 0.9,
                // while -0.5 becomes -0.2 and gives alpha 0.6 and scale 0.8.
                if (position < -0.2f) {
                    position = -0.2f;
                }
                view.setAlpha(1+position* 2);
                view.setScaleX(position + 1);
                view.setScaleY(position + 1);

            } else {
                // This mirrors the left side. For example, 0.1 gives alpha 0.8 and scale 0.9, and
                // any value above 0.2 is capped to give alpha 0.6 and scale 0.8.
                if (position > 0.2) {

                    position = 0.2f;
                }
                view.setAlpha(1-position* 2);
                view.setScaleX(1.0F - position);
                view.setScaleY(1.0F - position);

            }
        } else {
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
