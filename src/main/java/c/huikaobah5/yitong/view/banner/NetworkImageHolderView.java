/*
 * Gives each banner page an image: createView makes one stretched ImageView preset to a
 * placeholder picture, and UpdateUI loads the entry's image URL into that same view through
 * Universal Image Loader, using options built from two banner pictures.
 */
package c.huikaobah5.yitong.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.http.responseEntity.BannerInfo;
import c.mylib.utils.ImageLoaderUtil;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NetworkImageHolderView implements Holder<BannerInfo> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // Built only once per holder, so UpdateUI needs createView to have run first or imageView
        // is still null.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.banner_img);
        }
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerInfo bannerInfo) {
        ImageLoader.getInstance().displayImage(bannerInfo.getImageUrl(), imageView, ImageLoaderUtil.getDefaultOptionsWithPic(R.mipmap.banner_faild, R.mipmap.banner_img));
    }

}
