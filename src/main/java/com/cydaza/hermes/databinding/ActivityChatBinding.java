/*
 * Binds the activity_chat layout to typed fields. inflate builds the view tree without attaching
 * it and hands its root to bind. bind looks up thirteen required child views by ID in a fixed
 * order and passes them, with the root, to the private constructor. The first view that cannot be
 * found stops the lookup and ends in a NullPointerException naming that ID, so a binding exists
 * only when every view is present.
 */
package com.cydaza.hermes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.hermes.presentation.components.disclaimer.DisclaimerView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout's root, typed as FrameLayout because bind casts the view it is given to that class;
   * getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View buttonSendMessage;

  @NonNull
  public final View chatRootView;

  @NonNull
  public final DisclaimerView disclaimerView;

  @NonNull
  public final EditText editTextChatMessage;

  @NonNull
  public final ImageView imageViewChatAvatar;

  @NonNull
  public final View imageViewChatCloseButton;

  @NonNull
  public final View imageViewChatMoreOptionsButton;

  @NonNull
  public final View imageViewChatPhoneButton;

  @NonNull
  public final View linearLayoutChatEmptyMessageContainer;

  @NonNull
  public final RecyclerView recyclerViewChatMessageSuggestions;

  @NonNull
  public final RecyclerView recyclerViewChatMessages;

  @NonNull
  public final View relativeLayoutChatSendMessageContainer;

  @NonNull
  public final TextView textViewChatName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull View buttonSendMessage, @NonNull View chatRootView, @NonNull DisclaimerView disclaimerView, @NonNull EditText editTextChatMessage, @NonNull ImageView imageViewChatAvatar, @NonNull View imageViewChatCloseButton, @NonNull View imageViewChatMoreOptionsButton, @NonNull View imageViewChatPhoneButton, @NonNull View linearLayoutChatEmptyMessageContainer, @NonNull RecyclerView recyclerViewChatMessageSuggestions, @NonNull RecyclerView recyclerViewChatMessages, @NonNull View relativeLayoutChatSendMessageContainer, @NonNull TextView textViewChatName) {
    this.rootView = rootView;
    this.buttonSendMessage = buttonSendMessage;
    this.chatRootView = chatRootView;
    this.disclaimerView = disclaimerView;
    this.editTextChatMessage = editTextChatMessage;
    this.imageViewChatAvatar = imageViewChatAvatar;
    this.imageViewChatCloseButton = imageViewChatCloseButton;
    this.imageViewChatMoreOptionsButton = imageViewChatMoreOptionsButton;
    this.imageViewChatPhoneButton = imageViewChatPhoneButton;
    this.linearLayoutChatEmptyMessageContainer = linearLayoutChatEmptyMessageContainer;
    this.recyclerViewChatMessageSuggestions = recyclerViewChatMessageSuggestions;
    this.recyclerViewChatMessages = recyclerViewChatMessages;
    this.relativeLayoutChatSendMessageContainer = relativeLayoutChatSendMessageContainer;
    this.textViewChatName = textViewChatName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent;
    // attaching, if asked for, is done by hand below. Passing parent still lets the root get
    // layout params suited to it.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this block, so the return inside it is reached only when
    // all thirteen views are found.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that was missing;
      // the throw below relies on it.
      id = R.id.buttonSendMessage;
      View buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.chatRootView;
      View chatRootView = ViewBindings.findChildViewById(rootView, id);
      if (chatRootView == null) {
        break missingId;
      }

      id = R.id.disclaimerView;
      // The generic result is cast to the variable's type at this assignment, so a view of another
      // class under this ID fails with ClassCastException rather than yielding null.
      DisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.editTextChatMessage;
      EditText editTextChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextChatMessage == null) {
        break missingId;
      }

      id = R.id.imageViewChatAvatar;
      ImageView imageViewChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewChatCloseButton;
      View imageViewChatCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatCloseButton == null) {
        break missingId;
      }

      id = R.id.imageViewChatMoreOptionsButton;
      View imageViewChatMoreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatMoreOptionsButton == null) {
        break missingId;
      }

      id = R.id.imageViewChatPhoneButton;
      View imageViewChatPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatPhoneButton == null) {
        break missingId;
      }

      id = R.id.linearLayoutChatEmptyMessageContainer;
      View linearLayoutChatEmptyMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChatEmptyMessageContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewChatMessageSuggestions;
      RecyclerView recyclerViewChatMessageSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatMessageSuggestions == null) {
        break missingId;
      }

      id = R.id.recyclerViewChatMessages;
      RecyclerView recyclerViewChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatMessages == null) {
        break missingId;
      }

      id = R.id.relativeLayoutChatSendMessageContainer;
      View relativeLayoutChatSendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChatSendMessageContainer == null) {
        break missingId;
      }

      id = R.id.textViewChatName;
      TextView textViewChatName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new ActivityChatBinding((FrameLayout) rootView, buttonSendMessage, chatRootView, disclaimerView, editTextChatMessage, imageViewChatAvatar, imageViewChatCloseButton, imageViewChatMoreOptionsButton, imageViewChatPhoneButton, linearLayoutChatEmptyMessageContainer, recyclerViewChatMessageSuggestions, recyclerViewChatMessages, relativeLayoutChatSendMessageContainer, textViewChatName);
    }
    // Reached only through a break. For example, with no textViewChatName, id is
    // R.id.textViewChatName and the message ends in id/textViewChatName, since getResourceName
    // gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
