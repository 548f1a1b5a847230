/*
 * Binds the sent chat detail layout: a FrameLayout root with an included sent chat row and a
 * detail TextView. bind finds the included row and binds it through SentChatItemBinding.bind
 * before finding detail, then exposes the nested binding as chat, so its views are reached as
 * chat.message and chat.time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class SentChatDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SentChatItemBinding chat;

  @NonNull
  public final TextView detail;

  private SentChatDetailItemBinding(@NonNull FrameLayout rootView, @NonNull SentChatItemBinding chat, @NonNull TextView detail) {
    this.rootView = rootView;
    this.chat = chat;
    this.detail = detail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentChatDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentChatDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only supplies layout params; addView below does the attaching and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sent_chat_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentChatDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // chat is checked first, so a layout lacking both views reports the chat id.
      id = R.id.chat;
      View chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }
      // Throws from the nested bind if the row has no message or time, so detail is never reached
      // in that case.
      SentChatItemBinding chat = SentChatItemBinding.bind(chatView);

      // Reassigning id makes a missing detail appear in the exception under its own name.
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      return new SentChatDetailItemBinding((FrameLayout) rootView, chat, detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
