/*
 * Binds the two text views of the asset cost layout, a more-info text and a price text, into one
 * holder that keeps them with their root. inflate adds the layout's views straight into the given
 * parent and then runs bind on that parent, so the parent itself becomes rootView. bind looks each
 * id up in a fixed order and fails on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class AssetCostBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TextView priceView;

  public AssetCostBinding(@NonNull View rootView, @NonNull TextView moreInfo,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.moreInfo = moreInfo;
    this.priceView = price;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetCostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs before inflating, so a null parent fails with the message "parent" and
    // nothing is added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to that parent.
    // The returned view is not used, because bind works on parent.
    inflater.inflate(R.layout.view_asset_cost, parent);
    return bind(parent);
  }

  @NonNull
  public static AssetCostBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.moreInfoView;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new AssetCostBinding(rootView, moreInfo, price);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
