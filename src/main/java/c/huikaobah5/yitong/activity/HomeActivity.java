/*
 * Main screen with a bottom bar and four tabs. Each tab is a fragment created on its first
 * selection and afterwards only hidden and shown. Bottom-bar clicks and HomeFragment's course
 * click both end in showFragment, which records lastPosition. The back key and touch handling read
 * lastPosition to decide what to do. On tab 1, back needs two presses within two seconds to exit;
 * on any other tab, back returns to tab 1.
 */
package c.huikaobah5.yitong.activity;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.fragment.HomeFragment;
import c.huikaobah5.yitong.fragment.LiveListFragment;
import c.huikaobah5.yitong.fragment.PackageFragment;
import c.huikaobah5.yitong.fragment.UserInfoFragment;
import c.huikaobah5.yitong.interfaces.HomeClickInterface;
import c.huikaobah5.yitong.interfaces.MainBottomInterface;
import c.huikaobah5.yitong.view.MainBottomView;

public class HomeActivity extends AppBaseActivity implements MainBottomInterface, HomeClickInterface {

    @BindView(R.id.home_act_bottom_ll)
    MainBottomView mainBottomView;

    private HomeFragment homeFragment;
    private PackageFragment packageFragment;
    private LiveListFragment liveListFragment;
    private UserInfoFragment userInfoFragment;
    private long exitTime;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_act);
        ButterKnife.bind(this);
        mainBottomView.initIconSelect();
        // The bar reports positions 1 to 4, matching the cases in showFragment.
        mainBottomView.setMainBottomInterface(this::onBottomClick);
        // Tab 1 is shown at start, matching lastPosition's initial value.
        showFragment(1);
        getVersion();
    }

    /**
     * Current tab. showFragment sets it before building the transaction, so it changes even for a
     * position that has no case.
     */
    private int lastPosition = 1;

    private void showFragment(int position) {
        lastPosition = position;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding every created fragment first leaves only the selected one visible; a position
        // outside 1 to 4 leaves none visible.
        hideFragment(fragmentTransaction);
        switch (position) {
            case 1:
                showHomeFragment(fragmentTransaction);
                break;
            case 2:
                showPackageFragment(fragmentTransaction);
                break;
            case 3:
                showLiveListFragment(fragmentTransaction);
                break;
            case 4:
                showUserInfoFragment(fragmentTransaction);
                break;
        }
        // Commits synchronously, so the fragment is added or shown before this returns, and the
        // commit does not fail if state was already saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    private void showHomeFragment(FragmentTransaction fragmentTransaction) {
        // Each fragment is created and added once; later selections show the same instance, so its
        // view and state survive tab switches.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            // HomeFragment's course clicks are routed back into myCourseClick.
            homeFragment.setHomeClickInterface(this::myCourseClick);
            addFragment(fragmentTransaction, homeFragment);
        } else {
            showFragment(fragmentTransaction, homeFragment);
        }
    }

    private void showPackageFragment(FragmentTransaction fragmentTransaction) {
        if (packageFragment == null) {
            packageFragment = new PackageFragment();
            addFragment(fragmentTransaction, packageFragment);
        } else {
            showFragment(fragmentTransaction, packageFragment);
        }
    }

    private void showUserInfoFragment(FragmentTransaction fragmentTransaction) {
        if (userInfoFragment == null) {
            userInfoFragment = new UserInfoFragment();
            addFragment(fragmentTransaction, userInfoFragment);
        } else {
            showFragment(fragmentTransaction, userInfoFragment);
        }
    }

    private void showLiveListFragment(FragmentTransaction fragmentTransaction) {
        if (liveListFragment == null) {
            liveListFragment = new LiveListFragment();
            addFragment(fragmentTransaction, liveListFragment);
        } else {
            showFragment(fragmentTransaction, liveListFragment);
        }
    }

    private void addFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.add(R.id.home_act_fl, fragment);
    }

    private void showFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.show(fragment);
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (packageFragment != null) {
            fragmentTransaction.hide(packageFragment);
        }
        if (liveListFragment != null) {
            fragmentTransaction.hide(liveListFragment);
        }
        if (userInfoFragment != null) {
            fragmentTransaction.hide(userInfoFragment);
        }
    }

    @Override
    public void onBottomClick(int position) {
        showFragment(position);
    }

    @Override
    public void myCourseClick(int position) {
        // Goes through the bar's own click handling with the bar's view for that position, instead
        // of calling showFragment directly.
        mainBottomView.OnClick(mainBottomView.getClickLl(position));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // lastPosition 4 means userInfoFragment exists, because showFragment(4) created it.
            // While its edit mode is on, a press goes only to hideInput and is not dispatched to
            // the window's views.
            if (lastPosition == 4 && userInfoFragment.getEditTextEnable()) {
                userInfoFragment.hideInput(ev);
                return false;
            }
        }
        // Otherwise the usual activity dispatch applies: the window first, then onTouchEvent.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // super.onKeyDown is never called and false is returned for every key, so back never
            // closes this screen by default.
            if (lastPosition == 1) {
                exitApp();
            } else {
                myCourseClick(1);
            }
        }
        return false;
    }

    private void exitApp() {
        // exitTime starts at 0, so the first press always shows the toast and records the time. A
        // second press 1500 ms later gives 1500, not above 2000, and exits. A press 2500 ms later
        // shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(HomeActivity.this, "再点一次退出", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Closes this task's activities, then ends the process.
            finishAffinity();
            System.exit(0);
        }
    }
}
