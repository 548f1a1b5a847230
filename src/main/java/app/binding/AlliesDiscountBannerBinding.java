/*
 * Binds a banner built as a card that holds an icon, a title, a chevron image and an inner
 * constraint layout. inflate builds the banner from its layout resource, adds it to the parent if
 * asked, and then passes the root to bind. bind finds the four children by id below the root and
 * throws at the first one absent. The root is cast to CardView only after every lookup succeeds,
 * so a root of another type fails with ClassCastException only when all four children are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class AlliesDiscountBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout paymentMethodItem;

  public AlliesDiscountBannerBinding(@NonNull CardView rootView, @NonNull ImageView bannerIcon,
      @NonNull TextView bannerTitle, @NonNull ImageView chevron,
      @NonNull ConstraintLayout paymentMethodItem) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.bannerTitle = bannerTitle;
    this.chevron = chevron;
    this.paymentMethodItem = paymentMethodItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlliesDiscountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the layout params; the addView that follows needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.renderer_allies_discount_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run icon, title, chevron, then item; if both chevron and paymentMethodItem are
   * absent, only chevron is reported, because the break happens at its check.
   */
  @NonNull
  public static AlliesDiscountBannerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.paymentMethodItem;
      ConstraintLayout paymentMethodItem = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodItem == null) {
        break missingId;
      }

      // The root cast has to match the layout's top element, since the constructor accepts only a
      // CardView.
      return new AlliesDiscountBannerBinding((CardView) rootView, bannerIcon, bannerTitle, chevron,
          paymentMethodItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
