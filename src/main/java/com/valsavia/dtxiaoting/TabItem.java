package com.valsavia.dtxiaoting;

import android.support.v4.app.Fragment;

/**
 * One bottom tab of the main screen: its icon, title and fragment.
 */
public class TabItem {

    public int icon;
    public String title;
    public Fragment fragment;

    public TabItem(int icon, String title, Fragment fragment) {
        this.icon = icon;
        this.title = title;
        this.fragment = fragment;
    }
}
