/*
 * Assigns TeacherFragment's photo, name and remark views from the inflated layout for
 * ButterKnife.bind, and clears them on unbind.
 */
package c.huikaobah5.yitong.playermodel.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.mylib.views.CircleImageView;

public class TeacherFragment_ViewBinding implements Unbinder {
  private TeacherFragment target;

  public TeacherFragment_ViewBinding(TeacherFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.fra_teacher_cimg, "field 'circleImageView'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.fra_teacher_name_tv, "field 'nameTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.fra_teacher_remark_tv, "field 'remarkTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherFragment target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.nameTv = null;
    target.remarkTv = null;
  }
}
