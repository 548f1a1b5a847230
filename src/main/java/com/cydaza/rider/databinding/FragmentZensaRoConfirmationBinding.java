/*
 * Binds the fragment_zensa_ro_confirmation layout to typed view references. inflate builds the
 * view tree and hands its root to bind, which finds the confirm button and the recycler by id and
 * wraps them together with the root LinearLayout. The views are looked up once, at bind time, and
 * the binding only holds them afterwards.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class FragmentZensaRoConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton labelsConfirmButton;

  @NonNull
  public final RecyclerView labelsRecycler;

  private FragmentZensaRoConfirmationBinding(@NonNull LinearLayout rootView, @NonNull BrandButton labelsConfirmButton, @NonNull RecyclerView labelsRecycler) {
    this.rootView = rootView;
    this.labelsConfirmButton = labelsConfirmButton;
    this.labelsRecycler = labelsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZensaRoConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZensaRoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true, so that the call
    // returns the layout's own root rather than the parent. The next lines then add that root by
    // hand, and bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_zensa_ro_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZensaRoConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the resource that was
    // missing, so the single throw below can name it. The cast to LinearLayout requires the
    // layout's root to be one.
    missingId: {
      id = R.id.labelsConfirmButton;
      BrandButton labelsConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (labelsConfirmButton == null) {
        break missingId;
      }

      // The recycler is looked up under R.id.labelsRecyler, so the layout must declare that id
      // exactly as spelled here.
      id = R.id.labelsRecyler;
      RecyclerView labelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelsRecycler == null) {
        break missingId;
      }

      return new FragmentZensaRoConfirmationBinding((LinearLayout) rootView, labelsConfirmButton, labelsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
