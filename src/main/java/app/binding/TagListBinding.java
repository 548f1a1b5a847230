/*
 * Binds a FrameLayout root around a single RecyclerView exposed as tagList. inflate builds the
 * tree without attaching, optionally adds it to parent, and passes it to bind. bind throws with
 * the resource name if rcyTagList is absent.
 */
package app.binding;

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

public final class TagListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView tagList;

  /**
   * The rcyTagList argument lands in the tagList field, so the field and the layout id differ in
   * name.
   */
  public TagListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcyTagList) {
    this.rootView = rootView;
    this.tagList = rcyTagList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.rcyTagList;
      RecyclerView rcyTagList = ViewBindings.findChildViewById(rootView, id);
      if (rcyTagList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since lookups cover only descendants; it must be a
      // FrameLayout.
      return new TagListBinding((FrameLayout) rootView, rcyTagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
