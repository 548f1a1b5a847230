package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.View;

/**
 * Told by CheckboxRecyclerViewAdapter which row was clicked, before the row's box is toggled.
 */
public interface CheckboxRecyclerViewClickListener {
    void onClick(View view, int position);
}
