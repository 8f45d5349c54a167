/*
 * Constant keys for passing a web URL and a package id in bundles.
 */
package c.huikaobah5.utilmodel;

/**
  *    传值
  */
public class BundleKeyUtil {

    public final static String WEB_URL = "webUrl";
    public final static String PACKAGE_ID = "packageId";
}
