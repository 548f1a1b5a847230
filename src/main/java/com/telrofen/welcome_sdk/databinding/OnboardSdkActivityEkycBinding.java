/*
 * Binds the views of the onboard_sdk_activity_ekyc layout so calling code can reach the form
 * fields, the confirm button and the loading, success and fail panels without repeated lookups.
 * The static inflate method inflates the layout with no parent, then looks up twenty-six child
 * views by id, one after another. Only when every lookup finds a view does it pass them all to the
 * private constructor, which just stores them. A missing view stops the chain and raises a
 * NullPointerException naming that id. Once built, the instance only hands out references it
 * already holds, and getRoot and getRootLayout return the same root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * The constructor is private, so inflate is the only way to get an instance, and any instance it
 * returns has every view present. Nothing in this class reassigns a field after construction.
 */
public final class OnboardSdkActivityEkycBinding implements ViewBinding {
    /**
     * The inflated top-level view. It is the object passed to inflate's lookups, and it is what
     * both getRoot and getRootLayout return.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The views below are found in the subtree under rootView, and each is tied to the layout id
     * of the same or matching name, such as failLayout to fail_layout.
     */
    @NonNull
    public final IncodeButton btnConfirm;

    /**
     * The two selectors share the IncodeFormItem type with the text entry fields, so the compiler
     * cannot catch them being swapped in the constructor call.
     */
    @NonNull
    public final IncodeFormItem countrySelector;

    @NonNull
    public final IncodeFormItem dpDateOfBirth;

    @NonNull
    public final IncodeFormItem etCity;

    @NonNull
    public final IncodeFormItem etEmail;

    @NonNull
    public final IncodeFormItem etFirstName;

    @NonNull
    public final IncodeFormItem etHouseNumber;

    @NonNull
    public final IncodeFormItem etPhone;

    @NonNull
    public final IncodeFormItem etPostalCode;

    @NonNull
    public final IncodeFormItem etState;

    @NonNull
    public final IncodeFormItem etStreet;

    @NonNull
    public final IncodeFormItem etSurname;

    @NonNull
    public final IncodeFormItem etTaxId;

    /**
     * failLayout, successLayout and loadingLayout are public, so callers can switch between these
     * panels directly.
     */
    @NonNull
    public final ConstraintLayout failLayout;

    /**
     * Private fields such as this one have no getter, so outside code cannot use them through the
     * binding and must search rootView itself to reach these views.
     */
    @NonNull
    private ImageView imgFail;

    @NonNull
    private ImageView imgSuccess;

    @NonNull
    private LinearLayout layoutAddress;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final IncodeFormItem nationalitySelector;

    @NonNull
    private ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout successLayout;

    @NonNull
    private ScrollView svForm;

    @NonNull
    private IncodeTextView tvTitle;

    @NonNull
    private IncodeTextView txtEKYCFail;

    @NonNull
    private IncodeTextView txtEKYCSuccess;

    @NonNull
    private IncodeTextView txtSigning;

