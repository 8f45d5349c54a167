/*
 * A ViewPager with one page per item that turns cyclically at an interval, with indicator dots
 * under it; a single page never turns.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.bigkoo ConvenientBanner view, which no registry here serves: a ViewPager
 * with one page per item, built by holders, that turns to the next page (cyclically) at a fixed
 * interval, and a row of indicator dots over its bottom edge.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {CENTER_HORIZONTAL}

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> pages = new ArrayList<>();
    private int[] indicatorIds;
    private long interval;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            }
            handler.postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /** Builds one page per item: a new holder each, createView, then UpdateUI with the item. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> data) {
        pages.clear();
        for (int i = 0; i < data.size(); i++) {
            Holder<T> holder = holderCreator.createHolder();
            pages.add(holder.createView(getContext()));
            holder.UpdateUI(getContext(), i, data.get(i));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicator();
        return this;
    }

    /** Turns to the next page every ms milliseconds, replacing an earlier interval. */
    public ConvenientBanner<T> startTurning(long ms) {
        interval = ms;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, ms);
        return this;
    }

    /** ids[0] is the dot of the other pages, ids[1] the dot of the current page. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        updateIndicator();
        return this;
    }

    /**
     * The align argument is ignored and the dots are always centred horizontally. In the library,
     * PageIndicatorAlign also offers left and right alignment and the dots are placed accordingly.
     */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.addRule(CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
        return this;
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, padding, padding, padding);
            dot.setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
            indicator.addView(dot);
        }
    }
}
