/*
 * Gives typed access to nine child views of the video conference chat layout. The send button,
 * chat input, chat list and interviewer name are public fields; two dividers, an avatar image, an
 * online indicator and its text are held in private fields. inflate builds the layout without
 * attaching it and finds the views by ID in a fixed order. It either returns a complete binding or
 * throws naming the first missing ID, and getRoot and getRootLayout hand back the same
 * ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentVideoConferenceChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton sendButton;

  @NonNull
  public final IncodeEditText chatInput;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final IncodeTextView interviewerName;

  @NonNull
  private IncodeDividerView dividerBottom;

  @NonNull
  private IncodeDividerView dividerTop;

  @NonNull
  private ImageView interviewerAvatar;

  @NonNull
  private View onlineIndicator;

  @NonNull
  private IncodeTextView onlineText;

  /**
   * Arguments arrive in the lookup order used by inflate, which differs from the field declaration
   * order; adding a view means updating this signature and the call at the end of inflate
   * together.
   */
  private OnboardSdkFragmentVideoConferenceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton sendButton, @NonNull IncodeDividerView dividerBottom,
      @NonNull IncodeDividerView dividerTop, @NonNull IncodeEditText chatInput,
      @NonNull ImageView interviewerAvatar, @NonNull View onlineIndicator,
      @NonNull RecyclerView chatList, @NonNull IncodeTextView interviewerName,
      @NonNull IncodeTextView onlineText) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.chatInput = chatInput;
    this.interviewerAvatar = interviewerAvatar;
    this.onlineIndicator = onlineIndicator;
    this.chatList = chatList;
    this.interviewerName = interviewerName;
    this.onlineText = onlineText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentVideoConferenceChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so the root is returned detached; a non-null parent is still used to
    // build its layout parameters.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_conference_chat, parent, false);
    int id;
    // Every failed lookup breaks to one shared throw, with id holding the ID just tried. Example:
    // if rvChat is absent, six lookups pass, id becomes R.ViewIds.rvChat, and the message names
    // that resource; the later two lookups never run.
    missingId: {
      id = R.ViewIds.btnSend;
      IncodeButton sendButton = ViewBindings.findChildViewById(root, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.ViewIds.dividerBottom;
      IncodeDividerView dividerBottom = ViewBindings.findChildViewById(root, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.ViewIds.dividerTop;
      IncodeDividerView dividerTop = ViewBindings.findChildViewById(root, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.ViewIds.etChat;
      IncodeEditText chatInput = ViewBindings.findChildViewById(root, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.ViewIds.ivInterviewerAvatar;
      ImageView interviewerAvatar = ViewBindings.findChildViewById(root, id);
      if (interviewerAvatar == null) {
        break missingId;
      }

      // Typed as plain View, so any widget type under onlineIndicator satisfies this lookup.
      id = R.ViewIds.onlineIndicator;
      View onlineIndicator = ViewBindings.findChildViewById(root, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.rvChat;
      RecyclerView chatList = ViewBindings.findChildViewById(root, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.ViewIds.tvInterviewerName;
      IncodeTextView interviewerName = ViewBindings.findChildViewById(root, id);
      if (interviewerName == null) {
        break missingId;
      }

      id = R.ViewIds.txtOnlineIndicator;
      IncodeTextView onlineText = ViewBindings.findChildViewById(root, id);
      if (onlineText == null) {
        break missingId;
      }

      // Reached once all nine lookups pass; the cast throws ClassCastException if the layout's
      // root element is not a ConstraintLayout.
      return new OnboardSdkFragmentVideoConferenceChatBinding((ConstraintLayout) root, sendButton,
          dividerBottom, dividerTop, chatInput, interviewerAvatar, onlineIndicator, chatList,
          interviewerName, onlineText);
    }
    // getResourceName turns the failing numeric ID into its resource name so the exception
    // identifies the view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
