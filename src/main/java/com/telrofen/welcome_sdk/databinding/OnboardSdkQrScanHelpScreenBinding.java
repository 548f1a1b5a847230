/*
 * Wraps an already inflated help screen view rather than inflating one. bind checks it for eleven
 * required children: a continue button, four issue images, a qrScanHelp frame, a common-issues
 * text and four issue texts. Lookups run in the declared order, and the first absent child ends
 * the search with a NullPointerException carrying its resource name. Only the continue button and
 * the qrScanHelp frame are public. The other nine views are held privately, so outside code can
 * change only those two and the root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkQrScanHelpScreenBinding implements ViewBinding {
  /**
   * Typed as plain View, so any root element type is accepted and no cast is needed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IncodeButton btnHelpQrScanContinue;

  @NonNull
  private ImageView ivIssue1;

  @NonNull
  private ImageView ivIssue2;

  @NonNull
  private ImageView ivIssue3;

  @NonNull
  private ImageView ivIssue4;

  @NonNull
  public final FrameLayout qrScanHelp;

  @NonNull
  private IncodeTextView tvCommonIssues;

  @NonNull
  private IncodeTextView tvIssue1;

  @NonNull
  private IncodeTextView tvIssue2;

  @NonNull
  private IncodeTextView tvIssue3;

  @NonNull
  private IncodeTextView tvIssue4;

  private OnboardSdkQrScanHelpScreenBinding(@NonNull View rootView,
      @NonNull IncodeButton btnHelpQrScanContinue, @NonNull ImageView ivIssue1,
      @NonNull ImageView ivIssue2, @NonNull ImageView ivIssue3, @NonNull ImageView ivIssue4,
      @NonNull FrameLayout qrScanHelp, @NonNull IncodeTextView tvCommonIssues,
      @NonNull IncodeTextView tvIssue1, @NonNull IncodeTextView tvIssue2,
      @NonNull IncodeTextView tvIssue3, @NonNull IncodeTextView tvIssue4) {
    this.rootView = rootView;
    this.btnHelpQrScanContinue = btnHelpQrScanContinue;
    this.ivIssue1 = ivIssue1;
    this.ivIssue2 = ivIssue2;
    this.ivIssue3 = ivIssue3;
    this.ivIssue4 = ivIssue4;
    this.qrScanHelp = qrScanHelp;
    this.tvCommonIssues = tvCommonIssues;
    this.tvIssue1 = tvIssue1;
    this.tvIssue2 = tvIssue2;
    this.tvIssue3 = tvIssue3;
    this.tvIssue4 = tvIssue4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes a view the caller has already inflated or obtained. Unlike an inflate method, it never
   * creates views, so the caller controls where rootView lives in the hierarchy.
   */
  @NonNull
  public static OnboardSdkQrScanHelpScreenBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id left at
    // the view being sought.
    missingId: {
      id = R.ViewIds.btnHelpQrScanContinue;
      IncodeButton btnHelpQrScanContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpQrScanContinue == null) {
        break missingId;
      }

      // Each image and text lookup has its own null check, so a missing ivIssue1 is reported
      // before any later id is tried.
      id = R.ViewIds.ivIssue1;
      ImageView ivIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue1 == null) {
        break missingId;
      }

      id = R.ViewIds.ivIssue2;
      ImageView ivIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue2 == null) {
        break missingId;
      }

      id = R.ViewIds.ivIssue3;
      ImageView ivIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue3 == null) {
        break missingId;
      }

      id = R.ViewIds.ivIssue4;
      ImageView ivIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue4 == null) {
        break missingId;
      }

      // qrScanHelp is searched below rootView like every other child, not compared against
      // rootView itself.
      id = R.ViewIds.qrScanHelp;
      FrameLayout qrScanHelp = ViewBindings.findChildViewById(rootView, id);
      if (qrScanHelp == null) {
        break missingId;
      }

      id = R.ViewIds.tvCommonIssues;
      IncodeTextView tvCommonIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonIssues == null) {
        break missingId;
      }

      id = R.ViewIds.tvIssue1;
      IncodeTextView tvIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.ViewIds.tvIssue2;
      IncodeTextView tvIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvIssue3;
      IncodeTextView tvIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue3 == null) {
        break missingId;
      }

      id = R.ViewIds.tvIssue4;
      IncodeTextView tvIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue4 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views, so every field is set.
      return new OnboardSdkQrScanHelpScreenBinding(rootView, btnHelpQrScanContinue, ivIssue1,
          ivIssue2, ivIssue3, ivIssue4, qrScanHelp, tvCommonIssues, tvIssue1, tvIssue2, tvIssue3,
          tvIssue4);
    }
    // For example, if tvIssue3 is the first missing view, id equals R.ViewIds.tvIssue3 here and
    // that resource's name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
