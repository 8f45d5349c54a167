/*
 * Binds the back container and the title TextView of a TitleView, and sends debounced taps on the
 * container to onClick. It keeps its own reference to the container so that unbind can remove the
 * listener after nulling the target's fields.
 */
package c.huikaobah5.yitong.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  private View backLlView;

  public TitleView_ViewBinding(TitleView target) {
    this(target, target);
  }

  public TitleView_ViewBinding(final TitleView target, View source) {
    this.target = target;

    View view;
    // The container is found as a plain View so that the same object can receive the listener
    // before it is cast into backLl.
    view = Utils.findRequiredView(source, R.id.title_layout_left_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.title_layout_left_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lookups throw an IllegalStateException naming the field if the id is missing from the
    // layout.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_layout_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleView target = this.target;
    // Permits a single unbind; a repeated call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;

    // Removing the listener drops the anonymous class that captures target.
    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
