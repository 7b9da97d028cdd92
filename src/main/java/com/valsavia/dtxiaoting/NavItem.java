package com.valsavia.dtxiaoting;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;

/**
 * A BottomNavigationBar item made from an icon resource and a title.
 */
public class NavItem extends BottomNavigationItem {

    public NavItem(int icon, String title) {
        super(icon, title);
    }
}
