/*
 * Binds a LinearLayout root holding a FragmentContainerView and a PlainToolbar, so callers reach
 * both without their own lookups. Both inflate overloads lead into bind. bind finds the container
 * first and the toolbar second, and throws naming the absent one if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class NewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView newsContainer;

  @NonNull
  public final PlainToolbar newsToolbar;

  public NewsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView newsContainer, @NonNull PlainToolbar newsToolbar) {
    this.rootView = rootView;
    this.newsContainer = newsContainer;
    this.newsToolbar = newsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root is detached
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.newsContainer;
      FragmentContainerView newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.newsToolbar;
      PlainToolbar newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      // The root is cast rather than found, because findChildViewById looks only at descendants; a
      // root that is not a LinearLayout throws ClassCastException.
      return new NewsBinding((LinearLayout) rootView, newsContainer, newsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
