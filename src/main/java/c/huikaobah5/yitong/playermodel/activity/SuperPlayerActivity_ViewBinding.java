/*
 * Wires SuperPlayerActivity's annotated fields and handlers to views under a root view. The
 * constructor looks up each view by id, stores it in the matching activity field, and keeps a
 * local reference to every view that gets a listener. Two mask layouts forward touches to onTouch,
 * and six text views forward clicks to onViewClick. unbind clears the activity fields, then
 * detaches those listeners through the kept references, and may only be called once.
 */
package c.huikaobah5.yitong.playermodel.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class SuperPlayerActivity_ViewBinding implements Unbinder {
  private SuperPlayerActivity target;

  private View mRelativeMaskOneView;

  private View mRelativeMaskTwoView;

  private View mTextOneView;

  private View mTextTwoView;

  private View classTvView;

  private View courseTvView;

  private View teacherTvView;

  private View buyTvView;

  /**
   * Searches from the activity window's decor view, so setContentView must already have run.
   */
  public SuperPlayerActivity_ViewBinding(SuperPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperPlayerActivity_ViewBinding(final SuperPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string if the id is absent, and castView checks
    // the type separately, so the same view can both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.superplayer_small_rl_mask_one, "field 'mRelativeMaskOne' and method 'onTouch'");
    target.mRelativeMaskOne = Utils.castView(view, R.id.superplayer_small_rl_mask_one, "field 'mRelativeMaskOne'", RelativeLayout.class);
    mRelativeMaskOneView = view;
    // Every touch event, whatever its action, calls onTouch with only the view and is reported as
    // consumed by returning true, so onTouch may run several times per gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.onTouch(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.superplayer_small_rl_mask_two, "field 'mRelativeMaskTwo' and method 'onTouch'");
    target.mRelativeMaskTwo = Utils.castView(view, R.id.superplayer_small_rl_mask_two, "field 'mRelativeMaskTwo'", RelativeLayout.class);
    mRelativeMaskTwoView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.onTouch(p0);
        return true;
      }
    });
    // The debouncing listener drops clicks that arrive in quick succession before passing one on
    // to onViewClick.
    view = Utils.findRequiredView(source, R.id.superplayer_small_tv_btn1, "field 'mTextOne' and method 'onViewClick'");
    target.mTextOne = Utils.castView(view, R.id.superplayer_small_tv_btn1, "field 'mTextOne'", TextView.class);
    mTextOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superplayer_small_tv_btn2, "field 'mTextTwo' and method 'onViewClick'");
    target.mTextTwo = Utils.castView(view, R.id.superplayer_small_tv_btn2, "field 'mTextTwo'", TextView.class);
    mTextTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that receive no listener are bound with findRequiredViewAsType and are not kept
    // locally, since unbind has nothing to detach from them.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'mSuperPlayerView'", SuperPlayerView.class);
    view = Utils.findRequiredView(source, R.id.superplayer_class_tv, "field 'classTv' and method 'onViewClick'");
    target.classTv = Utils.castView(view, R.id.superplayer_class_tv, "field 'classTv'", TextView.class);
    classTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // classView is assigned as a plain View, so no cast is done.
    target.classView = Utils.findRequiredView(source, R.id.superplayer_class_view, "field 'classView'");
    view = Utils.findRequiredView(source, R.id.superplayer_course_tv, "field 'courseTv' and method 'onViewClick'");
    target.courseTv = Utils.castView(view, R.id.superplayer_course_tv, "field 'courseTv'", TextView.class);
    courseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.courseView = Utils.findRequiredView(source, R.id.superplayer_course_view, "field 'courseView'");
    view = Utils.findRequiredView(source, R.id.superplayer_teacher_tv, "field 'teacherTv' and method 'onViewClick'");
    target.teacherTv = Utils.castView(view, R.id.superplayer_teacher_tv, "field 'teacherTv'", TextView.class);
    teacherTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.teacherView = Utils.findRequiredView(source, R.id.superplayer_teacher_view, "field 'teacherView'");
    target.viewPage2 = Utils.findRequiredViewAsType(source, R.id.superplayer_vp, "field 'viewPage2'", ViewPager2.class);
    // buyTv also routes to onViewClick, which receives the clicked view so it can tell the six
    // views apart.
    view = Utils.findRequiredView(source, R.id.superplayer_buy_tv, "field 'buyTv' and method 'onViewClick'");
    target.buyTv = Utils.castView(view, R.id.superplayer_buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // backImg is bound without a listener, so its click behaviour is not set in this class.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.super_back_img, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuperPlayerActivity target = this.target;
    // Throws on a second call because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeMaskOne = null;
    target.mRelativeMaskTwo = null;
    target.mTextOne = null;
    target.mTextTwo = null;
    target.mSuperPlayerView = null;
    target.classTv = null;
    target.classView = null;
    target.courseTv = null;
    target.courseView = null;
    target.teacherTv = null;
    target.teacherView = null;
    target.viewPage2 = null;
    target.buyTv = null;
    target.backImg = null;

    // Listeners are detached through the locally kept views because the activity fields were
    // already cleared above; this stops the views from calling back into the released activity.
    mRelativeMaskOneView.setOnTouchListener(null);
    mRelativeMaskOneView = null;
    mRelativeMaskTwoView.setOnTouchListener(null);
    mRelativeMaskTwoView = null;
    mTextOneView.setOnClickListener(null);
    mTextOneView = null;
    mTextTwoView.setOnClickListener(null);
    mTextTwoView = null;
    classTvView.setOnClickListener(null);
    classTvView = null;
    courseTvView.setOnClickListener(null);
    courseTvView = null;
    teacherTvView.setOnClickListener(null);
    teacherTvView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
