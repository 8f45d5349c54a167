/*
 * Finds the course row's name TextView by id and stores it in CourseAdapter.ViewHolder.nameTv.
 * unbind nulls the field and drops the target, so a second unbind throws IllegalStateException.
 */
package c.huikaobah5.yitong.playermodel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the row lacks this id or the view is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_course_name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
