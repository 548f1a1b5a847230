/*
 * Shows a change-password screen with three password fields and a loading view, and saves from
 * either the menu or the keyboard's Done key. Views are bound in onCreateView. In
 * onActivityCreated the Dagger fields are injected and then used to build a
 * ProfileChangePasswordPresenter, which is started and stopped with the fragment. Both save paths
 * read the fields and hand them to the presenter. The presenter reports back through the View
 * callbacks, which drive the loading view, the keyboard and the host activity reached through
 * mCallback.
 */
package com.cydaza.rider.ui.fragments.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cydaza.rider.R;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.presenters.profile.ProfileChangePasswordPresenter;

import javax.inject.Inject;

public class UserProfileChangePasswordFragment extends Fragment implements ProfileChangePasswordPresenter.View {

    @InjectView(R.id.et_edit_user_change_pwd_old) EditText mEtCurrentPassword;
    @InjectView(R.id.et_edit_user_change_pwd_new) EditText mEtNewPassword;
    @InjectView(R.id.et_edit_user_change_pwd_new_again) EditText mEtNewPasswordAgain;
    @InjectView(R.id.v_change_password_loading) View mLoadingView;

    @Inject LoggedUserCollection users;
    @Inject Session mSession;

    /**
     * The host activity, cast in onAttach and cleared in onDetach; the callbacks below dereference
     * it, so they must only arrive while the fragment is attached.
     */
    private ProfileFragmentInteraction mCallback;
    /**
     * Built in onActivityCreated, so it is null before then; onStart, onStop and both save paths
     * use it.
     */
    public ProfileChangePasswordPresenter mPresenter;

    public static UserProfileChangePasswordFragment newInstance() {
        return new UserProfileChangePasswordFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement ProfileFragmentInteraction fails here at attach time,
            // not at the first callback.
            mCallback = (ProfileFragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement ChangePasswordCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    //*********************************************************************************************
    // Start - Fragment lifecycle
    //*********************************************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_profile_change_password_fragment, container, false);
        // Binding must come before the listener below, because mEtNewPasswordAgain is null until
        // ButterKnife fills it.
        ButterKnife.inject(this, rootView);
        mEtNewPasswordAgain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action saves and returns true to consume the event; any other
                // action returns false so the editor's default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveUserPassword();
                    handled = true;
                }
                return handled;
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus lands on the current-password field, so the keyboard shown next types into it.
        mEtCurrentPassword.requestFocus();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state. The error callback calls
        // it again, so each call's effect depends on whether the keyboard is showing at that
        // moment.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).inject(this);
        mPresenter = new ProfileChangePasswordPresenter(mSession,
                users,
                new UserLocalDataStoreImpl(getActivity(), new UserRealmMapper()));
        mPresenter.setView(this);
        // The application context is passed, not the activity, so the presenter gets a context
        // that is not tied to this activity's lifetime.
        mPresenter.setContext(getActivity().getApplicationContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with mPresenter.stop in onStop.
        mPresenter.start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit_profile_change_password, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The single save menu item triggers the same save as the keyboard Done action; other
        // items go to the superclass.
        if (item.getItemId() == R.id.menu_edit_profile_change_password) {
            saveUserPassword();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void saveUserPassword() {
        // All three strings are passed as typed, in the order current, new, confirmation, with no
        // trimming or comparison done here.
        String currentPassword = mEtCurrentPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString();
        String newPasswordConfirm = mEtNewPasswordAgain.getText().toString();
        mPresenter.storeNewPassword(currentPassword, newPassword, newPasswordConfirm);
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; presenter callbacks that touch mLoadingView are only valid
        // before this point.
        ButterKnife.reset(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }
    //*********************************************************************************************
    // End - Fragment lifecycle
    //*********************************************************************************************

    //*********************************************************************************************
    // Start - ProfileChangePasswordPresenter.View callback
    //*********************************************************************************************

    @Override
    public void showLoading() {
        // The loading view's visibility is the only state that showLoading and hideLoading change.
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showChangePasswordError(String errorMsg) {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // The title comes from resources, and the body is the presenter's message as given.
        mCallback.showAlertDialog(getString(R.string.edit_user_profile_change_pwd_error_title),
                errorMsg);
    }

    @Override
    public void showNetworkError() {
        // Only the message string is built here; the host decides how to present it.
        mCallback.showNetWorkError(getString(R.string.error_network_error));
    }

    @Override
    public void navigateBackOnSuccess() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard with the decor view's window token before the host navigates away, so
        // the keyboard does not stay open over the previous screen.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        mCallback.navigateBackOnSuccess();
    }

    //*********************************************************************************************
    // End - ProfileChangePasswordPresenter.View callback
    //*********************************************************************************************
}
