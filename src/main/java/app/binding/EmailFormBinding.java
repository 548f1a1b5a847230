/*
 * Holds typed references for an email form: a continue button, a CoordinatorLayout, an email
 * FormEditTextField, a legal text view, and a HeaderFormView toolbar, all under a LinearLayout
 * root. No inflate method is offered, so the caller must inflate the layout elsewhere and pass its
 * root to bind. bind checks five ids in order and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.HeaderFormView;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;

public final class EmailFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandButton continueButton;

  /**
   * Looked up under R.id.coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FormEditTextField emailField;

  @NonNull
  public final TextView legalText;

  /**
   * Looked up under R.id.mainToolbar.
   */
  @NonNull
  public final HeaderFormView toolbar;

  /**
   * Same object as rootView; bind casts the root once for each of the two fields.
   */
  @NonNull
  public final LinearLayout layout;

  public EmailFormBinding(@NonNull LinearLayout rootView, @NonNull BrandButton continueButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FormEditTextField emailField,
      @NonNull TextView legalText, @NonNull HeaderFormView toolbar, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.emailField = emailField;
    this.legalText = legalText;
    this.toolbar = toolbar;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailFormBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // If continueButton and coordinator are present but emailField is missing, id holds
    // R.id.emailField at the break, and that is the id reported.
    missingId: {
      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emailField;
      FormEditTextField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      HeaderFormView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs after all five lookups, so a missing child is reported before a wrong root
      // type could cause a ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      // Reached only when every lookup returned a view.
      return new EmailFormBinding((LinearLayout) rootView, continueButton, coordinatorLayout,
          emailField, legalText, toolbar, layout);
    }
    // Resolves the failing id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
