package com.cydaza.rider.ui.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the payment-method fragments that build their own views: each shows and hides its own loading view
 * while a request to the payments API is running.
 */
public abstract class CustomBaseFragment extends Fragment {

    public abstract void showLoadingView();

    public abstract void hideLoadingView();
}
