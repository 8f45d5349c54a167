/*
 * Sets up the global Universal Image Loader singleton and builds its display options.
 * initImageLoader configures caches, threads and queue order once. The option methods return new
 * DisplayImageOptions, and their placeholder drawables come from the library's resources or from
 * the caller.
 */
package c.mylib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import c.mylib.R;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class ImageLoaderUtil {

    /**
     * 初始化ImageLoader
     */
    public static void initImageLoader(Context context) {
        StorageUtils.getOwnCacheDirectory(context, "bee_k77/Cache");// 获取到缓存的目录地址
        // 创建配置ImageLoader，这个可以设定在APPLACATION里面，设置为全局的配置参数
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800) // 内存缓存文件的最大长宽
                .threadPoolSize(3) // 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024) // 50 MiB sd卡(本地)缓存的最大值
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())// 生成图片文件名
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100) //缓存的文件数量
                .writeDebugLogs() // 打印debug log
                .build(); // 开始构建
        // The singleton must be initialised this way before any display call is made through
        // ImageLoader.getInstance().
        ImageLoader.getInstance().init(config);
    }

    public static DisplayImageOptions getDefaultOptions() {
        // Passes R.mipmap.img as the failure image and R.mipmap.shibai as the empty-URI image.
        return getDefaultOptionsWithPic(R.mipmap.img, R.mipmap.shibai);
    }

    public static DisplayImageOptions getDefaultOptionsWithPic(int onFail, int onEmpty) {
        return new DisplayImageOptions.Builder()
                        .resetViewBeforeLoading(false)  // 设置图片在加载前是否重置、复位
                        .delayBeforeLoading(100) // 下载前的延迟时间
                        .bitmapConfig(Bitmap.Config.RGB_565) // default Bitmap.Config.ARGB_8888
                        .cacheInMemory(true) //是否緩存都內存中
                        .cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) // 设置图片以如何的编码方式显示
                        .showImageOnFail(onFail) // 设置图片加载/解码过程中错误时候显示的图片
                        .showImageForEmptyUri(onEmpty) // 设置图片Uri为空或是错误的时候显示的图片
                        .build();

    }

    public static DisplayImageOptions getHighOptions() {
        return getHighOptionsWithPic(R.drawable.loading);
    }

    /**
     * One drawable serves both the failure image and the empty-URI image.
     */
    public static DisplayImageOptions getHighOptionsWithPic(int onLoading) {
        return new DisplayImageOptions.Builder()
                        .resetViewBeforeLoading(false)  // 设置图片在加载前是否重置、复位
                        .delayBeforeLoading(100) // 下载前的延迟时间
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .cacheInMemory(true) //是否緩存都內存中
                        .cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.EXACTLY) // 设置图片以如何的编码方式显示
                        .showImageOnFail(onLoading) // 设置图片加载/解码过程中错误时候显示的图片
                        .showImageForEmptyUri(onLoading)
                        .build();

    }

}
