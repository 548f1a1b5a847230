/*
 * Collects a card holder's name, card number, expiry and CVV, checks them, and hands a CreditCard
 * built from them to tokenize along with the gateway, key and currency passed in through
 * newInstance. Arguments are read in onCreate, views are bound in onCreateView, and Session is
 * injected in onActivityCreated through the host's PaymentInjector, so a submit has to come after
 * all three. The CVV field's Done action submits the form. Error events arrive over EventBus while
 * the fragment is started, and each one hides the loader and may show an error dialog.
 */
package com.cydaza.rider.ui.fragments.payment_methods;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cydaza.rider.R;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.errors.PaymentMethodError;
import com.cydaza.rider.io.errors.JalrevikError;
import com.cydaza.rider.io.payment_methods.CreditCard;
import com.cydaza.rider.ui.activities.LoadingInteractor;
import com.cydaza.rider.ui.activities.payment_methods.PaymentInjector;
import com.cydaza.rider.ui.dialogs.DismissibleAlertDialog;
import com.cydaza.rider.ui.fragments.CustomBaseFragment;
import com.cydaza.rider.util.ExpiryDateFormatWatcher;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fragment for adding new credit cards.
 * Handles tokenization.
 */
public class PaymentAddCreditCardFragment extends CustomBaseFragment implements LoadingInteractor {

    /**
     * Bundle keys that newInstance uses to store the arguments and onCreate uses to read them
     * back.
     */
    private static final String CURRENCY = "currency";
    private static final String GATEWAY = "gateway";
    private static final String JALREVIK_KEY = "key";
    private static final String AUTH_TOKEN = "auth";
    private static final String GCM_TOKEN = "gcm";
    /**
     * Tag under which both error dialogs are shown in the child fragment manager.
     */
    private static final String ERROR_DIALOG_TAG = "error_dialog";

    /**
     * Host activity, set in onAttach and cleared in onDetach; used only to inject this fragment.
     */
    private PaymentInjector mListener;

    @InjectView(R.id.et_add_payment_method_name)
    EditText mEtName;
    @InjectView(R.id.et_add_payment_method_surname)
    EditText mEtSurname;
    @InjectView(R.id.et_add_payment_method_cc_number)
    EditText mEtCardNumber;
    @InjectView(R.id.et_add_payment_method_expiry)
    EditText mEtExpiry;
    @InjectView(R.id.et_add_payment_method_cvc)
    EditText mEtCvv;
    @InjectView(R.id.credit_card_loading_layout)
    View mLoadingView;

    /**
     * These card fields are copied from the inputs by validateFields and passed to the CreditCard;
     * a field keeps its earlier value when a later check on it fails.
     */
    private String mName;
    private String mSurname;
    private String mCardNumber;
    /**
     * Read from the arguments in onCreate; they stay null when no arguments were set.
     */
    private String mCurrency;
    private String mGateway;
    private String mKey;
    private String mAuthToken;
    private String mGcmToken;
    /**
     * Holds "month" and "year" as integers and is rebuilt on each valid expiry.
     */
    private Map<String, Integer> mExpiryDate;
    private String mCvv;

    /**
     * Filled by injectDependencies in onActivityCreated, then passed to tokenize.
     */
    @Inject
    Session mSession;

    /**
     * currency and gateway are marked non-null; the key and both tokens may be null and are stored
     * as given.
     */
    public static PaymentAddCreditCardFragment newInstance(@NonNull final String currency, @NonNull final String gateway,
                                                           final String jalrevikKey, final String authToken, final String gcmToken) {
        final PaymentAddCreditCardFragment fragment = new PaymentAddCreditCardFragment();
        final Bundle args = new Bundle();
        args.putString(CURRENCY, currency);
        args.putString(GATEWAY, gateway);
        args.putString(JALREVIK_KEY, jalrevikKey);
        args.putString(AUTH_TOKEN, authToken);
        args.putString(GCM_TOKEN, gcmToken);
        fragment.setArguments(args);
        return fragment;
    }

