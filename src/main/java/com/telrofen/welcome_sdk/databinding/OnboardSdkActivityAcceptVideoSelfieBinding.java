/*
 * Inflates the accept-video-selfie layout and holds typed references to its root scroll view, one
 * button and two text views. The static inflate method looks up each child by id in a fixed order.
 * It either builds the binding from all of them or throws on the first id that is absent, so a
 * constructed instance always has every reference set.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityAcceptVideoSelfieBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from the view with layout id btnAccept, so search the layout for that id rather than
   * for this field name.
   */
  @NonNull
  public final IncodeButton acceptButton;

  @NonNull
  private IncodeTextView tvContent;

  @NonNull
  private IncodeTextView tvTitle;

  private OnboardSdkActivityAcceptVideoSelfieBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton btnAccept, @NonNull IncodeTextView tvContent,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.acceptButton = btnAccept;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRoot(), typed as ScrollView so callers need no cast.
   */
  @NonNull
  public final ScrollView getRootScrollView() {
    return rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityAcceptVideoSelfieBinding inflateAcceptVideoSelfie(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached, so the caller must attach
    // getRoot() itself, for example as an activity's content view.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_accept_video_selfie, null, false);
    int viewId = R.ViewIds.btnAccept;
    missingId: {
      IncodeButton btnAccept = ViewBindings.findChildViewById(rootView, viewId);
      if (btnAccept == null) {
        break missingId;
      }

      viewId = R.ViewIds.tvContent;
      IncodeTextView tvContent = ViewBindings.findChildViewById(rootView, viewId);
      if (tvContent == null) {
        break missingId;
      }

      viewId = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkActivityAcceptVideoSelfieBinding((ScrollView) rootView, btnAccept,
          tvContent, tvTitle);
    }
    // viewId still holds the id of the lookup that failed, so the message names that view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
