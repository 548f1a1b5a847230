/*
 * Wraps an existing view tree with a ConstraintLayout root that holds an icon, a BrandButton and
 * two text views. Only bind is offered, so callers supply a view that is already inflated. Bind
 * looks up the four children in order and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.presentation.customviews.BrandButton;
import com.alvotia.R;

public final class IconTitleButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final BrandButton primaryButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public IconTitleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull BrandButton primaryButton, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTitleButtonBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // This id comes from the imported R class, while the three lookups below use the fully
            // qualified R class. Both kinds of id are resolved against rootView's resources if one
            // is missing.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.cydaza.rider.R.id.primaryButton;
            BrandButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // The subtitle field comes from the subtitleView id, and the title field below comes
            // from the titleView id.
            id = com.cydaza.rider.R.id.subtitleView;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = com.cydaza.rider.R.id.titleView;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new IconTitleButtonBinding((ConstraintLayout) rootView, icon, primaryButton,
                    subtitle, title);
        }
        // Reached only through a break. id still holds the lookup that returned null; for example,
        // a missing title gives the titleView name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
