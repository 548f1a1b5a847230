/*
 * Wraps the fragment_mibe_nix_qr_scanner layout: a FrameLayout root with a BrandButton, a
 * QRScannerCustomView, a PlainToolbar and an ImageView. inflate creates the tree and passes it to
 * bind, which resolves the four views in order. The instance exists only if all of them are found;
 * otherwise a NullPointerException names the first missing one.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.movo.presentation.qrscan.QRScannerCustomView;
import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class FragmentMibeNixQrScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandButton enterManuallyButton;

  /**
   * The scanner view class comes from the com.cydaza.movo package rather than com.cydaza.rider,
   * but it is looked up like any other child.
   */
  @NonNull
  public final QRScannerCustomView qrScanner;

  @NonNull
  public final PlainToolbar qrscannerToolbar;

  @NonNull
  public final ImageView torchButton;

  private FragmentMibeNixQrScannerBinding(@NonNull FrameLayout rootView, @NonNull BrandButton enterManuallyButton, @NonNull QRScannerCustomView qrScanner, @NonNull PlainToolbar qrscannerToolbar, @NonNull ImageView torchButton) {
    this.rootView = rootView;
    this.enterManuallyButton = enterManuallyButton;
    this.qrScanner = qrScanner;
    this.qrscannerToolbar = qrscannerToolbar;
    this.torchButton = torchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMibeNixQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibeNixQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mibe_nix_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibeNixQrScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.enterManuallyButton;
      BrandButton enterManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (enterManuallyButton == null) {
        break missingId;
      }

      id = R.id.qrScanner;
      // The lookup result is cast to QRScannerCustomView at this assignment. A view with this id
      // but another class throws ClassCastException rather than reaching the null check.
      QRScannerCustomView qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.qrscannerToolbar;
      PlainToolbar qrscannerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrscannerToolbar == null) {
        break missingId;
      }

      id = R.id.torchButton;
      ImageView torchButton = ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      return new FragmentMibeNixQrScannerBinding((FrameLayout) rootView, enterManuallyButton, qrScanner, qrscannerToolbar, torchButton);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example one ending in id/torchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
