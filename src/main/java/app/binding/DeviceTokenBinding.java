/*
 * Binds a LinearLayout root and its two TextView children by id, reusing the root as
 * contentLayout; bind throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class DeviceTokenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView deviceToken;

  @NonNull
  public final TextView projectName;

  /**
   * Keeps the arguments as given; bind passes the root for both rootView and contentLayout, so the
   * two are the same object.
   */
  public DeviceTokenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView deviceToken, @NonNull TextView projectName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deviceToken = deviceToken;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTokenBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Cast before any id is set, so a root of another type fails with ClassCastException before
      // any lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.deviceToken;
      TextView deviceToken = ViewBindings.findChildViewById(rootView, id);
      if (deviceToken == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      return new DeviceTokenBinding((LinearLayout) rootView, contentLayout, deviceToken,
          projectName);
    }
    // Only reached through a break, when id holds the deviceToken or projectName id, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
