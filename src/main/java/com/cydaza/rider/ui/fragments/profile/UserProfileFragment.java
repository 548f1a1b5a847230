/*
 * Edits a user's profile: name, surname, email, phone prefix and number, country, and avatar. In
 * onActivityCreated, Dagger injects the presenter and the activity context. The presenter is then
 * given this fragment as its view, the country spinner is filled and the presenter is initialized.
 * The presenter pushes data back through setUserData, setUserAvatar, setCountryCode and the
 * loading and error callbacks. Saving from the menu reads every field and hands the values to the
 * presenter, while navigation, alerts and the change-password step go to the host activity through
 * mCallback.
 */
package com.cydaza.rider.ui.fragments.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.modules.ActivityContext;
import com.cydaza.rider.ui.presenters.profile.UserProfilePresenter;
import com.cydaza.rider.ui.views.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This fragment will be displayed on the Edit User Profile page
 */
public class UserProfileFragment extends BaseFragment implements UserProfilePresenter.View {

    @InjectView(R.id.iv_edit_user_profile_picture) CircleImageView mIvProfilePic;
    @InjectView(R.id.et_edit_user_email) EditText mEtUserEmail;
    @InjectView(R.id.et_edit_user_name) EditText mEtUserName;
    @InjectView(R.id.et_edit_user_surname) EditText mEtUserSurname;
    @InjectView(R.id.et_edit_user_phone_number) EditText mEtUserPhoneNumber;
    @InjectView(R.id.edit_profile_main_info_layout) LinearLayout mEditUserInfoLayout;

    @InjectView(R.id.sp_edit_user_select_country) Spinner mSpCydazaCountry;
    @InjectView(R.id.tv_edit_user_change_pwd) TextView mTvChangePassword;
    @InjectView(R.id.tv_edit_user_phone_country_code) TextView mTvUserPhoneCode;
    @InjectView(R.id.v_profile_loading) View mLoadingView;

