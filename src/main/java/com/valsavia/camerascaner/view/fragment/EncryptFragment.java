/*
 * Shows two FileEncryptFragment pages in a ViewPager beneath a SegmentTabLayout and keeps the tab
 * and page selection in sync in both directions. initView runs three steps in a fixed order. The
 * fragments list is filled first because the pager setup reads its size and passes it to the
 * adapter, then the tabs are set up and page 0 is selected.
 */
package com.valsavia.camerascaner.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.valsavia.dtxiaoting.BaseFragment;
import com.valsavia.dtxiaoting.TabPagerAdapter;
import com.valsavia.dtxiaoting.TabSelectListener;
import com.yjwl.ftpds.R;

import java.util.ArrayList;
import java.util.Arrays;

public class EncryptFragment extends BaseFragment {

    @BindView(R.id.lo)
    public SegmentTabLayout mTabLayout;
    @BindView(R.id.p7)
    public ViewPager mViewPager;

    /**
     * Titles are matched to pages by index, so titles[0] labels the page built with type 1 and
     * titles[1] labels the page built with type 2.
     */
    public String[] titles = {"未加密", "已加密"};
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    public EncryptFragment() {
        super(R.layout.a_);
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initFragments();
        initViewPager();
        initTabLayout();
    }

    /**
     * The loop bound 2 has to equal both types.length and titles.length; adding a tab means
     * changing all three together.
     */
    public final void initFragments() {
        int[] types = new int[]{1, 2};
        // Each page gets its own Bundle, so i = 0 yields "type" = 1 and i = 1 yields "type" = 2.
        for (int i = 0; i < 2; i++) {
            BaseFragment tabFragment = new FileEncryptFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", types[i]);
            tabFragment.setArguments(bundle);
            fragments.add(tabFragment);
        }
    }

    public final void initViewPager() {
        // With two pages the limit is 2, which keeps both pages alive instead of recreating one
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // The adapter uses the child fragment manager because these pages are nested inside this
        // fragment, and it gets a list copy of titles.
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, new ArrayList<>(Arrays.asList(titles))));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight to match.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initTabLayout() {
        mTabLayout.setTabData(titles);
        mTabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager to the matching page.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Shows the first page, which is the type 1 page.
        mViewPager.setCurrentItem(0);
    }


}
