/*
 * Binds the section_preferences_item_layout row, a FrameLayout root with two ImageViews and two
 * TextViews. inflate creates the row detached and optionally adds it to parent. bind then looks up
 * icon, rightIndicator, subtitle and title in turn and throws NullPointerException naming the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotia.R;

public final class SectionPreferencesItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rightIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public SectionPreferencesItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView rightIndicator, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.rightIndicator = rightIndicator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating without attachment, so bind gets the row's
    // own root; passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(com.cydaza.rider.R.layout.section_preferences_item_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPreferencesItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, two ids referenced through the import and two through
      // a fully qualified class name; either way, id holds the one that failed when
      // getResourceName builds the message.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.cydaza.rider.R.id.rightIndicator;
      ImageView rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      id = com.cydaza.rider.R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // icon and rightIndicator share a type, as do subtitle and title, so swapped ids in the
      // layout bind without error but put each view in the other field.
      return new SectionPreferencesItemBinding((FrameLayout) rootView, icon, rightIndicator,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
