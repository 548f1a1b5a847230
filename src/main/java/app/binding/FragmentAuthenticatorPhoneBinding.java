/*
 * Wraps the fragment_authenticator_phone layout in typed references to a header, a phone number
 * field, a legal text view, a banner and a continue button. Both inflate overloads end in bind.
 * bind searches the root for the five ids one after another and returns a binding only when all
 * are found. A missing id stops the search at once and is reported by resource name in a
 * NullPointerException. getRoot hands back the FrameLayout root, which the callers add to the
 * screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.HeaderFormView;
import com.cydaza.rider.presentation.customviews.form.FormPhoneNumberField;
import com.cydaza.slideup.banner.BannerView;

public final class FragmentAuthenticatorPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final HeaderFormView headerForm;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final FormPhoneNumberField phoneNumberInput;

  @NonNull
  public final BannerView signupIncentiveBanner;

  private FragmentAuthenticatorPhoneBinding(@NonNull FrameLayout rootView, @NonNull BrandButton continueButton, @NonNull HeaderFormView headerForm, @NonNull TextView legalText, @NonNull FormPhoneNumberField phoneNumberInput, @NonNull BannerView signupIncentiveBanner) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.headerForm = headerForm;
    this.legalText = legalText;
    this.phoneNumberInput = phoneNumberInput;
    this.signupIncentiveBanner = signupIncentiveBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticatorPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root has no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticatorPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and attaching happens through parent.addView
    // instead. The parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_authenticator_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticatorPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so the failure path after the block knows which view was
    // absent. For example, if continueButton, headerForm and legalText exist but phoneNumberInput
    // does not, the loop breaks with id equal to R.id.phoneNumberInput, and signupIncentiveBanner
    // is never searched.
    missingId: {
      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.headerForm;
      HeaderFormView headerForm = ViewBindings.findChildViewById(rootView, id);
      if (headerForm == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.phoneNumberInput;
      FormPhoneNumberField phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.signupIncentiveBanner;
      BannerView signupIncentiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (signupIncentiveBanner == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the root to be a
      // FrameLayout.
      return new FragmentAuthenticatorPhoneBinding((FrameLayout) rootView, continueButton, headerForm, legalText, phoneNumberInput, signupIncentiveBanner);
    }
    // getResourceName turns the numeric id into the readable package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
