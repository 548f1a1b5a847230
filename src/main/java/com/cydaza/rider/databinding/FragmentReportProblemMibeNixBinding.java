/*
 * Wraps the fragment_report_problem_mibe_nix layout, a FrameLayout root holding one
 * UserPromptView. Inflating through either overload leads to bind, which returns a holder only
 * when that single child is present.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.user_prompt_view.UserPromptView;

public final class FragmentReportProblemMibeNixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserPromptView promptView;

  private FragmentReportProblemMibeNixBinding(@NonNull FrameLayout rootView, @NonNull UserPromptView promptView) {
    this.rootView = rootView;
    this.promptView = promptView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportProblemMibeNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportProblemMibeNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true, it
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_report_problem_mibe_nix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportProblemMibeNixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.promptView;
      // With a single required child, a null result here is the only path to the exception below,
      // whose message always names promptView's resource.
      UserPromptView promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentReportProblemMibeNixBinding((FrameLayout) rootView, promptView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
