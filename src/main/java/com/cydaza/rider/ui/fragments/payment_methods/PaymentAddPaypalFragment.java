/*
 * Shows the web page for adding a PayPal payment method and reports the outcome to the host
 * activity. Currency and auth token come from the fragment arguments. onCreate builds the page URL
 * from the currency. onCreateView configures the WebView, then init sets an auth_token cookie for
 * the URL's host and loads the page. The inner WebViewClient shows a progress dialog while pages
 * load and turns navigation to a URL containing "success" or "cancel" into a host callback.
 */
package com.cydaza.rider.ui.fragments.payment_methods;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.activities.payment_methods.PaymentResultInteractor;
import com.cydaza.rider.ui.fragments.CydazaWebViewFragment;

import java.net.MalformedURLException;
import java.net.URL;

public class PaymentAddPaypalFragment extends CydazaWebViewFragment {

    private String mUrl;
    private String mToken;
    private URL mPaypalUrl;
    private String mCurrency;
    private PaymentResultInteractor mListener;
    private ProgressDialog mProgressBar;
    private WebView mWebView;

    private static final String CURRENCY = "currency";
    private static final String TOKEN = "token";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PaymentAddPaypalFragment.
     */
    public static PaymentAddPaypalFragment newInstance(@NonNull String currency, @NonNull String authToken) {
        PaymentAddPaypalFragment fragment = new PaymentAddPaypalFragment();
        Bundle data = new Bundle();
        data.putString(CURRENCY, currency);
        data.putString(TOKEN, authToken);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * @deprecated In favor of <code> newInstance(String, String) </code>
     * @return New Fragment instance with empty current currency and auth_token.
     */
    @Deprecated
    public static PaymentAddPaypalFragment newInstance() {
        return new PaymentAddPaypalFragment();
    }

    /**
     * Default constructor.
     * NOTE: Don't instantiate manually, use <code>newInstance</code> instead.
     */
    public PaymentAddPaypalFragment() {
        // Required empty public constructor
    }

    /**
     * When arguments are present, onCreate overwrites these values, and the URL is built only in
     * onCreate from whatever currency is set then.
     */
    public void updateData(String currency, String authToken) {
        this.mCurrency = currency;
        this.mToken = authToken;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement PaymentResultInteractor, or attaching fails with a
            // ClassCastException.
            mListener = (PaymentResultInteractor) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement IonPaymentFragmentResult");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCurrency = getArguments().getString(CURRENCY);
            mToken = getArguments().getString(TOKEN);
        }

        // For currency "EUR" this yields ...&currency=EUR&mobile_anchor=action. With no arguments,
        // mCurrency is null and string concatenation inserts "null".
        mUrl = "https://rider.example/payment_methods/new?gateway_type=paypal&currency=" + mCurrency + "&mobile_anchor=action";
        try {
            mPaypalUrl = new URL(mUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.paypal_fragment, container, false);
        if (rootView == null) {
            throw new IllegalStateException("Unable to inflate R.layout.paypal_fragment");
        }
        mWebView = (WebView) rootView.findViewById(R.id.wb_paypal_fragment);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new CydazaWebViewClient());
        mWebView.requestFocus();

        init();
        return rootView;
    }


    private void init() {
        CookieSyncManager.createInstance(mWebView.getContext());
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        // The cookie is scoped to the URL's host, here "rider.example", and is set before loadUrl
        // so the first request already carries it.
        cookieManager.setCookie(mPaypalUrl.getHost(), "auth_token=" + mToken);
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onDestroyView() {
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the activity.
        mListener = null;
    }

    private class CydazaWebViewClient extends WebViewClient {

        /**
         * The dialog is created and shown as soon as the client is constructed in onCreateView. It
         * is also kept in mProgressBar so onDestroyView can dismiss it.
         */
        ProgressDialog pd = mProgressBar = ProgressDialog.show(getActivity(), getString(R.string.payment_new_paypal_title), getString(R.string.payment_new_paypal_loading), true);

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean success = false;
            // "success" is tested first, so a URL containing both words counts as success.
            // Returning true stops the WebView from loading that URL, and any other URL returns
            // false and loads normally. For example, ".../done?result=cancel" calls
            // onPaypalResultError.
            if(url.contains("success") ||  url.contains("cancel")) {
                success = true;
                if (url.contains("success")) {
                    mListener.onPaypalResultSuccess();
                } else {
                    mListener.onPaypalResultError();
                }
            }
            return success;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown again for every page start, including redirects, and dismissed when that page
            // finishes.
            pd.show();
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            pd.dismiss();
            super.onPageFinished(view, url);
        }
    }

}
