/*
 * Contract for a screen that reports whether to show its menu and sets its bar title.
 */
package com.cydaza.rider.ui.activities;

import android.support.annotation.NonNull;

public interface ActionBarInteractor {

    boolean shouldShowMenu();

    void setBarTitle(@NonNull CharSequence title);

}