    public PaymentAddCreditCardFragment() { }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (PaymentInjector) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("ManagePaymentsActivity must implement IonPaymentFragmentResult");
        }
    }

    /**
     * Arguments are optional, and without them all five values stay null; enabling the options
     * menu makes onCreateOptionsMenu run.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCurrency = getArguments().getString(CURRENCY);
            mGateway = getArguments().getString(GATEWAY);
            mKey = getArguments().getString(JALREVIK_KEY);
            mAuthToken = getArguments().getString(AUTH_TOKEN);
            mGcmToken = getArguments().getString(GCM_TOKEN);
        }

        setHasOptionsMenu(true);

        showSoftKeyboard();
    }

    /**
     * Forces the soft keyboard open through the activity's input method service.
     */
    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * inject must run before bindViews, which uses the injected fields.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.payments_add_credit_card_fragment, container, false);
        ButterKnife.inject(this, rootView);
        bindViews(rootView);
        return rootView;
    }

    private void bindViews(@NonNull final View view) {

        mEtExpiry.addTextChangedListener(new ExpiryDateFormatWatcher());

        // The expiry hint switches between its focused and unfocused strings.
        mEtExpiry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    ((EditText)v).setHint(getString(R.string.hint_expiry_focused));
                } else {
                    ((EditText)v).setHint(getString(R.string.hint_expiry));

                }
            }
        });

        // The loader starts hidden; its message view is looked up directly because it isn't an
        // injected field, and its text is set once here.
        mLoadingView.setVisibility(View.GONE);
        final TextView tvLoadingMsg = (TextView) view.findViewById(R.id.tv_horizontal_loading);
        tvLoadingMsg.setText(getString(R.string.payment_add_card_loading_msg));

        mEtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            // Text already in the grouped form is left alone, and anything else is stripped to
            // digits and regrouped. For example, typing a fifth digit into "1234" gives "12345",
            // which fails CODE_PATTERN and becomes "1234-5".
            @Override
            public void afterTextChanged(final Editable s) {

                if (s.length() > 0 && !CODE_PATTERN.matcher(s).matches()) {
                    String input = s.toString();
                    String numbersOnly = keepNumbersOnly(input);
                    String code = formatNumbersAsCode(numbersOnly);

                    // The watcher is removed while the text is replaced so setText doesn't call it
                    // again, and the cursor is moved to the end before the watcher is re-added.
                    mEtCardNumber.removeTextChangedListener(this);
                    mEtCardNumber.setText(code);

                    mEtCardNumber.setSelection(code.length());
                    mEtCardNumber.addTextChangedListener(this);
                }
            }

            private String keepNumbersOnly(final CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }

            // Appends a dash after every fourth digit, including the last group, so "12345678"
            // becomes "1234-5678-".
            private String formatNumbersAsCode(final CharSequence s) {
                int groupDigits = 0;
                String tmp = "";
                for (int i = 0; i < s.length(); ++i) {
                    tmp += s.charAt(i);
                    ++groupDigits;
                    if (groupDigits == 4) {
                        tmp += "-";
                        groupDigits = 0;
                    }
                }
                return tmp;
            }
        });


        // Asks for the soft keyboard whenever the CVV field gains focus.
        mEtCvv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        // Done on the CVV keyboard is the submit action.
        setImeActions(mEtCvv);

    }

    /**
     * Matches text such as "", "123", "1234-" and "1234-56", so text the watcher itself produced
     * is not rewritten again.
     */
    static final Pattern CODE_PATTERN = Pattern.compile("([0-9]{0,4})|([0-9]{4}-)+|([0-9]{4}-[0-9]{0,4})+");

    private void setImeActions(@NonNull final EditText editText) {

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is consumed; other actions return false, so their default
                // handling still runs.
                boolean handled = false;
                if (actionId ==  EditorInfo.IME_ACTION_DONE) {
                    onAddNewPaymentTap();
                    handled = true;
                }
                return handled;
            }
        });

    }

    /**
     * Submits only if every field passes validateFields; otherwise only a debug line is logged and
     * the field errors set by the checks stay visible.
     */
    public void onAddNewPaymentTap() {
        if (validateFields()) {
            hideSoftKeyBoard();
            showLoadingView();
            storeCreditCard();
        } else {
            timber.log.Timber.d("Invalid cc fields");
        }
    }

    /**
     * Splits the expiry text into month and year.
     */
    private static final char separator = '/';

    /**
     * Runs every check even after one fails, so each bad field gets its own error; valid can only
     * be turned false.
     */
    private boolean validateFields() {

        boolean valid = true;


        // Names and surnames need at least two characters.
        if (!TextUtils.isEmpty(mEtName.getText()) && mEtName.getText().length() >= 2) {
            mName = mEtName.getText().toString();
        }  else {
            mEtName.setError(getString(R.string.error_invalid_name));
            valid = false;
        }

        if (!TextUtils.isEmpty(mEtSurname.getText()) && mEtSurname.getText().length() >= 2) {
            mSurname = mEtSurname.getText().toString();
        }
        else {
            mEtSurname.setError(getString(R.string.error_invalid_surname));
            valid &= false;
        }

        // The length counts dashes, so twelve characters such as "1234-5678-90" pass; the stored
        // number has its dashes removed.
        if (!TextUtils.isEmpty(mEtCardNumber.getText()) && mEtCardNumber.getText().length() >= 12) {
            mCardNumber = mEtCardNumber.getText().toString().replace("-", "");
        } else {
            mEtCardNumber.setError(getString(R.string.error_invalid_credit_card_number));
            valid &= false;
        }

        if (!TextUtils.isEmpty(mEtCvv.getText()) && mEtCvv.getText().length() >= 3) {
            mCvv = mEtCvv.getText().toString();
        } else {
            valid &= false;
            mEtCvv.setError(getString(R.string.error_invalid_cvv));
        }

        // Needs exactly five characters, read as a month and a two-digit year on either side of
        // the slash; "08/27" gives month 8 and year 2027.
        if (!TextUtils.isEmpty(mEtExpiry.getText()) && mEtExpiry.getText().length() == 5) {
            mExpiryDate = new HashMap<>();
            mExpiryDate.put("month", Integer.parseInt(mEtExpiry.getText().toString().split(String.valueOf(separator))[0]));
            mExpiryDate.put("year", 2000 + Integer.parseInt(mEtExpiry.getText().toString().split("/")[1]));
            timber.log.Timber.d("Expiry date is: %s", mExpiryDate.toString());
        } else {
            valid &= false;
            mEtExpiry.setError(getString(R.string.error_invalid_expiry_date));
        }

        return valid;
    }

    /**
     * Hides the keyboard from whichever view has focus, and does nothing when the fragment is
     * detached or nothing is focused.
     */
    private void hideSoftKeyBoard() {
        final Activity activity =  getActivity();
        if (activity != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the values validateFields last stored, the arguments read in onCreate and the injected
     * Session.
     */
    private void storeCreditCard() {
        final CreditCard newCreditCard = new CreditCard(mName, mSurname, mCardNumber, mExpiryDate, mCvv, mAuthToken, mGcmToken);
        newCreditCard.tokenize(mGateway, mKey, mCurrency, mSession);
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Session is injected only here, after the activity exists, so mSession is null before this
     * call.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        injectDependencies();
    }

    private void injectDependencies() {
        mListener.inject(this);
    }

    /**
     * Registered only between onStart and onStop, so events posted while the fragment is stopped
     * are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * The keyboard is hidden whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyBoard();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Nulls the injected views once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Removes existing items first, so only this screen's menu shows.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_add_new_credit_card, menu);
    }

    /**
     * A network error takes priority over a Jalrevik error. An empty message falls back to the
     * generic form error. If the event is neither kind, only the loader is hidden.
     */
    public void onEvent(final JalrevikError event) {

        // onEvent is delivered on the thread that posted the event, unlike onEventMainThread
        // below.
        hideLoadingView();

        if (event.isNetworkError()) {
            showNetworkError();
        } else if (event.isJalrevikError()) {
            String errorMsg = event.getErrorMessage();
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = getString(R.string.payment_new_form_error_msg);
            }
            showCreditCardErrorDialog(errorMsg);
        }
    }

    /**
     * Both error dialogs share the same title and tag.
     */
    private void showNetworkError() {
        final DismissibleAlertDialog dismissibleAlertDialog = DismissibleAlertDialog.newInstance(getActivity(),
                getString(R.string.payment_new_form_error_title),
                getString(R.string.error_network_error));
        dismissibleAlertDialog.show(getChildFragmentManager(), ERROR_DIALOG_TAG);
    }

    private void showCreditCardErrorDialog(final String errorMsg) {
        final DismissibleAlertDialog dismissibleAlertDialog = DismissibleAlertDialog.newInstance(getActivity(),
                getString(R.string.payment_new_form_error_title),
                errorMsg);
        dismissibleAlertDialog.show(getChildFragmentManager(), ERROR_DIALOG_TAG);
    }

    /**
     * Delivered on the main thread; unlike the handler above, every non-network error shows the
     * dialog, falling back to the generic form message when the text is empty.
     */
    public void onEventMainThread(final PaymentMethodError event) {
        hideLoadingView();

        if (event.isNetworkError()) {
            showNetworkError();
        } else {
            String errorMsg = event.getErrorMessage();
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = getString(R.string.payment_new_form_error_msg);
            }
            showCreditCardErrorDialog(errorMsg);
        }
    }

    /**
     * Drops the host reference so the detached activity isn't held.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
