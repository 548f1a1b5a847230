/*
 * Shows a landing layout with terms-of-use and privacy-policy links. Tapping a link hides the
 * layout, shows a WebView loading that page and changes the action-bar title. The host must be a
 * WelcomeActivity, which sets the title and shows a progress dialog under the WEB_VIEW_DIALOG tag
 * that closes when the page finishes or fails. isWebViewVisible records which view is showing, and
 * hideWebView brings back the landing layout and its title.
 */
package com.cydaza.rider.ui.fragments.register;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.activities.register.WelcomeActivity;

import timber.log.Timber;

public class TermsAndConditionsFragment extends Fragment {

    /**
     * This tag is shared by showProgressDialog and both hideProgressDialog calls, so the dialog
     * that closes is the one opened for the page.
     */
    private static final String WEB_VIEW_DIALOG = "webViewDialog";
    private static final String TERMS_OF_USE = "terms_of_use";
    private static final String PRIVACY_POLICY = "privacy_policy";

    private LinearLayout mTermsAndConditionsLayout;
    private WebView mWebViewInfo;
    private WelcomeActivity mParentActivity;

    /**
     * A public field that showWebView and hideWebView keep in step with the two views.
     */
    public boolean isWebViewVisible;

    public static TermsAndConditionsFragment newInstance() {
        final TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();
        return termsAndConditionsFragment;
    }

    public TermsAndConditionsFragment() {
        isWebViewVisible = false;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast fails for any host other than WelcomeActivity, and every later call to the
        // activity goes through this field.
        mParentActivity = (WelcomeActivity) getActivity();
        mParentActivity.setActionBarTitle(getString(R.string.terms_and_conditions_title));
    }


    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                       final Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.terms_and_conditions_fragment, container, false);
        } catch (final InflateException e) {
            Timber.e(e, "Unable to inflate view");
        }

        if (rootView == null) {
            throw new IllegalStateException("Unable to inflate R.layout.terms_and_conditions_fragment");
        } else {
            bindViews(rootView);
            return rootView;
        }
    }

    void bindViews(@NonNull final View rootView) {
        //Landing view
        mTermsAndConditionsLayout = (LinearLayout) rootView.findViewById(R.id.terms_and_conditions_layout);

        //WebView
        mWebViewInfo = (WebView) rootView.findViewById(R.id.terms_and_conditions_web_view);

        TextView tvTermsOfUse = (TextView) rootView.findViewById(R.id.tv_terms_of_use);
        tvTermsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showWebViewInfo(TERMS_OF_USE);
            }
        });

        TextView tvPrivacyPolicy = (TextView) rootView.findViewById(R.id.tv_privacy_policy);
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showWebViewInfo(PRIVACY_POLICY);
            }
        });
    }

    private void showWebViewInfo(final String webViewOption) {

        //Display WebView
        showWebView();

        //Show progress dialog while loading web content
        mParentActivity.showProgressDialog("", getString(R.string.splash_loading_data), WEB_VIEW_DIALOG);

        // Each tap sets a new client that replaces the previous one. The dialog closes whether the
        // load finishes or reports an error.
        mWebViewInfo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                mParentActivity.hideProgressDialog(WEB_VIEW_DIALOG);
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode,
                                        final String description, final String failingUrl) {
                mParentActivity.hideProgressDialog(WEB_VIEW_DIALOG);
            }
        });

        // Any option other than TERMS_OF_USE loads the privacy policy page.
        if ((webViewOption.equals(TERMS_OF_USE))) {
            mParentActivity.setActionBarTitle(getString(R.string.terms_and_conditions_terms));
            mWebViewInfo.loadUrl("http://www.rideservice.example/terms_of_use");
        } else {
            mParentActivity.setActionBarTitle(getString(R.string.terms_and_conditions_privacy));
            mWebViewInfo.loadUrl("http://www.rideservice.example/privacy_policy");
        }
    }

    public void showWebView() {
        mTermsAndConditionsLayout.setVisibility(View.GONE);
        mWebViewInfo.setVisibility(View.VISIBLE);
        isWebViewVisible = true;
    }

    public void hideWebView() {
        mTermsAndConditionsLayout.setVisibility(View.VISIBLE);
        mWebViewInfo.setVisibility(View.GONE);
        isWebViewVisible = false;
        // Restores the landing title that showWebViewInfo replaced.
        mParentActivity.setActionBarTitle(getString(R.string.terms_and_conditions_title));
    }
}
