/*
 * Wraps the fragment_journey_option_label layout: a LinearLayout root holding a RecyclerView, two
 * text views and a plain View. inflate hands the new tree to bind, which finds the four views in
 * order. It builds the instance only once every one was found, and otherwise throws naming the
 * first missing id.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentJourneyOptionLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView labelsRecyler;

  @NonNull
  public final TextView searchBox;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View searchBoxLayout;

  @NonNull
  public final TextView title;

  private FragmentJourneyOptionLabelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView labelsRecyler, @NonNull TextView searchBox, @NonNull View searchBoxLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.labelsRecyler = labelsRecyler;
    this.searchBox = searchBox;
    this.searchBoxLayout = searchBoxLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyOptionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyOptionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. With attachToParent true and a null
    // parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_journey_option_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyOptionLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order decides which id is reported. If both searchBox and title are absent, the break
    // happens at searchBox and title is never looked up.
    missingId: {
      id = R.id.labelsRecyler;
      RecyclerView labelsRecyler = ViewBindings.findChildViewById(rootView, id);
      if (labelsRecyler == null) {
        break missingId;
      }

      id = R.id.searchBox;
      TextView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchBoxLayout;
      View searchBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentJourneyOptionLabelBinding((LinearLayout) rootView, labelsRecyler, searchBox, searchBoxLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
