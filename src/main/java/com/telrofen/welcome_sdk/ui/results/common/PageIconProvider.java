package com.telrofen.welcome_sdk.ui.results.common;

import androidx.annotation.DrawableRes;

/**
 * Gives PersistentIconsTabLayout the icon to show on the tab of each pager page.
 */
public interface PageIconProvider {
    @DrawableRes
    int getPageIcon(int position);
}