    /**
     * Stores the arguments in their fields and does nothing else. Thirteen parameters have the
     * same IncodeFormItem type, so the argument order in inflate's call must match this list
     * exactly; swapping two of them would still compile but bind a field to the wrong view.
     */
    private OnboardSdkActivityEkycBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncodeButton btnConfirm, @NonNull IncodeFormItem countrySelector,
            @NonNull IncodeFormItem dpDateOfBirth, @NonNull IncodeFormItem etCity,
            @NonNull IncodeFormItem etEmail, @NonNull IncodeFormItem etFirstName,
            @NonNull IncodeFormItem etHouseNumber, @NonNull IncodeFormItem etPhone,
            @NonNull IncodeFormItem etPostalCode, @NonNull IncodeFormItem etState,
            @NonNull IncodeFormItem etStreet, @NonNull IncodeFormItem etSurname,
            @NonNull IncodeFormItem etTaxId, @NonNull ConstraintLayout failLayout,
            @NonNull ImageView imgFail, @NonNull ImageView imgSuccess,
            @NonNull LinearLayout layoutAddress, @NonNull LinearLayout loadingLayout,
            @NonNull IncodeFormItem nationalitySelector, @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout successLayout, @NonNull ScrollView svForm,
            @NonNull IncodeTextView tvTitle, @NonNull IncodeTextView txtEKYCFail,
            @NonNull IncodeTextView txtEKYCSuccess, @NonNull IncodeTextView txtSigning) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.countrySelector = countrySelector;
        this.dpDateOfBirth = dpDateOfBirth;
        this.etCity = etCity;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etHouseNumber = etHouseNumber;
        this.etPhone = etPhone;
        this.etPostalCode = etPostalCode;
        this.etState = etState;
        this.etStreet = etStreet;
        this.etSurname = etSurname;
        this.etTaxId = etTaxId;
        this.failLayout = failLayout;
        this.imgFail = imgFail;
        this.imgSuccess = imgSuccess;
        this.layoutAddress = layoutAddress;
        this.loadingLayout = loadingLayout;
        this.nationalitySelector = nationalitySelector;
        this.progressBar = progressBar;
        this.successLayout = successLayout;
        this.svForm = svForm;
        this.tvTitle = tvTitle;
        this.txtEKYCFail = txtEKYCFail;
        this.txtEKYCSuccess = txtEKYCSuccess;
        this.txtSigning = txtSigning;
    }

    /**
     * Builds a binding from a fresh inflation of the layout. It either returns an instance with
     * all twenty-six views found, or throws on the first view that is missing.
     */
    @NonNull
    public static OnboardSdkActivityEkycBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the layout's own root, not
        // attached to any parent. Layout attributes on the root are not applied until the caller
        // attaches it, for example by setting it as an activity's content view.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_ekyc, null, false);
        // id holds whichever id is being looked up. The error path below reads it after the chain
        // stops, so it must be set before each lookup.
        int id;
        // Lookups run in this fixed order, and each runs only if all earlier ones found their
        // view. The order only decides which id is reported when several are absent.
        id = R.ViewIds.btnConfirm;
        // If a view with this id exists but is not an IncodeButton, the cast throws
        // ClassCastException rather than reaching the missing-view message.
        IncodeButton btnConfirm = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        // Each non-null check nests the next lookup inside it, so the return at the innermost
        // level is reached only when all twenty-six views were found.
        if (btnConfirm != null) {
            id = R.ViewIds.countrySelector;
            IncodeFormItem countrySelector = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
            if (countrySelector != null) {
                id = R.ViewIds.dpDateOfBirth;
                IncodeFormItem dpDateOfBirth = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                if (dpDateOfBirth != null) {
                    id = R.ViewIds.etCity;
                    IncodeFormItem etCity = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                    if (etCity != null) {
                        id = R.ViewIds.etEmail;
                        IncodeFormItem etEmail = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                        if (etEmail != null) {
                            id = R.ViewIds.etFirstName;
                            IncodeFormItem etFirstName = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                            if (etFirstName != null) {
                                id = R.ViewIds.etHouseNumber;
                                IncodeFormItem etHouseNumber = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                                if (etHouseNumber != null) {
                                    id = R.ViewIds.etPhone;
                                    IncodeFormItem etPhone = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                                    if (etPhone != null) {
                                        id = R.ViewIds.etPostalCode;
                                        IncodeFormItem etPostalCode = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                                        if (etPostalCode != null) {
                                            id = R.ViewIds.etState;
                                            IncodeFormItem etState = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                                            if (etState != null) {
                                                id = R.ViewIds.etStreet;
                                                IncodeFormItem etStreet = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                                                if (etStreet != null) {
                                                    id = R.ViewIds.etSurname;
                                                    IncodeFormItem etSurname = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                                                    if (etSurname != null) {
                                                        id = R.ViewIds.etTaxId;
                                                        IncodeFormItem etTaxId = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                                                        if (etTaxId != null) {
                                                            // The layout ids mix naming styles; fail_layout,
                                                            // loading_layout and success_layout are bound to the
                                                            // camel-case fields failLayout, loadingLayout and
                                                            // successLayout.
                                                            id = R.ViewIds.fail_layout;
                                                            ConstraintLayout failLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (failLayout != null) {
                                                                id = R.ViewIds.imgFail;
                                                                ImageView imgFail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imgFail != null) {
                                                                    id = R.ViewIds.imgSuccess;
                                                                    ImageView imgSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (imgSuccess != null) {
                                                                        id = R.ViewIds.layoutAddress;
                                                                        LinearLayout layoutAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (layoutAddress != null) {
                                                                            id = R.ViewIds.loading_layout;
                                                                            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (loadingLayout != null) {
                                                                                id = R.ViewIds.nationalitySelector;
                                                                                // Both selectors are found the same way as the text
                                                                                // fields, but nationalitySelector is looked up late
                                                                                // in the chain, after the layout containers.
                                                                                IncodeFormItem nationalitySelector = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
                                                                                if (nationalitySelector != null) {
                                                                                    id = R.ViewIds.progressBar;
                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (progressBar != null) {
                                                                                        id = R.ViewIds.success_layout;
                                                                                        ConstraintLayout successLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (successLayout != null) {
                                                                                            id = R.ViewIds.svForm;
                                                                                            ScrollView svForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (svForm != null) {
                                                                                                id = R.ViewIds.tvTitle;
                                                                                                IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTitle != null) {
                                                                                                    id = R.ViewIds.txtEKYCFail;
                                                                                                    IncodeTextView txtEKYCFail = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (txtEKYCFail != null) {
                                                                                                        id = R.ViewIds.txtEKYCSuccess;
                                                                                                        IncodeTextView txtEKYCSuccess = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (txtEKYCSuccess != null) {
                                                                                                            id = R.ViewIds.txtSigning;
                                                                                                            IncodeTextView txtSigning = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (txtSigning != null) {
                                                                                                                // The root is cast to ConstraintLayout here, so a
                                                                                                                // layout whose top element is another type fails
                                                                                                                // with ClassCastException even when every child was
                                                                                                                // found.
                                                                                                                return new OnboardSdkActivityEkycBinding((ConstraintLayout) rootView, btnConfirm, countrySelector, dpDateOfBirth, etCity, etEmail, etFirstName, etHouseNumber, etPhone, etPostalCode, etState, etStreet, etSurname, etTaxId, failLayout, imgFail, imgSuccess, layoutAddress, loadingLayout, nationalitySelector, progressBar, successLayout, svForm, tvTitle, txtEKYCFail, txtEKYCSuccess, txtSigning);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, and id still holds that lookup's id. For
        // example, if etCity is absent, the chain stops at that check, id is R.ViewIds.etCity, and
        // later views such as etEmail are never searched. getResourceName turns the int into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning a partial binding, so callers never
        // see an instance with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, already typed as ConstraintLayout, so callers can use
     * ConstraintLayout methods without a cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Implements ViewBinding by returning the root as a plain View, for code that handles bindings
     * generically, such as passing it to setContentView.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
