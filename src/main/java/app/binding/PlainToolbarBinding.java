/*
 * Binds the views of the plain_toolbar layout: a RelativeLayout root containing a Toolbar, back
 * and right icons, title and right text, a progress bar and a separator. inflate produces a
 * detached root, adds it to parent when asked, and passes that root to bind. bind finds the seven
 * children in a fixed order and throws a NullPointerException naming the first missing ID. Only
 * the three-argument inflate exists, so callers supply both parent and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class PlainToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView plainToolbarBack;

  @NonNull
  public final ImageView plainToolbarRightIcon;

  @NonNull
  public final TextView plainToolbarRightText;

  @NonNull
  public final TextView plainToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarSeparator;

  public PlainToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loadingView,
      @NonNull ImageView plainToolbarBack, @NonNull ImageView plainToolbarRightIcon,
      @NonNull TextView plainToolbarRightText, @NonNull TextView plainToolbarTitle,
      @NonNull Toolbar toolbar, @NonNull View toolbarSeparator) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.plainToolbarBack = plainToolbarBack;
    this.plainToolbarRightIcon = plainToolbarRightIcon;
    this.plainToolbarRightText = plainToolbarRightText;
    this.plainToolbarTitle = plainToolbarTitle;
    this.toolbar = toolbar;
    this.toolbarSeparator = toolbarSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching. When the flag
    // is true the root is added with addView, and bind still receives the inflated root, not
    // parent.
    View root = inflater.inflate(R.layout.plain_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order: loadingView, back, right icon, right text, title, toolbar,
    // separator. id is updated before each search, so it names whichever view fails first.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.plainToolbarBack;
      ImageView plainToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (plainToolbarBack == null) {
        break missingId;
      }

      id = R.id.plainToolbarRightIcon;
      ImageView plainToolbarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (plainToolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.plainToolbarRightText;
      TextView plainToolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (plainToolbarRightText == null) {
        break missingId;
      }

      id = R.id.plainToolbarTitle;
      TextView plainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (plainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSeparator;
      // The separator is typed as plain View, so any view carrying this ID satisfies the lookup
      // regardless of its class.
      View toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other type throws ClassCastException once all
      // seven children are found.
      return new PlainToolbarBinding((RelativeLayout) rootView, loadingView, plainToolbarBack,
          plainToolbarRightIcon, plainToolbarRightText, plainToolbarTitle, toolbar,
          toolbarSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
