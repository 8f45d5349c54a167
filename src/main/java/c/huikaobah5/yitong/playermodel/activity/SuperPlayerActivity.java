/*
 * Joins the video player to a three-page ViewPager2 whose first page, ChapterFragment, gets the
 * intent's packageId and calls back through ControlPlayInterface. Those callbacks play a chapter,
 * start its download, or pass over the course list, which fills the description and teacher pages
 * and shows the buy button when the package is not bought. The player's progress listener writes
 * each position into the chapter now playing and passes it back to ChapterFragment. Downloads go
 * through DownloadService, bound on the first download and unbound in onDestroy, while the player
 * follows the activity's resume, pause and destroy.
 */
package c.huikaobah5.yitong.playermodel.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import c.huikaobah5.downloadmodel.entity.SiteVideoInfo;
import c.huikaobah5.downloadmodel.services.DownloadService;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.AppBaseActivity;
import c.huikaobah5.yitong.paymodel.BuyActivity;
import c.huikaobah5.yitong.playermodel.fragment.ChapterFragment;
import c.huikaobah5.yitong.playermodel.fragment.TeacherFragment;
import c.huikaobah5.yitong.playermodel.fragment.WebFragment;
import c.huikaobah5.yitong.playermodel.interfaces.ControlPlayInterface;
import c.huikaobah5.yitong.playermodel.responseEntity.SiteCourseListEntity;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * 课程播放页: the player on top, and the chapter, description and teacher pages of one package
 * (extra "packageId") behind three tabs.
 */
public class SuperPlayerActivity extends AppBaseActivity implements ControlPlayInterface {
    @BindView(R.id.superplayer_small_rl_mask_one) RelativeLayout mRelativeMaskOne;
    @BindView(R.id.superplayer_small_rl_mask_two) RelativeLayout mRelativeMaskTwo;
    @BindView(R.id.superplayer_small_tv_btn1) TextView mTextOne;
    @BindView(R.id.superplayer_small_tv_btn2) TextView mTextTwo;
    @BindView(R.id.superVodPlayerView) SuperPlayerView mSuperPlayerView;
    @BindView(R.id.superplayer_class_tv) TextView classTv;
    @BindView(R.id.superplayer_class_view) View classView;
    @BindView(R.id.superplayer_course_tv) TextView courseTv;
    @BindView(R.id.superplayer_course_view) View courseView;
    @BindView(R.id.superplayer_teacher_tv) TextView teacherTv;
    @BindView(R.id.superplayer_teacher_view) View teacherView;
    @BindView(R.id.superplayer_vp) ViewPager2 viewPage2;
    @BindView(R.id.superplayer_buy_tv) TextView buyTv;
    @BindView(R.id.super_back_img) ImageView backImg;

