/*
 * Inflates the video conference layout and binds its chat, hang-up and mute buttons, interviewer
 * and own video containers, loader views, status texts and unread-message counter. inflate is the
 * only way to get an instance: it builds the tree without a parent, then looks up each child in a
 * fixed order. The first absent child aborts with a NullPointerException naming its resource.
 * Callers reach the public fields directly, while the chat container, status texts, subtitle and
 * loader circle stay private.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkVideoConferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageButton btnHangUp;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  private FrameLayout containerChatFragment;

  /**
   * Holds the same object as rootView, because inflate assigns the root itself here instead of a
   * looked-up child.
   */
  @NonNull
  private FrameLayout frameVideoSelfie;

  @NonNull
  private IncodeTextView hangOn;

  @NonNull
  private IncodeTextView interviewStatus;

  @NonNull
  public final FrameLayout interviewerContainer;

  @NonNull
  public final IncodeTextView interviewerName;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  private FrameLayout loaderInsideCircle;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  private IncodeTextView subtitle;

  @NonNull
  public final IncodeTextView txtUnreadChatMessagesNumber;

  private OnboardSdkVideoConferenceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnChat, @NonNull ImageButton btnHangUp, @NonNull ImageButton btnMute,
      @NonNull FrameLayout containerChatFragment, @NonNull FrameLayout frameVideoSelfie,
      @NonNull IncodeTextView hangOn, @NonNull IncodeTextView interviewStatus,
      @NonNull FrameLayout interviewerContainer, @NonNull IncodeTextView interviewerName,
      @NonNull ImageView ivLoader, @NonNull FrameLayout loaderInsideCircle,
      @NonNull ConstraintLayout loadingLayout, @NonNull FrameLayout myContainer,
      @NonNull IncodeTextView subtitle,
      @NonNull IncodeTextView txtUnreadChatMessagesNumber) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnHangUp = btnHangUp;
    this.btnMute = btnMute;
    this.containerChatFragment = containerChatFragment;
    this.frameVideoSelfie = frameVideoSelfie;
    this.hangOn = hangOn;
    this.interviewStatus = interviewStatus;
    this.interviewerContainer = interviewerContainer;
    this.interviewerName = interviewerName;
    this.ivLoader = ivLoader;
    this.loaderInsideCircle = loaderInsideCircle;
    this.loadingLayout = loadingLayout;
    this.myContainer = myContainer;
    this.subtitle = subtitle;
    this.txtUnreadChatMessagesNumber = txtUnreadChatMessagesNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkVideoConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays detached and the root gets no
    // LayoutParams from a parent. Whoever adds getRoot() to a container decides how it is laid
    // out.
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_conference, null, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    // Only the earliest absent child in this order is reported. For example, if btnMute and
    // subtitle are both missing, the message names btnMute.
    missingId: {
      id = R.ViewIds.btnChat;
      ImageButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.ViewIds.btnHangUp;
      ImageButton btnHangUp = ViewBindings.findChildViewById(rootView, id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.ViewIds.btnMute;
      ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      // The ids in this method mix underscore names (container_chat_fragment, hang_on, iv_loader,
      // loader_inside_circle, loading_layout) with camel-case ones, and each must match its layout
      // entry exactly.
      id = R.ViewIds.container_chat_fragment;
      FrameLayout containerChatFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerChatFragment == null) {
        break missingId;
      }

      // No lookup happens here, because the root is cast directly. id keeps the
      // container_chat_fragment value, and a root that is not a FrameLayout throws
      // ClassCastException at this point, before the remaining children are checked.
      FrameLayout frameVideoSelfie = (FrameLayout) rootView;

      id = R.ViewIds.hang_on;
      IncodeTextView hangOn = ViewBindings.findChildViewById(rootView, id);
      if (hangOn == null) {
        break missingId;
      }

      id = R.ViewIds.interviewStatus;
      IncodeTextView interviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (interviewStatus == null) {
        break missingId;
      }

      id = R.ViewIds.interviewerContainer;
      FrameLayout interviewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (interviewerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.interviewerName;
      IncodeTextView interviewerName = ViewBindings.findChildViewById(rootView, id);
      if (interviewerName == null) {
        break missingId;
      }

      id = R.ViewIds.iv_loader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.ViewIds.loader_inside_circle;
      FrameLayout loaderInsideCircle = ViewBindings.findChildViewById(rootView, id);
      if (loaderInsideCircle == null) {
        break missingId;
      }

      id = R.ViewIds.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.ViewIds.myContainer;
      FrameLayout myContainer = ViewBindings.findChildViewById(rootView, id);
      if (myContainer == null) {
        break missingId;
      }

      id = R.ViewIds.subtitle;
      IncodeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.ViewIds.txtUnreadChatMessagesNumber;
      IncodeTextView txtUnreadChatMessagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadChatMessagesNumber == null) {
        break missingId;
      }

      // This cast repeats the one made for frameVideoSelfie and cannot fail once that one has
      // passed.
      return new OnboardSdkVideoConferenceBinding((FrameLayout) rootView, btnChat, btnHangUp,
          btnMute, containerChatFragment, frameVideoSelfie, hangOn, interviewStatus,
          interviewerContainer, interviewerName, ivLoader, loaderInsideCircle, loadingLayout,
          myContainer, subtitle, txtUnreadChatMessagesNumber);
    }
    // Reached only through a break; id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
