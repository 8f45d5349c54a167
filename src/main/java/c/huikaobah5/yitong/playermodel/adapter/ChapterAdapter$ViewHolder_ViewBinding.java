/*
 * Looks up the six views of one chapter row by resource id and stores them in the matching fields
 * of a ChapterAdapter.ViewHolder, and unbind clears them again. The constructor runs on the UI
 * thread with the inflated row as source. The binding holds its target until unbind, so unbind
 * works only once.
 */
package c.huikaobah5.yitong.playermodel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.mylib.views.ProgressView;

public class ChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterAdapter.ViewHolder target;

  @UiThread
  public ChapterAdapter$ViewHolder_ViewBinding(ChapterAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view has another type,
    // and the quoted field name appears in that error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_chapter_name_tv, "field 'nameTv'", TextView.class);
    target.jinduTv = Utils.findRequiredViewAsType(source, R.id.item_chapter_jindu_tv, "field 'jinduTv'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.item_chapter_pv, "field 'progressView'", ProgressView.class);
    target.shitingLl = Utils.findRequiredViewAsType(source, R.id.item_chapter_shiting_ll, "field 'shitingLl'", LinearLayout.class);
    target.clickLl = Utils.findRequiredViewAsType(source, R.id.item_chapter_click_ll, "field 'clickLl'", LinearLayout.class);
    target.progressRl = Utils.findRequiredViewAsType(source, R.id.item_chapter_rl, "field 'progressRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChapterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so a second unbind hits the null check
    // above and throws instead of clearing views twice.
    this.target = null;

    target.nameTv = null;
    target.jinduTv = null;
    target.progressView = null;
    target.shitingLl = null;
    target.clickLl = null;
    target.progressRl = null;
  }
}
