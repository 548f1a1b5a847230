/*
 * Binds a QR scanning screen to typed fields: the scanner view, two camera overlay views, a
 * toolbar, a subtitle, a torch button and a manual-entry button. There is no inflate, so the tree
 * must be created elsewhere and its root passed to bind. bind checks seven children in a fixed
 * order and throws at the first one that is absent. The root is cast to FrameLayout only after all
 * seven are found. The constructor just stores the references, so callers work with the views
 * through this one object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.movo.presentation.qrscan.QRScannerCustomView;
import com.cydaza.movo.presentation.qrscan.scanner.CameraOverlayLayout;
import com.cydaza.movo.presentation.qrscan.scanner.CameraOverlayWindowView;
import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class QrScannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrandButton enterManuallyButton;

  @NonNull
  public final CameraOverlayLayout overlay;

  @NonNull
  public final CameraOverlayWindowView overlayPlaceholder;

  @NonNull
  public final QRScannerCustomView qrScanner;

  @NonNull
  public final PlainToolbar qrscannerToolbar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView torchButton;

  public QrScannerBinding(@NonNull FrameLayout rootView, @NonNull BrandButton enterManuallyButton,
      @NonNull CameraOverlayLayout overlay, @NonNull CameraOverlayWindowView overlayPlaceholder,
      @NonNull QRScannerCustomView qrScanner, @NonNull PlainToolbar qrscannerToolbar,
      @NonNull TextView subtitle, @NonNull ImageView torchButton) {
    this.rootView = rootView;
    this.enterManuallyButton = enterManuallyButton;
    this.overlay = overlay;
    this.overlayPlaceholder = overlayPlaceholder;
    this.qrScanner = qrScanner;
    this.qrscannerToolbar = qrscannerToolbar;
    this.subtitle = subtitle;
    this.torchButton = torchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these seven checks decides the message: if overlay and torchButton are both
      // gone, only overlay is named, since the block is left at the first miss.
      id = R.id.enterManuallyButton;
      BrandButton enterManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (enterManuallyButton == null) {
        break missingId;
      }

      id = R.id.overlay;
      CameraOverlayLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlayPlaceholder;
      // The result type of findChildViewById is taken from the variable it is assigned to; a view
      // with this id but a different class throws ClassCastException here instead of returning
      // null.
      CameraOverlayWindowView overlayPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (overlayPlaceholder == null) {
        break missingId;
      }

      id = R.id.qrScanner;
      QRScannerCustomView qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.qrscannerToolbar;
      PlainToolbar qrscannerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrscannerToolbar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.torchButton;
      ImageView torchButton = ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      // The cast runs only once every child exists, so a root that is not a FrameLayout shows up
      // as ClassCastException, not as a missing-view message.
      return new QrScannerBinding((FrameLayout) rootView, enterManuallyButton, overlay,
          overlayPlaceholder, qrScanner, qrscannerToolbar, subtitle, torchButton);
    }
    // getResourceName turns the recorded id into its resource name for the message; an id not
    // found in these resources would throw Resources.NotFoundException in its place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
