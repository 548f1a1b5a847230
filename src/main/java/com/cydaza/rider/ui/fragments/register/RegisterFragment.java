/*
 * Drives a two-step sign-up form. Step one takes email, password and a phone prefix plus number
 * and, once valid, builds a RegisterApi holding them. Step two adds name and surname to that same
 * object and calls register, so step two depends on step one having run in this instance.
 * mRegistrationStep (0 or 1) picks the visible container, which of the next and done menu items
 * shows, and what the done key and the home button do. The host activity implements
 * OnRegisterListener, which carries error, loading, keyboard, menu and link requests, and it can
 * pass a chosen country back through setCountryCode.
 */
package com.cydaza.rider.ui.fragments.register;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.CountryCollection;
import com.cydaza.rider.datasource.api.RegisterApi;
import com.cydaza.rider.io.Country;
import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.util.PhoneUtils;
import com.cydaza.rider.util.ValidationUtils;
import com.cydaza.rider.util.VersionUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RegisterFragment extends BaseFragment implements TextView.OnEditorActionListener {

    /**
     * These are the values of mRegistrationStep. Transitions change it with ++ and --, so step two
     * is step one plus one.
     */
    private final static int REGISTRATION_STEP_ONE=0;
    private final static int REGISTRATION_STEP_TWO=1;

    /**
     * setCountryCode uses this prefix when the country name has no match. It is kept without the
     * plus sign, which setCountryCode adds.
     */
    private final static String DEFAULT_COUNTRY_CODE_PREFIX="34";
    /**
     * Holds the phone prefix in use. setCountryCode sets it, and step one validation overwrites it
     * with the country-code field's current text before prepending it to the national number.
     */
    private CharSequence mCountryPhoneNumberPrefix;

    @InjectView(R.id.ac_register_email_address) AutoCompleteTextView mAcRegisterEmail;
    @InjectView(R.id.register_step_one_container) LinearLayout mStepOneContainer;
    @InjectView(R.id.register_step_two_container) LinearLayout mStepTwoContainer;
    @InjectView(R.id.et_register_name) EditText mEtRegisterName;
    @InjectView(R.id.et_register_surname) EditText mEtRegisterSurname;
    @InjectView(R.id.et_register_password) EditText mEtRegisterPassword;
    @InjectView(R.id.et_register_phone_number) EditText mEtRegisterPhoneNumber;
    @InjectView(R.id.tv_register_phone_country_code) EditText mEtPhoneCountryCode;
    @InjectView(R.id.register_loading_view) View mLoadingView;
    @InjectView(R.id.tv_register_disclaimer_link) TextView termsAndConditionsLink;

    //Loading view
    @InjectView(R.id.tv_loading_view) TextView tvLoadingText;

    /**
     * Sets the length of both halves of the cross fade. onViewCreated reads it from the platform's
     * short animation time, and it is 0 until then.
     */
    private int mShortAnimationDuration;

    /**
     * Saved in onSaveInstanceState, and read by onPrepareOptionsMenu, onEditorAction and the home
     * button handler.
     */
    public int mRegistrationStep=REGISTRATION_STEP_ONE;

    private OnRegisterListener mActivityCallBack;

    /**
     * Built only when step one validates and null until then. Step two writes name and surname
     * into it before calling register.
     */
    private RegisterApi mUnRegUser;
    private CountryCollection mCountryCollection;

    /**
     * Supplies the arguments that onCreate and onViewCreated read. The emails under "accounts"
     * feed email auto-completion, and the countries under "countries" are required.
     */
    public static RegisterFragment newInstance(ArrayList<String> accountEmails, CountryCollection countries) {
        RegisterFragment registerFragment = new RegisterFragment();
        final Bundle data = new Bundle();
        data.putStringArrayList("accounts", accountEmails);
        data.putParcelable("countries", countries);
        registerFragment.setArguments(data);
        return registerFragment;
    }

    /**
     * The host activity supplies these callbacks. The fragment asks through them for dialogs, the
     * keyboard, the menu and navigation.
     */
    public interface OnRegisterListener {

        public void onShowRegisterLoadingView();
        public void onShowErrorDialog(String errorMsg);
        public void hideKeyBoard();
        public void invalidateMenu();
        public void onTermsAndConditionsClick();
        public void onPhoneCountryCodeClick();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rethrows the cast failure with the activity's class name, so the message says which host
        // lacks the interface.
        try {
            mActivityCallBack = (OnRegisterListener) activity;
        }catch(ClassCastException e) {
            throw new ClassCastException(activity.getLocalClassName()+" must implement OnRegisterListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A missing country collection fails here, before any view work, because setPhoneNumber
        // and setCountryCode both look up prefixes in it.
        mCountryCollection = getArguments().getParcelable("countries");
        if (mCountryCollection == null) {
            throw new IllegalArgumentException("Country collection must be set to load the RegisterFragment");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.register_fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that onViewCreated can restore the step after the fragment is recreated.
        outState.putInt("registration_step", mRegistrationStep);
    }



    /**
     * Sets up the inflated views
     * @param view (Mandatory) the inflated fragment view
     * @param savedInstanceState (Optional) saved instanceState
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Check the current registration step
        // Step two needs the RegisterApi built in step one, so without it the form starts at step one.
        if (savedInstanceState != null && mUnRegUser != null) {
            mRegistrationStep = savedInstanceState.getInt("registration_step");
        } else {
            mRegistrationStep = REGISTRATION_STEP_ONE;
        }

        // Only the surname field is wired to onEditorAction here.
        mEtRegisterSurname.setOnEditorActionListener(this);
        mLoadingView.setVisibility(View.GONE);

        //Underline terms and conditions link
        SpannableString content = new SpannableString(getString(R.string.terms_and_conditions_register_link));
        // Spans from index 0 to the full length, so the whole link text is underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        termsAndConditionsLink.setText(content);

        //Set emails auto completion
        mAcRegisterEmail.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Suggestions come from the account emails passed to newInstance.
        final List<String> emails = getArguments().getStringArrayList("accounts");
        final ArrayAdapter<String> emailsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, emails);
        mAcRegisterEmail.setAdapter(emailsAdapter);

        tvLoadingText.setText(getString(R.string.register_loading_msg));
        setPhoneNumber();

        // Shows exactly one container, for either the restored step or step one.
        showRegistrationStep(mRegistrationStep, mStepOneContainer, mStepTwoContainer);

        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mAcRegisterEmail.requestFocus();

        //Show Keyboard
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open, then restarts input on the email field so it takes the
        // email input type set above.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.restartInput(mAcRegisterEmail);
    }

    /**
     * Prefills the phone fields. With no device number, only the preferred country prefix is
     * shown. Otherwise the national part goes into the number field, and the code field gets the
     * device number's own prefix, or the preferred prefix if that is empty. Unlike setCountryCode,
     * this adds no plus sign.
     */
    private void setPhoneNumber() {
        final String phoneNumber = PhoneUtils.getPhoneNumberFromDevice();
        if (TextUtils.isEmpty(phoneNumber)) {
            final String countryPrefix = mCountryCollection.getPreferredCountryPrefix();
            mEtPhoneCountryCode.setText(countryPrefix);
        } else {
            final String nationalPhoneNumber = PhoneUtils.getNationalPhoneNumber(phoneNumber);
            mEtRegisterPhoneNumber.setText(nationalPhoneNumber);

            //Use the device number's prefix, or the preferred country's one
            String prefix = PhoneUtils.getPrefix(phoneNumber);
            if (TextUtils.isEmpty(prefix)) {
                prefix = mCountryCollection.getPreferredCountryPrefix();
            }
            mEtPhoneCountryCode.setText(prefix);
        }
    }

    @OnClick(R.id.tv_register_phone_country_code) void onPhoneCodeClick() {
        // Country selection is handed to the host activity.
        mActivityCallBack.onPhoneCountryCodeClick();
    }

    @OnClick(R.id.tv_register_disclaimer_link) void onTermsAndConditionsClick() {
        hideSoftKeyBoard();
        mActivityCallBack.onTermsAndConditionsClick();
    }

    private void hideSoftKeyBoard() {
        mActivityCallBack.hideKeyBoard();
    }

    /**
     * A name with no match in the collection falls back to DEFAULT_COUNTRY_CODE_PREFIX. For
     * example, an unknown name gives mCountryPhoneNumberPrefix "34" and field text "+34", and step
     * one later reads "+34" back as the prefix.
     */
    public void setCountryCode(@Nullable final String countryName) {
        Country country = mCountryCollection.getCountryByName(countryName);
        mCountryPhoneNumberPrefix = country == null ? DEFAULT_COUNTRY_CODE_PREFIX : country.getPrefix();
        mEtPhoneCountryCode.setText("+" + mCountryPhoneNumberPrefix);
    }

    /**
     * Shows step one only when currentStep equals REGISTRATION_STEP_ONE, and any other value shows
     * step two.
     */
    private void showRegistrationStep(final int currentStep, @NonNull final View stepOneContainer, @NonNull final View stepTwoContainer) {
        if (currentStep == REGISTRATION_STEP_ONE ) {
            stepOneContainer.setVisibility(View.VISIBLE);
            stepTwoContainer.setVisibility(View.GONE);
        } else {
            stepOneContainer.setVisibility(View.GONE);
            stepTwoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_register, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs again after invalidateMenu or invalidateOptionsMenu, so the visible item follows
        // the current step.
        showStepMenu(menu, mRegistrationStep);
    }

    /**
     *
     * Show menu depending on step
     */
    private void showStepMenu(@NonNull final Menu menu, final int currentStep) {

        final MenuItem nextItem = menu.findItem(R.id.menu_register_next);
        final MenuItem doneItem = menu.findItem(R.id.menu_register_done);

        // If the menu lacks either item, nothing is toggled and only a warning is logged.
        if (nextItem != null && doneItem != null) {
            if (currentStep == REGISTRATION_STEP_TWO) {
                nextItem.setVisible(false);
                doneItem.setVisible(true);
            } else {
                nextItem.setVisible(true);
                doneItem.setVisible(false);
            }
        } else {
            Timber.w("Action bar menu is missing!!");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean optionItemSelected=true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // On step one this returns false, so the home press falls through to the host. On
                // step two it is consumed after going back.
                optionItemSelected = onBackSoftButtonClick(mRegistrationStep);
                break;
            case R.id.menu_register_next:
                // Next and done run the same validation as the keyboard done action.
                onFirstRegistrationStepCompleted();
                break;
            case R.id.menu_register_done:
                onSecondRegistrationStepCompleted();
                break;
            default:
                optionItemSelected = super.onOptionsItemSelected(item);
                break;
        }
        return optionItemSelected;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled=false;
        // Any other action id returns false, so the editor keeps its default handling.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            if (mRegistrationStep == REGISTRATION_STEP_ONE) {
                onFirstRegistrationStepCompleted();
            } else {
                onSecondRegistrationStepCompleted();
            }
            handled=true;
        }
        return handled;
    }

    /**
     * Launched when second step form is completed; validates it and registers the user
     */
    private void onSecondRegistrationStepCompleted() {
        hideSoftKeyBoard();
        final CharSequence name = mEtRegisterName.getText();
        final CharSequence surname = mEtRegisterSurname.getText();
        // Both checks must pass before anything is sent, and mUnRegUser is the object built in
        // step one.
        if (ValidationUtils.isNameValid(name) && ValidationUtils.isSurnameValid(surname)) {
            assert name != null;
            mUnRegUser.setName(name.toString());
            assert surname != null;
            mUnRegUser.setSurname(surname.toString());
            // The host is asked to show loading before register is called.
            mActivityCallBack.onShowRegisterLoadingView();
            mUnRegUser.register();
        } else {
            mActivityCallBack.onShowErrorDialog(getString(R.string.error_invalid_form_fields));
        }
    }

    /**
     * Launched when first step form is completed; validates it and moves to the second step
     */
    public void onFirstRegistrationStepCompleted() {

        final CharSequence registerEmail = mAcRegisterEmail.getText();
        final CharSequence registerPassword = mEtRegisterPassword.getText();
        // The prefix comes from the field's text, not a country lookup, so whatever the user,
        // setPhoneNumber or setCountryCode left there is used.
        mCountryPhoneNumberPrefix = mEtPhoneCountryCode.getText();
        final CharSequence registerPhoneNumber = mEtRegisterPhoneNumber.getText();

        String phoneNumberText;
        // An empty number gets its own error message, and the other fields are not checked.
        if (TextUtils.isEmpty(registerPhoneNumber)) {
            mActivityCallBack.onShowErrorDialog(getString(R.string.error_invalid_phone_number));
        } else {
            // The full number is a plain concatenation, and only the national part is trimmed. For
            // example, prefix "+34" and input " 600111222 " give "+34600111222".
            phoneNumberText = mCountryPhoneNumberPrefix + registerPhoneNumber.toString().trim();
            if (ValidationUtils.isEmailValid(registerEmail) &&
                    ValidationUtils.isPasswordValid(registerPassword) &&
                    ValidationUtils.isPhoneNumberValid(phoneNumberText)) {

                assert registerEmail != null; assert registerPassword != null;
                // Each successful step one creates a new RegisterApi and replaces any earlier one,
                // so edits made after going back are picked up.
                mUnRegUser = new RegisterApi(registerEmail.toString(), registerPassword.toString());
                mUnRegUser.setPhoneNumber(phoneNumberText);
                // Prefix and national number are also stored separately, with the national number
                // untrimmed.
                mUnRegUser.setMobileCC(mCountryPhoneNumberPrefix.toString());
                mUnRegUser.setMobileNum(registerPhoneNumber.toString());
                onTransitionToSecondStep();
            } else {
                mActivityCallBack.onShowErrorDialog(getString(R.string.error_invalid_form_fields));
            }
        }

    }

    private void onTransitionToSecondStep() {
        //If views aren't null cross fade
        if (mStepOneContainer != null && mStepTwoContainer != null) {
            crossFade(mStepOneContainer, mStepTwoContainer);
            // The step moves from 0 to 1, and the host redraws the menu so done replaces next.
            mRegistrationStep++;
            mActivityCallBack.invalidateMenu();
        } else {
            Timber.w("View containers are null");
        }

    }

    /**
     * Fades out the viewToHide and Fades in the next one step
     */
    private void crossFade(@NonNull final View viewToHide, @NonNull final View viewToShow) {

        // API 14 and above get an animated fade, while older versions just swap visibility.
        if (VersionUtils.hasIceCreamSandwich()) {
            crossfadeIcs(viewToHide, viewToShow);
        } else {
            crossfadeFroyo(viewToHide, viewToShow);
        }

    }

    private void crossfadeFroyo(@NonNull final View viewToHide, @NonNull final View viewToShow) {
        viewToHide.setVisibility(View.GONE);
        viewToShow.setVisibility(View.VISIBLE);
    }

    @TargetApi(14)
    private void crossfadeIcs(@NonNull final View viewToHide, @NonNull final View viewToShow) {
        // Alpha goes to 0 before the view becomes visible, so it does not show at full opacity for
        // a frame. setListener(null) clears an end listener that an earlier fade may have left on
        // this view's reused animator, which would otherwise hide the view again.
        viewToShow.setAlpha(0f);
        viewToShow.setVisibility(View.VISIBLE);
        viewToShow.animate().alpha(1f).setDuration(mShortAnimationDuration).setListener(null);

        viewToHide.animate().alpha(0f).setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is set to GONE only after the fade ends. It keeps alpha 0,
                        // which is reset the next time it fades in.
                        viewToHide.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Handles back button on Action Bar. On the first step it is not handled here; on the second
     * step it cross fades back to the first step.
     * @param registrationStep current registration step
     * @return true if the click was handled
     */
    private boolean onBackSoftButtonClick(final int registrationStep) {
        final boolean dispatchTouch;
        if (registrationStep == REGISTRATION_STEP_ONE) {
            dispatchTouch=false;
        } else {
            // Going back keeps mUnRegUser, and it is rebuilt when step one completes again.
            crossFade(mStepTwoContainer, mStepOneContainer);
            this.mRegistrationStep--;
            // The menu is refreshed here through the activity directly rather than through the
            // host callback.
            ActivityCompat.invalidateOptionsMenu(getActivity());
            dispatchTouch=true;
        }

        return dispatchTouch;
    }

    public int getRegistrationStep() {
        return this.mRegistrationStep;
    }

    /**
     * Lets the host return to step one by decrementing the step. Unlike the home button, it
     * neither checks the current step nor refreshes the menu.
     */
    public void loadFirstRegistrationStep() {
        crossFade(mStepTwoContainer, mStepOneContainer);
        mRegistrationStep--;
    }

    /**
     * The loading view takes the place of the step two container, and hideLoadingView reverses
     * exactly this swap.
     */
    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mStepTwoContainer.setVisibility(View.GONE);
    }

    public void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
        mStepTwoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach() {
        // Dropped so that the fragment holds no reference to the departed activity.
        mActivityCallBack = null;
        super.onDetach();
    }




}
