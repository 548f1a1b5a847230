/*
 * Wraps the edit_screenshot layout as typed view references: a FrameLayout root holding a drawable
 * image view for the screenshot plus eight plain View controls for clear, save, undo and five
 * colour choices. inflate creates the tree and hands it to bind, which resolves the nine children
 * by ID in a fixed order. If any child is absent, bind throws a NullPointerException that names
 * it; otherwise it passes every view to the private constructor, which stores them in final
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.bugbrothere.view.DrawableBBImageView;
import com.cydaza.rider.R;

public final class EditScreenshotBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any widget with this ID satisfies the lookup, and callers get only View
   * methods such as click listeners without casting.
   */
  @NonNull
  public final View clearButton;

  @NonNull
  public final View colorAButton;

  @NonNull
  public final View colorBButton;

  @NonNull
  public final View colorCButton;

  @NonNull
  public final View colorDButton;

  @NonNull
  public final View colorEButton;

  @NonNull
  public final View saveButton;

  /**
   * The one child with a specific custom type; any drawing or image handling comes from
   * DrawableBBImageView, not from this binding.
   */
  @NonNull
  public final DrawableBBImageView screenshot;

  @NonNull
  public final View undoButton;

  private EditScreenshotBinding(@NonNull FrameLayout rootView, @NonNull View clearButton, @NonNull View colorAButton, @NonNull View colorBButton, @NonNull View colorCButton, @NonNull View colorDButton, @NonNull View colorEButton, @NonNull View saveButton, @NonNull DrawableBBImageView screenshot, @NonNull View undoButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.colorAButton = colorAButton;
    this.colorBButton = colorBButton;
    this.colorCButton = colorCButton;
    this.colorDButton = colorDButton;
    this.colorEButton = colorEButton;
    this.saveButton = saveButton;
    this.screenshot = screenshot;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent adds the root to the parent
    // explicitly, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditScreenshotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared throw below, with id
    // left on the ID that failed, instead of repeating the throw nine times.
    missingId: {
      id = R.id.clearButton;
      View clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.colorAButton;
      View colorAButton = ViewBindings.findChildViewById(rootView, id);
      if (colorAButton == null) {
        break missingId;
      }

      id = R.id.colorBButton;
      View colorBButton = ViewBindings.findChildViewById(rootView, id);
      if (colorBButton == null) {
        break missingId;
      }

      id = R.id.colorCButton;
      View colorCButton = ViewBindings.findChildViewById(rootView, id);
      if (colorCButton == null) {
        break missingId;
      }

      id = R.id.colorDButton;
      View colorDButton = ViewBindings.findChildViewById(rootView, id);
      if (colorDButton == null) {
        break missingId;
      }

      id = R.id.colorEButton;
      View colorEButton = ViewBindings.findChildViewById(rootView, id);
      if (colorEButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.screenshot;
      // If the view with this ID is not a DrawableBBImageView, the assignment fails with
      // ClassCastException rather than returning null.
      DrawableBBImageView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.undoButton;
      View undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // Constructor argument order must match the parameter list exactly, since eight of the
      // arguments share the type View and a swap would still compile.
      return new EditScreenshotBinding((FrameLayout) rootView, clearButton, colorAButton, colorBButton, colorCButton, colorDButton, colorEButton, saveButton, screenshot, undoButton);
    }
    // Only runs after a break, so id is always the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
