/*
 * Holds typed references to the nine views of a document-state screen: the root plus eight
 * children. These are a close icon, a continue button, a list, an image with a title and subtitle,
 * and a help area. bind is the only factory here: it takes a view already inflated elsewhere and
 * looks up each child in a fixed order. It then either returns a complete binding or throws,
 * naming the first id that was absent. Every field is final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;

public final class DocumentStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final RecyclerView documentStateList;

  @NonNull
  public final ImageView documentTypeImage;

  @NonNull
  public final LoaderTextView documentTypeSubtitle;

  @NonNull
  public final LoaderTextView documentTypeTitle;

  @NonNull
  public final LinearLayoutCompat helpContainer;

  @NonNull
  public final AppCompatTextView helpLink;

  /**
   * Assigns each argument to its field unchanged; no null or type checks run here, so views that
   * do not come from the same layout are not detected.
   */
  public DocumentStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull BrandButton continueButton, @NonNull RecyclerView documentStateList,
      @NonNull ImageView documentTypeImage, @NonNull LoaderTextView documentTypeSubtitle,
      @NonNull LoaderTextView documentTypeTitle, @NonNull LinearLayoutCompat helpContainer,
      @NonNull AppCompatTextView helpLink) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.continueButton = continueButton;
    this.documentStateList = documentStateList;
    this.documentTypeImage = documentTypeImage;
    this.documentTypeSubtitle = documentTypeSubtitle;
    this.documentTypeTitle = documentTypeTitle;
    this.helpContainer = helpContainer;
    this.helpLink = helpLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block turns every failed lookup into one exit: each break jumps past the return
    // to the error path below, carrying whichever id was assigned last.
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first one,
      // starting from closeIcon, is reported.
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.documentStateList;
      RecyclerView documentStateList = ViewBindings.findChildViewById(rootView, id);
      if (documentStateList == null) {
        break missingId;
      }

      id = R.id.documentTypeImage;
      ImageView documentTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeImage == null) {
        break missingId;
      }

      id = R.id.documentTypeSubtitle;
      LoaderTextView documentTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.documentTypeTitle;
      LoaderTextView documentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeTitle == null) {
        break missingId;
      }

      id = R.id.helpContainer;
      LinearLayoutCompat helpContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.helpLink;
      AppCompatTextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children were found; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view message.
      return new DocumentStateBinding((ConstraintLayout) rootView, closeIcon, continueButton,
          documentStateList, documentTypeImage, documentTypeSubtitle, documentTypeTitle,
          helpContainer, helpLink);
    }
    // getResourceName yields the full package:type/entry form, so an absent helpLink produces a
    // message ending in id/helpLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
