/*
 * Binds the views of a contact info list item: left and right icons, a text container, and title
 * and subtitle text views. inflateInto inflates R.layout.view_contact_info_list_item directly into
 * a given parent and then binds that parent. bind works on any view that already holds these
 * children. Lookups run in a fixed order, and the first id not found ends binding with an
 * exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class ContactInfoListItemBinding implements ViewBinding {
  /**
   * Whatever view bind received, stored without a cast. After inflateInto this is the parent, not
   * a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  public ContactInfoListItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull LinearLayout textContainer, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.textContainer = textContainer;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached variant exists. The two-argument inflater call with a non-null root adds the
   * layout's content to parent.
   */
  @NonNull
  public static ContactInfoListItemBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message "parent"
    // before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into the parent and binds the parent as the root.
    inflater.inflate(R.layout.view_contact_info_list_item, parent);
    // Lookups run against the parent, so the bound views are found among everything the parent
    // holds, not only the newly inflated content.
    return bind(parent);
  }

  @NonNull
  public static ContactInfoListItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // If imgLeftIcon and imgRightIcon are found but textContainer is not, id is R.id.textContainer
    // when the block breaks, and that name is reported.
    missingId: {
      id = R.id.imgLeftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.imgRightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed. Because rootView is not cast, a root of any
      // View type is accepted.
      return new ContactInfoListItemBinding(rootView, leftIcon, rightIcon, textContainer,
          subtitleView, titleView);
    }
    // The int id is converted to its resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
