/*
 * Connects a MainBottomView to its inflated layout. It looks up eight image and text views and
 * four tab containers by id and stores them into the target's fields. Each container gets a
 * debouncing click listener that calls target.OnClick. It keeps its own references to those
 * containers so that unbind can clear the listeners after the target's fields have been set to
 * null.
 */
package c.huikaobah5.yitong.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

/**
 * Binding object created by ButterKnife.bind and returned as an Unbinder; calling unbind once
 * releases everything it set.
 */
public class MainBottomView_ViewBinding implements Unbinder {
  private MainBottomView target;

  /**
   * Kept separately from target.iconLl and the others because unbind nulls the target's fields
   * before it detaches the listeners.
   */
  private View iconLlView;
  private View xuexiLlView;
  private View playLlView;
  private View setLlView;

  /**
   * Uses the view as both the object to fill and the tree to search.
   */
  public MainBottomView_ViewBinding(MainBottomView target) {
    this(target, target);
  }

  /**
   * The lookups throw an IllegalStateException naming the field if an id is missing from source,
   * so the layout must contain all twelve ids.
   */
  public MainBottomView_ViewBinding(final MainBottomView target, View source) {
    this.target = target;

    View view;
    // Plain views are found and cast in one step.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.main_bottom_icon_img, "field 'iconImg'", ImageView.class);
    target.iconTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_icon_tv, "field 'iconTv'", TextView.class);
    target.xuexiImg = Utils.findRequiredViewAsType(source, R.id.main_bottom_xuexi_img, "field 'xuexiImg'", ImageView.class);
    target.xuexiTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_xuexi_tv, "field 'xuexiTv'", TextView.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.main_bottom_play_img, "field 'playImg'", ImageView.class);
    target.playTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_play_tv, "field 'playTv'", TextView.class);
    target.setImg = Utils.findRequiredViewAsType(source, R.id.main_bottom_set_img, "field 'setImg'", ImageView.class);
    target.setTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_set_tv, "field 'setTv'", TextView.class);
    // Containers are found first and cast separately, because the same View object also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.main_bottom_icon_ll, "field 'iconLl' and method 'OnClick'");
    target.iconLl = Utils.castView(view, R.id.main_bottom_icon_ll, "field 'iconLl'", LinearLayout.class);
    iconLlView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a rapid
    // double tap triggers OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_xuexi_ll, "field 'xuexiLl' and method 'OnClick'");
    target.xuexiLl = Utils.castView(view, R.id.main_bottom_xuexi_ll, "field 'xuexiLl'", LinearLayout.class);
    xuexiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_play_ll, "field 'playLl' and method 'OnClick'");
    target.playLl = Utils.castView(view, R.id.main_bottom_play_ll, "field 'playLl'", LinearLayout.class);
    playLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_set_ll, "field 'setLl' and method 'OnClick'");
    target.setLl = Utils.castView(view, R.id.main_bottom_set_ll, "field 'setLl'", LinearLayout.class);
    setLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears bindings so the view tree and the target no longer hold each other through listeners.
   */
  @Override
  public void unbind() {
    MainBottomView target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.iconImg = null;
    target.iconTv = null;
    target.xuexiImg = null;
    target.xuexiTv = null;
    target.playImg = null;
    target.playTv = null;
    target.setImg = null;
    target.setTv = null;
    target.iconLl = null;
    target.xuexiLl = null;
    target.playLl = null;
    target.setLl = null;

    // Removing the listeners drops the anonymous classes that capture target.
    iconLlView.setOnClickListener(null);
    iconLlView = null;
    xuexiLlView.setOnClickListener(null);
    xuexiLlView = null;
    playLlView.setOnClickListener(null);
    playLlView = null;
    setLlView.setOnClickListener(null);
    setLlView = null;
  }
}
