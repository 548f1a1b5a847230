/*
 * Wraps the prepare_libs layout as typed view references: a FrameLayout root holding a child view
 * with ID getRoot, a progress indicator, a progress text and a retry button. inflate builds the
 * tree and passes it to bind, which looks up the four children in a fixed order and throws on the
 * first one missing. The private constructor stores them in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class PrepareLibsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares its name with the getRoot method, which Java permits; binding.getRoot is this child
   * view with ID getRoot, while binding.getRoot() returns the FrameLayout root.
   */
  @NonNull
  public final View getRoot;

  @NonNull
  public final View progressIndicator;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final BrandButton retryButton;

  private PrepareLibsBinding(@NonNull FrameLayout rootView, @NonNull View getRoot, @NonNull View progressIndicator, @NonNull TextView progressText, @NonNull BrandButton retryButton) {
    this.rootView = rootView;
    this.getRoot = getRoot;
    this.progressIndicator = progressIndicator;
    this.progressText = progressText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareLibsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareLibsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets its layout parameters apply while attaching waits for the
    // check below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.prepare_libs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareLibsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the ID that was not found, for example
    // R.id.progressText if only that view is absent.
    missingId: {
      id = R.id.getRoot;
      View getRoot = ViewBindings.findChildViewById(rootView, id);
      if (getRoot == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.retryButton;
      BrandButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException on this cast.
      return new PrepareLibsBinding((FrameLayout) rootView, getRoot, progressIndicator, progressText, retryButton);
    }
    // Gives the failing ID's resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
