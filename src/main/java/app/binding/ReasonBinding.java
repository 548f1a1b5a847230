/*
 * Wraps an inflated ConstraintLayout that holds a title, a free-text reason field and a continue
 * button. It offers bind but no inflate. bind finds the three children by id in the order button,
 * field, title, and casts the root when building the holder. A missing child aborts with a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class ReasonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final EditText reasonField;

  @NonNull
  public final TextView title;

  public ReasonBinding(@NonNull ConstraintLayout rootView, @NonNull BrandButton continueButton,
      @NonNull EditText reasonField, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.reasonField = reasonField;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The EditText is looked up under R.id.reason and stored as reasonField.
      id = R.id.reason;
      EditText reasonField = ViewBindings.findChildViewById(rootView, id);
      if (reasonField == null) {
        break missingId;
      }

      // title's id comes from com.alvotia.R, not the app's R, so the layout must use a view
      // carrying that id.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new ReasonBinding((ConstraintLayout) rootView, continueButton, reasonField, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
