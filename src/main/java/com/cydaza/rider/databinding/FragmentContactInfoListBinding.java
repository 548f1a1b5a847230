/*
 * Gives typed access to the contact-info list screen. inflate builds
 * R.layout.fragment_contact_info_list, and bind looks up the order view, the toolbar and the two
 * containers by id before wrapping them with the FrameLayout root. The containers are typed as
 * LinearLayout, while btnOrder is only a View, so anything beyond View methods on it needs a cast.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class FragmentContactInfoListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btnOrder;

  @NonNull
  public final PlainToolbar listToolbar;

  @NonNull
  public final LinearLayout receiversContainer;

  @NonNull
  public final LinearLayout sendersContainer;

  private FragmentContactInfoListBinding(@NonNull FrameLayout rootView, @NonNull View btnOrder, @NonNull PlainToolbar listToolbar, @NonNull LinearLayout receiversContainer, @NonNull LinearLayout sendersContainer) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.listToolbar = listToolbar;
    this.receiversContainer = receiversContainer;
    this.sendersContainer = sendersContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; with false, inflate returns the inflated root itself, which
    // bind needs. Attachment happens afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btnOrder, listToolbar, receiversContainer, sendersContainer, and the
   * first failure decides the message. A layout lacking both containers therefore reports
   * receiversContainer.
   */
  @NonNull
  public static FragmentContactInfoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnOrder;
      View btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.listToolbar;
      PlainToolbar listToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listToolbar == null) {
        break missingId;
      }

      id = R.id.receiversContainer;
      LinearLayout receiversContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiversContainer == null) {
        break missingId;
      }

      id = R.id.sendersContainer;
      LinearLayout sendersContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendersContainer == null) {
        break missingId;
      }

      // Reached only with all four views found. The FrameLayout cast throws ClassCastException if
      // bind was given a root of another type.
      return new FragmentContactInfoListBinding((FrameLayout) rootView, btnOrder, listToolbar, receiversContainer, sendersContainer);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
