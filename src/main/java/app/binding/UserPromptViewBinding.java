/*
 * Gives typed access to a prompt layout with a LinearLayout root holding an actions container, an
 * image, a message and a title. The inflate method builds the tree and passes it to bind. Bind
 * looks up the children by id in order, reuses the root as the root field and throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class UserPromptViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionsContainer;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    public UserPromptViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actionsContainer, @NonNull AppCompatImageView image,
            @NonNull TextView message, @NonNull LinearLayout root, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.image = image;
        this.message = message;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPromptViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of lookups decides which id the error reports. With actionsContainer and
            // title both missing, actionsContainer is named.
            id = R.id.actionsContainer;
            LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionsContainer == null) {
                break missingId;
            }

            // The image is typed as AppCompatImageView. A view with this id of an incompatible
            // type throws ClassCastException, not the missing-view message.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root field and rootView are the same view. This cast runs before the title
            // lookup, so a root that is not a LinearLayout fails here even when the title is also
            // missing.
            LinearLayout root = (LinearLayout) rootView;

            // This id comes from a different R class than the other lookups. Its name is still
            // resolved from rootView's resources if the lookup fails.
            id = com.alvotia.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new UserPromptViewBinding((LinearLayout) rootView, actionsContainer, image,
                    message, root, title);
        }
        // id holds the id whose lookup returned null, because each lookup sets id just before it
        // runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserPromptViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so bind receives the prompt's own root. attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.user_prompt_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
