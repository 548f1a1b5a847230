/*
 * Binds a labels screen with a confirm button and a recycler list inside a ConstraintLayout root.
 * Only bind is provided, so the caller must pass a view already inflated from the matching layout.
 * bind resolves both children by id and throws a NullPointerException naming whichever is missing
 * first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class LabelsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandButton labelsConfirmButton;

  @NonNull
  public final RecyclerView labelsRecycler;

  public LabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandButton labelsConfirmButton, @NonNull RecyclerView labelsRecycler) {
    this.rootView = rootView;
    this.labelsConfirmButton = labelsConfirmButton;
    this.labelsRecycler = labelsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.labelsConfirmButton;
      BrandButton labelsConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (labelsConfirmButton == null) {
        break missingId;
      }

      // The field labelsRecycler is filled from the id R.id.labelsRecyler, and the layout's list
      // must carry that exact id.
      id = R.id.labelsRecyler;
      RecyclerView labelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelsRecycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new LabelsBinding((ConstraintLayout) rootView, labelsConfirmButton, labelsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
