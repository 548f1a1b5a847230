/*
 * Gives typed access to the experiments layout: one RecyclerView under a FrameLayout root. inflate
 * builds R.layout.fragment_experiments, and bind throws if the RecyclerView is missing.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentExperimentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference, exposed directly so callers can set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentExperimentsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperimentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperimentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. A true attachToParent adds it by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_experiments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup: a missing recyclerView is the only way to reach the NullPointerException path.
   */
  @NonNull
  public static FragmentExperimentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a FrameLayout.
      return new FragmentExperimentsBinding((FrameLayout) rootView, recyclerView);
    }
    // Resolves the failed id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
