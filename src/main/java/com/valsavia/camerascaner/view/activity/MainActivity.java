/*
 * Hosts four tabs on a bottom navigation bar and swaps their fragments inside container R.id.e7.
 * initView registers the activity with ExitApplication and runs initTabs. initTabs builds the tab
 * list, adds one bar item per tab, sizes the fragments array and installs the selection listener
 * before selecting tab 0. The tabs list, the bar positions and the fragments array all share the
 * same index.
 */
package com.valsavia.camerascaner.view.activity;

import android.annotation.SuppressLint;
import android.app.ui.FeedbackService;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valsavia.camerascaner.application.ExitApplication;
import com.valsavia.camerascaner.base.BaseActivity;
import com.valsavia.camerascaner.view.fragment.AboutFragment;
import com.valsavia.camerascaner.view.fragment.EncryptFragment;
import com.valsavia.camerascaner.view.fragment.FileFragment;
import com.valsavia.camerascaner.view.fragment.HomeFragment;
import com.valsavia.dtxiaoting.AppModeHelper;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.NavItem;
import com.valsavia.dtxiaoting.StringDecoder;
import com.valsavia.dtxiaoting.TabItem;
import com.yjwl.ftpds.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    public static final String TAG = MainActivity.class.getSimpleName();
    public List<TabItem> tabs;

    @BindView(R.id.ba)
    public BottomNavigationBar bottomNavigationBar;

    /**
     * Null slots mark tabs never shown yet; showFragment must not run before initTabs creates this
     * array.
     */
    public Fragment[] fragments;
    public Fragment currentFragment;

    public MainActivity() {
        super(R.layout.i);
    }

    /**
     * Hides the current fragment, then adds the tab's fragment on its first visit or only shows it
     * on later visits, so each tab keeps one instance and its state. Example: picking index 2 the
     * first time adds EncryptFragment; returning to it later just shows it.
     */
    public final void showFragment(int index) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (null != currentFragment) transaction.hide(currentFragment);

        if (fragments[index] == null) {
            fragments[index] = tabs.get(index).fragment;
            transaction.add(R.id.e7, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }

        currentFragment = fragments[index];
        // commitAllowingStateLoss lets the switch commit even after state has been saved, in which
        // case the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        ExitApplication.getInstance().addActivity(this);
        initTabs();
    }

    public void selectTab(int position) {
        bottomNavigationBar.selectTab(position);
    }

    @SuppressLint("CheckResult")
    public final void initTabs() {

        tabs = new ArrayList<>();
        // In dev mode every tab icon is R.drawable.dj; the fourth line makes the same choice with
        // the condition negated.
        tabs.add(new TabItem(AppModeHelper.isDevMode() ? R.drawable.dj : R.mipmap.i, "首页", new HomeFragment()));
        tabs.add(new TabItem(AppModeHelper.isDevMode() ? R.drawable.dj : R.mipmap.b, "隐私", new FileFragment()));
        tabs.add(new TabItem(AppModeHelper.isDevMode() ? R.drawable.dj : R.mipmap.e, "加密", new EncryptFragment()));
        tabs.add(new TabItem(!AppModeHelper.isDevMode() ? R.mipmap.p : R.drawable.dj, "我的", new AboutFragment()));

        for (TabItem item : tabs) {
            bottomNavigationBar.addItem(new NavItem(item.icon, item.title));
        }

        fragments = new Fragment[tabs.size()];
        bottomNavigationBar.initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFragment(position);
                // The title comes from the same list entry as the fragment, so the two stay in
                // step.
                setTitle(tabs.get(position).title);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        selectTab(0);
        LogUtils.log(TAG, TAG + StringDecoder.decode("kpdCJ24ovHYuzR7CdiqAXqBlDV%2B%2BwSJI1dkn7XMr%2B976hHqfVw%3D"));
        FeedbackService.addNotification();
    }
}
