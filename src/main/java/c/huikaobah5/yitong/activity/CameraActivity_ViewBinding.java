package c.huikaobah5.yitong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View view7f08014b;

  private View view7f080239;

  private View view7f08008a;

  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.local_pic, "field 'local_pic' and method 'onClick'");
    target.local_pic = Utils.castView(view, R.id.local_pic, "field 'local_pic'", TextView.class);
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'onClick'");
    target.take_photo = Utils.castView(view, R.id.take_photo, "field 'take_photo'", TextView.class);
    view7f080239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.local_pic = null;
    target.take_photo = null;
    target.cancel = null;

    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
