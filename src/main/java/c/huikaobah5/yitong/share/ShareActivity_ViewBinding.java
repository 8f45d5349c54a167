/*
 * Connects ShareActivity to its layout. It puts the SwipeRecyclerView into the activity's field
 * and gives the close, cancel and act_share_view views a debounced listener that forwards to
 * ShareActivity.onClick. The three views are kept so unbind can detach their listeners and clear
 * the field.
 */
package c.huikaobah5.yitong.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;
import c.mylib.view.SwipeRecyclerView.SwipeRecyclerView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View closeLlView;

  private View cancelTvView;

  private View shareView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another type; the quoted text names the field in that
    // error.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_share_srl, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_share_close_ll, "method 'onClick'");
    closeLlView = view;
    // Debouncing drops further clicks until the main thread re-enables listeners, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_share_cancel_tv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_share_view, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;

    closeLlView.setOnClickListener(null);
    closeLlView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
