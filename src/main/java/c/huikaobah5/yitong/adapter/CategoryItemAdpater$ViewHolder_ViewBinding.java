/*
 * Wires a CategoryItemAdpater.ViewHolder to its row layout. The constructor looks up the name
 * TextView and the nested MyRecyclerView by id, checks their types and stores them in the holder's
 * fields. unbind clears both fields again. A lookup that finds no view, or a view of another type,
 * fails while the binding is being made, and unbind may run only once.
 */
package c.huikaobah5.yitong.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.MyRecyclerView;

public class CategoryItemAdpater$ViewHolder_ViewBinding implements Unbinder {
  private CategoryItemAdpater.ViewHolder target;

  @UiThread
  public CategoryItemAdpater$ViewHolder_ViewBinding(CategoryItemAdpater.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_category_name_tv, "field 'nameTv'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_category_mrv, "field 'myRecyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryItemAdpater.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.myRecyclerView = null;
  }
}