    /**
     * The country code from cydaza_codes at the spinner's selected position. It stays null until
     * the spinner reports a selection, and it is passed to saveUserProfile as it is.
     */
    private String mCydazaCountry;
    /**
     * Injected in onActivityCreated; every method that calls it assumes injection has already
     * happened.
     */
    @Inject UserProfilePresenter mPresenter;
    /**
     * The activity-qualified context, used to build the spinner adapters.
     */
    @ActivityContext @Inject Context mContext;
    /**
     * Set in onAttach and cleared in onDetach; only onPrepareOptionsMenu checks it for null, and
     * its other uses assume the fragment is attached.
     */
    private ProfileFragmentInteraction mCallback;

    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement ProfileFragmentInteraction fails here at attach time,
            // with the activity's class name in the message.
            mCallback = (ProfileFragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName() + " must implement ProfileFragmentInteraction");
        }
    }

    //*********************************************************************************************
    // Start - Fragment lifecycle
    //*********************************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected to be
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, since mPresenter and mContext are null until it runs.
        injectDependencies();
        // The view is set before initialize, so any presenter callbacks made during initialize
        // have a view to reach.
        mPresenter.setView(this);

        // Create ArrayAdapters from the string arrays using the country item layout
        ArrayAdapter<CharSequence> cydazaCountriesAdapter = ArrayAdapter.createFromResource(mContext, R.array.cydaza_countries,
                R.layout.cydaza_country_item);
        // cydaza_countries and cydaza_codes are parallel arrays: the spinner shows names, and the
        // listener maps the same position to a code. For example, selecting position 2 stores the
        // code at index 2. Reordering one array without the other saves the wrong country.
        final ArrayAdapter<CharSequence> cydazaCodes = ArrayAdapter.createFromResource(mContext, R.array.cydaza_codes,
                R.layout.cydaza_country_item);

        // The spinner shows country names; the codes are never shown, only looked up by position.
        mSpCydazaCountry.setAdapter(cydazaCountriesAdapter);
        mSpCydazaCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Overwrites the stored code on every selection; the position indexes cydazaCodes,
                // not the adapter the spinner displays.
                mCydazaCountry = cydazaCodes.getItem(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The initial selection comes from the presenter's country, looked up in cydaza_codes
        // after initialize.
        mPresenter.initialize();
        String country = mPresenter.getCountry();
        // getPosition returns -1 when the presenter's country is not in cydaza_codes.
        int position = cydazaCodes.getPosition(country);
        mSpCydazaCountry.setSelection(position);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with mPresenter.stop in onStop, which stops the presenter before calling the
        // superclass.
        mPresenter.start();
    }

    @Override
    public void onStop() {
        mPresenter.stop();
        super.onStop();
    }

    @Override
    public void onDetach() {
        // From here on, the null check in onPrepareOptionsMenu leaves the save item's visibility
        // unchanged.
        mCallback = null;
        super.onDetach();
    }
    //*********************************************************************************************
    // End - Fragment lifecycle
    //*********************************************************************************************

    //*********************************************************************************************
    // Start - Menus
    //*********************************************************************************************

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit_profile, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (mCallback != null) {
            // The save item is visible only while the navigation drawer is closed; a menu without
            // that item is left alone.
            boolean isDrawerClosed = mCallback.isNavDrawerClosed();
            MenuItem item = menu.findItem(R.id.menu_edit_save);
            if (item != null) {
                item.setVisible(isDrawerClosed);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            case R.id.menu_edit_save:
                // Consumes the save item; any other id falls through to the superclass result.
                saveUpdatedUserInfo();
                returnValue = true;
                break;

            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    private void saveUpdatedUserInfo() {
        // The argument order is name, surname, email, phone prefix, phone number, country code.
        // The prefix is read from the label that setCountryCode and setUserData fill. The country
        // code may still be null if no selection has been reported.
        mPresenter.saveUserProfile(
                mEtUserName.getText().toString(),
                mEtUserSurname.getText().toString(),
                mEtUserEmail.getText().toString(),
                mTvUserPhoneCode.getText().toString(),
                mEtUserPhoneNumber.getText().toString(),
                mCydazaCountry
        );
    }
    //*********************************************************************************************
    // End - Menus
    //*********************************************************************************************

    private void injectDependencies() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Casts the host to BaseActivity, so hosting this fragment in any other activity type
        // fails here with a ClassCastException.
        baseActivity.inject(this);
    }

    @Override
    protected int getFragmentLayout() {
        // The layout resource returned for BaseFragment's getFragmentLayout override.
        return R.layout.user_profile_fragment;
    }

    //*********************************************************************************************
    // Start - Click events
    //*********************************************************************************************

    @OnClick(R.id.tv_edit_user_phone_country_code)
    void onPhoneCodeTap() {
        // Only forwards the tap; what follows is up to the presenter, whose
        // navigateToPhoneCodeActivity callback opens the code list through the host.
        mPresenter.onPhoneCodeTap();
    }

    public void updatePhonePrefix(@NonNull String name) {
        // Forwards the chosen name to the presenter; the shown prefix is set by setCountryCode or
        // setUserData, not here.
        mPresenter.updatePhonePrefix(name);
    }

    @OnClick(R.id.tv_edit_user_change_pwd)
    public void showChangePasswordStep() {
        // Switching to the change-password screen is left to the host activity.
        mCallback.showChangePasswordStep();
    }

    //*********************************************************************************************
    // Start - Presenter callback
    //*********************************************************************************************

    @Override
    public void setUserData(String name, String surname, String email, String phoneCode, String phoneNumber, String country) {
        mEtUserName.setText(name);
        mEtUserSurname.setText(surname);
        mEtUserEmail.setText(email);
        // This label is what saveUpdatedUserInfo later sends as the phone prefix.
        mTvUserPhoneCode.setText(phoneCode);
        mEtUserPhoneNumber.setText(phoneNumber);
        // setPrompt changes only the spinner's prompt text. The selected item is set in
        // onActivityCreated from cydaza_codes.
        mSpCydazaCountry.setPrompt(country);
    }

    @Override
    public void setUserAvatar(String url) {
        // The gold border is set before the request, so it also shows while the placeholder is
        // displayed.
        mIvProfilePic.setBorderColor(getResources().getColor(R.color.cydaza_gold));
        // Volley's listener shows the placeholder as both the default and the error image. Both
        // size arguments use the same avatar dimension, which bounds the decoded bitmap to that
        // square.
        CydazaApplication.getInstance().getImageLoader().get(
                url, ImageLoader.getImageListener(mIvProfilePic,
                        R.drawable.profile_picture_placeholder, R.drawable.profile_picture_placeholder),
                getResources().getDimensionPixelSize(R.dimen.states_driver_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.states_driver_avatar_size));
    }

    @Override
    public void navigateToPhoneCodeActivity(ArrayList<String> phoneCodes) {
        // The list is passed to the host unchanged, and the host opens the phone-code screen.
        mCallback.openPhoneCodesActivity(phoneCodes);
    }

    @Override
    public void showLoading() {
        // The loading view and the info layout swap, so only one of them is visible at a time.
        mLoadingView.setVisibility(View.VISIBLE);
        mEditUserInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
        mEditUserInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCountryCode(@NonNull String prefix) {
        // Replaces the prefix label that saveUpdatedUserInfo reads.
        mTvUserPhoneCode.setText(prefix);
    }

    @Override
    public void showNetworkError() {
        // Only the message text is built here; how it is displayed is up to the host.
        mCallback.showNetWorkError(getString(R.string.error_network_error));
    }

    @Override
    public void showEditProfileError(String errorMsg) {
        // Uses the generic error title, with the presenter's message as the body.
        mCallback.showAlertDialog(getString(R.string.alert_title_error), errorMsg);
    }

    @Override
    public void notifyUserUpdate() {
        // Tells the host that the profile was updated; any refresh is up to the host.
        mCallback.onUserUpdated();
    }
    //*********************************************************************************************
    // End - Presenter callback
    //*********************************************************************************************
}
