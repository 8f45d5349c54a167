/*
 * Connects BuyActivity's annotated fields and its click handler to views found under a root view,
 * and undoes that connection in unbind.
 */
package c.huikaobah5.yitong.paymodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  private View clickTvView;

  /**
   * Uses the activity window's decor view as the search root.
   */
  public BuyActivity_ViewBinding(BuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // field in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.act_buy_name_tv, "field 'nameTv'", TextView.class);
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.act_buy_teacher_tv, "field 'teacherTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.act_buy_price_tv, "field 'priceTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.act_buy_img, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_buy_click_tv, "method 'onClick'");
    clickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyActivity target = this.target;
    // A second unbind call throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.teacherTv = null;
    target.priceTv = null;
    target.imageView = null;

    // The click listener is removed so the button no longer calls into the released activity.
    clickTvView.setOnClickListener(null);
    clickTvView = null;
  }
}
