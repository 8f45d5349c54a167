/*
 * Supplies the pages of an endlessly swipeable image banner to a ViewPager. instantiateItem builds
 * one ImageView per page and adds it to the container. The image comes from the remote banner list
 * when that list has entries, and otherwise from three local images. destroyItem removes that same
 * view again. getCount reports Integer.MAX_VALUE so swiping never reaches an end, and each page
 * index is folded back onto the list with a modulo. setBannerInfoList only swaps the list, so it
 * affects pages built after the swap.
 */
package c.huikaobah5.yitong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.http.responseEntity.BannerInfo;
import c.mylib.utils.ImageLoaderUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 场景：
 * ---------------
 * Banner适配器
 */
public class BannerAdapter extends PagerAdapter {
    /**
     * Fallback images, used only when bannerInfoList is null or empty; page 4 shows bImages[4 %
     * 3], which is bImages[1].
     */
    private int[] bImages = {R.mipmap.image,R.mipmap.image,R.mipmap.image};
    private Context context;
    private List<BannerInfo> bannerInfoList;

    public BannerAdapter(Context context, List<BannerInfo> bannerInfoList) {
        this.context = context;
        this.bannerInfoList = bannerInfoList;
    }

    public void setBannerInfoList(List<BannerInfo> bannerInfoList){
        this.bannerInfoList = bannerInfoList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        DisplayImageOptions options = ImageLoaderUtil.getDefaultOptions();
        // With five banners, page 12 loads entry 12 % 5 = 2, so any page index maps into the list.
        if (bannerInfoList!=null && bannerInfoList.size()>0){
            //如果不为空优先使用远程数据
            ImageLoader.getInstance().displayImage(bannerInfoList.get(position%bannerInfoList.size()).getImageUrl(), imageView, options, null);
        }else {
            imageView.setImageResource(bImages[position % bImages.length]);
        }

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        // An effectively endless count lets the user keep swiping in one direction, while
        // instantiateItem maps each position back with %.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough to match a page to its view.
        return view==object;
    }

}
/**
 * 抽取步骤：
 *    -----------------------------
 *
 *   1.Context
 *   2.List<实体类>
 *
 *
 * <p>
 * 自己梳理
 *
 *
 */
