/*
 * Binds the banner layout, whose views are inflated straight into a parent the caller supplies
 * rather than under a root of their own. inflate adds the layout's views to that parent and then
 * binds the parent itself. As a result, rootView and getRoot return that parent, and every field
 * refers to one of its descendants. bind resolves fourteen views, including Barrier and Guideline
 * helpers and two views typed only as View, and throws naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class SliderBannerBinding implements ViewBinding {
  /**
   * This field is typed as View rather than as a layout class because it holds whatever view was
   * passed to bind, and no cast is applied to it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bannerCloseButton;

  @NonNull
  public final ImageView bannerLeftFeatureImage;

  @NonNull
  public final ImageView bannerLeftIcon;

  /**
   * A Barrier places itself along the outermost edge of the views it references, so its position
   * moves as those views change size or visibility.
   */
  @NonNull
  public final Barrier leftImageBarrier;

  @NonNull
  public final ImageView bannerRightIcon;

  @NonNull
  public final RelativeLayout rightSection;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerTitle;

  /**
   * A Guideline is a line for constraints and is never drawn; the four padding guidelines are
   * bound like any other child.
   */
  @NonNull
  public final Guideline bottomPadding;

  @NonNull
  public final View collapsedBottom;

  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final View expandedBottom;

  @NonNull
  public final Guideline startPadding;

  @NonNull
  public final Guideline topPadding;

  /**
   * The parameters use short names and are stored under banner-prefixed fields, so closeButton
   * becomes bannerCloseButton; their order matches the lookup order in bind.
   */
  public SliderBannerBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull ImageView leftFeatureImage, @NonNull ImageView leftIcon,
      @NonNull Barrier leftImageBarrier, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout rightSection, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Guideline bottomPadding, @NonNull View collapsedBottom, @NonNull Guideline endPadding,
      @NonNull View expandedBottom, @NonNull Guideline startPadding, @NonNull Guideline topPadding) {
    this.rootView = rootView;
    this.bannerCloseButton = closeButton;
    this.bannerLeftFeatureImage = leftFeatureImage;
    this.bannerLeftIcon = leftIcon;
    this.leftImageBarrier = leftImageBarrier;
    this.bannerRightIcon = rightIcon;
    this.rightSection = rightSection;
    this.bannerSubtitle = subtitle;
    this.bannerTitle = title;
    this.bottomPadding = bottomPadding;
    this.collapsedBottom = collapsedBottom;
    this.endPadding = endPadding;
    this.expandedBottom = expandedBottom;
    this.startPadding = startPadding;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs before inflating, so a null parent fails here with the message parent
    // instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind is applied to parent, where the new views now live.
    inflater.inflate(R.layout.slider_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SliderBannerBinding bind(@NonNull View rootView) {
    // Lookups follow the alphabetical order of the ID names, which decides which ID the exception
    // reports when several are missing. For example, with bannerTitle and topPadding both absent,
    // it reports bannerTitle.
    int id;
    missingId: {
      id = R.id.bannerCloseButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.bannerLeftFeatureImage;
      ImageView leftFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (leftFeatureImage == null) {
        break missingId;
      }

      id = R.id.bannerLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.bannerLeftImageBarrier;
      Barrier leftImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftImageBarrier == null) {
        break missingId;
      }

      id = R.id.bannerRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.bannerRightSection;
      RelativeLayout rightSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }

      id = R.id.bannerSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bottomPadding;
      Guideline bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.collapsedBottom;
      // This view is requested as a plain View, so a view of any type with this ID satisfies the
      // lookup; only its presence is checked.
      View collapsedBottom = ViewBindings.findChildViewById(rootView, id);
      if (collapsedBottom == null) {
        break missingId;
      }

      id = R.id.endPadding;
      Guideline endPadding = ViewBindings.findChildViewById(rootView, id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.expandedBottom;
      View expandedBottom = ViewBindings.findChildViewById(rootView, id);
      if (expandedBottom == null) {
        break missingId;
      }

      id = R.id.startPadding;
      Guideline startPadding = ViewBindings.findChildViewById(rootView, id);
      if (startPadding == null) {
        break missingId;
      }

      id = R.id.topPadding;
      Guideline topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      return new SliderBannerBinding(rootView, closeButton, leftFeatureImage, leftIcon,
          leftImageBarrier, rightIcon, rightSection, subtitle, title, bottomPadding,
          collapsedBottom, endPadding, expandedBottom, startPadding, topPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
