/*
 * Binds the slider's wrapper layout, which is inflated directly into a parent the caller supplies;
 * that parent then serves as the root. It resolves a handler view, a banner view, a CardView
 * container, a FrameLayout that holds the slider content and a shadow image. It fails with the
 * resource name of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.slideup.banner.BannerView;
import com.cydaza.slideup.handler.HandlerView;

public final class SliderContentWrapperBinding implements ViewBinding {
  /**
   * This field holds the parent given to inflate or the view given to bind, kept as a plain View
   * with no cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final BannerView sliderBanner;

  @NonNull
  public final CardView sliderContainerFrame;

  @NonNull
  public final FrameLayout sliderContentHolderContent;

  @NonNull
  public final HandlerView handlerContainer;

  @NonNull
  public final ImageView sliderShadow;

  /**
   * The parameter order follows the lookup order in bind, starting with handler, which differs
   * from the order in which the fields are declared. Each argument is stored under a field with a
   * different name.
   */
  public SliderContentWrapperBinding(@NonNull View rootView, @NonNull HandlerView handler,
      @NonNull BannerView banner, @NonNull CardView sliderContainer,
      @NonNull FrameLayout contentHolder, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.sliderBanner = banner;
    this.sliderContainerFrame = sliderContainer;
    this.sliderContentHolderContent = contentHolder;
    this.handlerContainer = handler;
    this.sliderShadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderContentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // attachToRoot defaults to true when a parent is given, so the layout's views become children
    // of parent, and bind then finds them from there.
    inflater.inflate(R.layout.slider_content_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static SliderContentWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // handlerContainer is tried first, so it is the ID reported whenever it is missing, even if
      // other views are missing too.
      id = R.id.handlerContainer;
      HandlerView handler = ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

      id = R.id.sliderBanner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.sliderContainerFrame;
      CardView sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.sliderContentHolderContent;
      FrameLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.sliderShadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new SliderContentWrapperBinding(rootView, handler, banner, sliderContainer,
          contentHolder, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
