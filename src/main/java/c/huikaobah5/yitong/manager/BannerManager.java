/*
 * Drives a ViewPager banner: the constructor gives the pager an adapter over a banner list,
 * registers itself as page listener and builds a handler and runnable that move to the next page.
 * Each page selection cancels the pending move and schedules a new one 2000 ms later, so the pager
 * keeps advancing as pages change; notifyAdapter swaps in new banners.
 */
package c.huikaobah5.yitong.manager;

import android.content.Context;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import c.huikaobah5.yitong.adapter.BannerAdapter;
import c.huikaobah5.yitong.http.responseEntity.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerManager  implements ViewPager.OnPageChangeListener {
    private List<BannerInfo> bannerInfoList;
    private BannerAdapter bannerAdapter;
    private Context context;
    private ViewPager viewPager;
    private Handler handler;
    private Runnable runnable;

    public BannerManager(Context context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
        bannerInfoList = new ArrayList<>();
        viewPager.setAdapter(initAdapter());
        viewPager.addOnPageChangeListener(this);
        // Only builds the handler and runnable; nothing is posted here, so auto-scroll begins when
        // postDelayed is called or a page is selected.
        setBannerScroller();

    }

    private BannerAdapter initAdapter(){
        if (bannerAdapter==null){
            bannerAdapter = new BannerAdapter(context,bannerInfoList);
        }
        return bannerAdapter;
    }

    public void notifyAdapter(List<BannerInfo> bannerInfoList){
        this.bannerInfoList = bannerInfoList;
        if (bannerAdapter!=null){
            bannerAdapter.setBannerInfoList(bannerInfoList);
        }
    }


    /**
     * 自动轮播
     */
    private void setBannerScroller() {
        handler = new Handler();
        runnable = new Runnable() {
            private int currPosition;

            @Override
            public void run() {
                // Steps one past the current page: with page 3 showing it asks for page 4.
                currPosition = viewPager.getCurrentItem() + 1; //接着在第几个索引播放
                viewPager.setCurrentItem(currPosition);
            }
        };
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Removing first keeps at most one pending move queued, so a manual swipe restarts the
        // 2-second wait instead of stacking moves.
        removbeCallbacks();
        postDelayed();
    }

    public void removbeCallbacks() {
        if(handler!=null&&runnable!=null) {
            handler.removeCallbacks(runnable);
        }
    }

    //2s切换一张播放
    public void postDelayed() {
        if(handler!=null&&runnable!=null) {
            handler.postDelayed(runnable, 2000);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
