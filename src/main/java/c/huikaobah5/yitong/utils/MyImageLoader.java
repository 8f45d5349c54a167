/*
 * ImageLoader subclass that adds no members of its own.
 */
package c.huikaobah5.yitong.utils;

import com.nostra13.universalimageloader.core.ImageLoader;

public class MyImageLoader extends ImageLoader {
}
