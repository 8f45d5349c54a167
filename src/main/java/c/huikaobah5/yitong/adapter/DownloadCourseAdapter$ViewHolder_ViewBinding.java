/*
 * Attaches the three views of a DownloadCourseAdapter row to its ViewHolder: the clickable
 * LinearLayout, the ImageView that gets rotated, and the nested MyRecyclerView. The constructor
 * finds each one by id and checks it against the expected type, failing if one is absent or of
 * another type. unbind nulls all three fields and may run only once.
 */
package c.huikaobah5.yitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.MyRecyclerView;

public class DownloadCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadCourseAdapter.ViewHolder target;

  @UiThread
  public DownloadCourseAdapter$ViewHolder_ViewBinding(DownloadCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.clickLl = Utils.findRequiredViewAsType(source, R.id.download_course_item_click_ll, "field 'clickLl'", LinearLayout.class);
    target.clickImg = Utils.findRequiredViewAsType(source, R.id.download_course_click_img, "field 'clickImg'", ImageView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.download_course_item_mrv, "field 'myRecyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCourseAdapter.ViewHolder target = this.target;
    // The target is read and cleared before the fields are reset, so a repeated unbind throws
    // instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickLl = null;
    target.clickImg = null;
    target.myRecyclerView = null;
  }
}
