/*
 * Assigns WebFragment's web view and empty view from the inflated layout for ButterKnife.bind, and
 * nulls both on unbind.
 */
package c.huikaobah5.yitong.playermodel.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.NoInfoView;
import c.mylib.views.HWebView;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.frag_web_webview, "field 'webView'", HWebView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.frag_web_nov, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    // A repeated unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.noInfoView = null;
  }
}
