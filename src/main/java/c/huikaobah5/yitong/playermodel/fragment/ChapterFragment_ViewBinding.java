/*
 * Fills ChapterFragment's three view fields from the inflated layout when ButterKnife.bind runs,
 * and clears them again on unbind.
 */
package c.huikaobah5.yitong.playermodel.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.view.NoInfoView;

public class ChapterFragment_ViewBinding implements Unbinder {
  private ChapterFragment target;

  public ChapterFragment_ViewBinding(ChapterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or of another type, so a
    // layout mismatch shows up at bind time.
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.frag_chapter_course_rv, "field 'courseRv'", RecyclerView.class);
    target.chapterRv = Utils.findRequiredViewAsType(source, R.id.frag_chapter_chapter_rv, "field 'chapterRv'", RecyclerView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fra_chapter_noview, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  public void unbind() {
    ChapterFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseRv = null;
    target.chapterRv = null;
    target.noInfoView = null;
  }
}
