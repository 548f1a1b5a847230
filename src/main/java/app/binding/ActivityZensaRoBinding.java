/*
 * Holds typed references to a screen's constraint-layout root, its frame container and its
 * toolbar, so callers look each view up only once. Both inflate overloads inflate the layout and
 * then call bind; a caller that already has an inflated root can pass it to bind directly. bind
 * checks the two children in a fixed order and throws at the first one absent, so any binding it
 * returns holds all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class ActivityZensaRoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PlainToolbar toolbarView;

  public ActivityZensaRoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull PlainToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarView = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZensaRoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a parent and stays
    // detached; passing false keeps the addView branch from running on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZensaRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching the view; addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_journey_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZensaRoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      PlainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityZensaRoBinding((ConstraintLayout) rootView, container, toolbar);
    }
    // id still holds the id that failed, for example R.id.toolbarView when only the toolbar is
    // absent, and getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
