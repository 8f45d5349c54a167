/*
 * Binds the left container of a MainTitleView and forwards its debounced clicks to onClick. It
 * keeps a separate reference to the container so that unbind can remove the listener after the
 * target's field has been set to null.
 */
package c.huikaobah5.yitong.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class MainTitleView_ViewBinding implements Unbinder {
  private MainTitleView target;

  private View lefLlView;

  public MainTitleView_ViewBinding(MainTitleView target) {
    this(target, target);
  }

  public MainTitleView_ViewBinding(final MainTitleView target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException if main_title_left_ll is missing from source.
    view = Utils.findRequiredView(source, R.id.main_title_left_ll, "field 'lefLl' and method 'onClick'");
    target.lefLl = Utils.castView(view, R.id.main_title_left_ll, "field 'lefLl'", LinearLayout.class);
    lefLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainTitleView target = this.target;
    // Allows only one unbind; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lefLl = null;

    // Detaching the listener releases the reference it holds to the target.
    lefLlView.setOnClickListener(null);
    lefLlView = null;
  }
}
