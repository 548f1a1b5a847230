package com.cydaza.rider.ui.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the old screens' fragments that show a page of the rider web site in their own WebView
 * (PaymentAddPaypalFragment): a plain support Fragment; each subclass builds, configures and loads its WebView.
 */
public abstract class CydazaWebViewFragment extends Fragment {
}
