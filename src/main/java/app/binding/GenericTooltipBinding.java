/*
 * Wraps the tooltip layout view_generic_tooltip. inflate builds the view tree, and bind finds the
 * close button, header container, body and header by id beneath the LinearLayout root. The body
 * text view is exposed twice, as body and tvBody, and both point at one object. A missing child
 * ends bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class GenericTooltipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatTextView header;

  /**
   * The body again, under the name the journey screen reads it by.
   */
  @NonNull
  public final AppCompatTextView tvBody;

  /**
   * tvBody is not a separate parameter; it is set from body, so changes made through either name
   * affect the same view.
   */
  public GenericTooltipBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout headerContainer, @NonNull AppCompatTextView body,
      @NonNull AppCompatTextView header) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerContainer = headerContainer;
    this.body = body;
    this.header = header;
    this.tvBody = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the last argument is false. The parent, if given, only
    // supplies layout parameters, and attachment is done below by addView. Passing attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_generic_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericTooltipBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw; id then still holds the missing
    // view's id.
    missingId: {
      id = R.id.ivCloseButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.llHeaderContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new GenericTooltipBinding((LinearLayout) rootView, closeButton, headerContainer, body,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
