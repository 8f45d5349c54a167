/*
 * ButterKnife view binding for CameraActivity. The constructor finds the three TextViews under the
 * given root, assigns them to the activity's fields and gives each a debounced click listener that
 * calls onClick. The views are kept so that unbind can remove those listeners. unbind clears the
 * fields and works only once, because a second call throws IllegalStateException.
 */
package c.huikaobah5.yitong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View localPicView;

  private View takePhotoView;

  private View cancelView;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.local_pic, "field 'local_pic' and method 'onClick'");
    target.local_pic = Utils.castView(view, R.id.local_pic, "field 'local_pic'", TextView.class);
    localPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'onClick'");
    target.take_photo = Utils.castView(view, R.id.take_photo, "field 'take_photo'", TextView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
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
    // target doubles as the bound flag, where null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.local_pic = null;
    target.take_photo = null;
    target.cancel = null;

    localPicView.setOnClickListener(null);
    localPicView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
