/*
 * Connects H5Activity's title bar, progress bar and WebView fields to their layout views through
 * ButterKnife's Unbinder contract. The views are looked up under the window's decor view unless a
 * root view is passed. Each lookup throws if its id is missing or the view has another type.
 * unbind nulls the three fields and may run only once; a second call throws.
 */
package c.huikaobah5.yitong.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.TitleView;
import c.mylib.views.jsBridge.BridgeWebView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_main_title, "field 'titleView'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_main_pv, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activit_main_webview, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.progressBar = null;
    target.webView = null;
  }
}
