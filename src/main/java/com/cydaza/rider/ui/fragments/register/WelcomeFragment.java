/*
 * Shows the welcome screen with login and register buttons and a progress bar, and forwards each
 * button click to the hosting activity, which must implement OnActionSelectedListener. The
 * activity is captured in onAttach and released in onDetach. The view-toggling methods do nothing
 * while the views are not bound.
 */
package com.cydaza.rider.ui.fragments.register;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.ui.fragments.BaseFragment;

public class WelcomeFragment extends BaseFragment {

    @InjectView(R.id.btn_tut_fragment_login)
    Button mBtnLogin;

    @InjectView(R.id.pb_welcome)
    ProgressBar mPbLoading;

    @InjectView(R.id.btn_tut_fragment_register)
    Button mBtnRegister;

    private OnActionSelectedListener mListener;

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast makes a host that does not implement the interface fail at attach time with
            // a message naming the activity, rather than later on the first click.
            mListener = (OnActionSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnActionSelectedListener");
        }
    }

    @OnClick(R.id.btn_tut_fragment_login)
    void onLoginClick() {
        mListener.onLoginClick();
    }

    @OnClick(R.id.btn_tut_fragment_register)
    void onRegisterClick() {
        mListener.onRegisterClick();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.welcome_fragment;
    }

    /**
     * Views are null until bound and again after reset, so these toggles are skipped then; GONE
     * also frees the bar's layout space.
     */
    public void showLoadingProgress() {
        if (mPbLoading != null) {
            mPbLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingProgress() {
        if (mPbLoading != null) {
            mPbLoading.setVisibility(View.GONE);
        }
    }

    public void enableRegisterButton() {
        if (mBtnRegister != null) {
            mBtnRegister.setEnabled(true);
        }
    }

    public void disableRegisterButton() {
        if (mBtnRegister != null) {
            mBtnRegister.setEnabled(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnActionSelectedListener {
        void onLoginClick();

        void onRegisterClick();
    }
}