    /**
     * Assigned in init: either a new instance built with the intent's packageId or the one the
     * FragmentManager restored.
     */
    private ChapterFragment chapterFragment;
    /**
     * Created with the field, but init swaps in a restored instance if one exists, so the pager
     * and setAtherFragment use the same object.
     */
    private WebFragment webFragment = new WebFragment();
    private TeacherFragment teacherFragment = new TeacherFragment();
    /** The chapter playing now: the same instance ChapterFragment handed over. */
    private SiteVideoInfo siteVideoInfo;
    /**
     * Set when the service connects and cleared on disconnect; while null, startDownload binds
     * first.
     */
    private DownloadService.MyBinder downloadBinder;
    /**
     * Non-null once a bind was requested; onDestroy unbinds only in that case.
     */
    private ServiceConnection downloadConnection;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.act_super_player);
        // Must follow setContentView, since the @BindView ids are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        chapterFragment = new ChapterFragment(getIntent().getStringExtra("packageId"));
        // When the system recreates this screen, the pager shows the fragments that it restored.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChapterFragment) chapterFragment = (ChapterFragment) fragment;
            if (fragment instanceof WebFragment) webFragment = (WebFragment) fragment;
            if (fragment instanceof TeacherFragment) teacherFragment = (TeacherFragment) fragment;
        }
        // Set after the restore loop so the callback goes to the fragment the pager really shows;
        // a restored fragment would otherwise keep no link to this new activity.
        chapterFragment.setControlPlayInterface(this);
        // All three pages are created at once: the course list fills the other two.
        viewPage2.setOffscreenPageLimit(2);
        viewPage2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the held instances, not new ones, so the fields are the fragments on
                // screen; positions 0, 1 and 2 match the tabs classTv, courseTv and teacherTv.
                return position == 0 ? chapterFragment : position == 1 ? webFragment : teacherFragment;
            }

            @Override
            public int getItemCount() {
                // Fixed at three to match the three tabs selectTab colors.
                return 3;
            }
        });
        viewPage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Both swipes and tab taps end here, since a tap sets the current item; the tab
                // colors follow the page either way.
                selectTab(position);
            }
        });
        // Marks tab 0, the page the pager opens on.
        selectTab(0);
        backImg.setOnClickListener(v -> finish());
        // Until the first startPlay siteVideoInfo is null and position updates are dropped.
        // positionMs is cast to int before it is stored as progress.
        mSuperPlayerView.setOnProgressListener(positionMs -> {
            if (siteVideoInfo != null) {
                siteVideoInfo.setProgress((int) positionMs);
                // siteVideoInfo is the row object the fragment holds, so the fragment receives a
                // row whose progress is already updated.
                chapterFragment.setProgress(siteVideoInfo);
            }
        });
    }

    /**
     * For each of the three tabs, the one at position gets color a_5569FF and a visible underline,
     * the others a_333333 and INVISIBLE, which keeps their space so the row does not shift; for
     * example position 1 marks courseTv and courseView.
     */
    private void selectTab(int position) {
        TextView[] tabs = {classTv, courseTv, teacherTv};
        View[] lines = {classView, courseView, teacherView};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.a_5569FF : R.color.a_333333));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The guide masks take every touch, so nothing under them reacts while they show. */
    @OnTouch({R.id.superplayer_small_rl_mask_one, R.id.superplayer_small_rl_mask_two})
    void onTouch(View view) {
        // Asking the parents not to intercept keeps a swipe over the mask from being taken by the
        // pager or another scrolling parent.
        view.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @OnClick({R.id.superplayer_small_tv_btn1, R.id.superplayer_small_tv_btn2, R.id.superplayer_class_tv,
            R.id.superplayer_course_tv, R.id.superplayer_teacher_tv, R.id.superplayer_buy_tv})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.superplayer_small_tv_btn1:
                // First guide step: hides mask one and shows mask two.
                mRelativeMaskOne.setVisibility(View.GONE);
                mRelativeMaskTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.superplayer_small_tv_btn2:
                // Second step: hides mask two, ending the guide.
                mRelativeMaskTwo.setVisibility(View.GONE);
                break;
            case R.id.superplayer_class_tv:
                // setCurrentItem fires onPageSelected, which recolors the tabs, so no selectTab
                // call is needed here.
                viewPage2.setCurrentItem(0);
                break;
            case R.id.superplayer_course_tv:
                viewPage2.setCurrentItem(1);
                break;
            case R.id.superplayer_teacher_tv:
                viewPage2.setCurrentItem(2);
                break;
            case R.id.superplayer_buy_tv:
                startNextActivity(BuyActivity.class);
                break;
        }
    }

    @Override
    public void startPlay(SiteVideoInfo videoInfo) {
        // Stored before play so the progress listener writes to this chapter from the first
        // update.
        siteVideoInfo = videoInfo;
        // Plays from downloadUrl, the same address a download uses, with the chapter name as the
        // title.
        mSuperPlayerView.play(videoInfo.getChapterName(), videoInfo.getDownloadUrl());
    }

    @Override
    public void startDownload(SiteVideoInfo videoInfo) {
        // Once bound, the binder is reused directly.
        if (downloadBinder != null) {
            downloadBinder.startDownload(videoInfo);
            return;
        }
        // First download: bind the service and start the download in onServiceConnected, which
        // runs later; the lambda keeps videoInfo for that call.
        downloadConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                downloadBinder = (DownloadService.MyBinder) service;
                downloadBinder.startDownload(videoInfo);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the binder makes the next startDownload bind again.
                downloadBinder = null;
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running.
        bindService(new Intent(this, DownloadService.class), downloadConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void setAtherFragment(SiteCourseListEntity siteCourseListEntity) {
        // Both side pages are filled from the same course-list reply.
        webFragment.initView(siteCourseListEntity);
        teacherFragment.initView(siteCourseListEntity);
        // The buy button shows only while the package is not bought; GONE also frees its space.
        buyTv.setVisibility(siteCourseListEntity.isBuy() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSuperPlayerView.resume();
    }

    @Override
    protected void onPause() {
        // The player pauses before super.onPause runs.
        mSuperPlayerView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the service is unbound and before super.onDestroy.
        mSuperPlayerView.release();
        if (downloadConnection != null) {
            // Only unbound if startDownload bound it; unbinding a connection that was never bound
            // throws IllegalArgumentException.
            unbindService(downloadConnection);
        }
        super.onDestroy();
    }
}
