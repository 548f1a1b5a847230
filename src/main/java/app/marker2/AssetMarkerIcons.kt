/*
 * Renders map marker bitmaps for assets. Each builder inflates a view binding and sets a drawable
 * chosen by the asset's provider. It then rasterizes the view with an IconGenerator whose
 * background is cleared, and returns the result as a BitmapDescriptor. Cluster markers add a text
 * label, selected markers show or hide an ETA label, and unselected markers show only the icon.
 * The three icon-resource functions map providers to drawables; any provider not named gets a
 * default drawable.
 */
package app.marker2

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import app.binding.ClusterMarkerBinding
import app.binding.MarkerAssetSelectedBinding
import app.binding.MarkerAssetUnselectedBinding
import app.imageloader.hide
import app.imageloader.show
import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.rider.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator

internal object AssetMarkerIcons {
    fun createLabeledMarker(
        context: Context,
        label: String,
        assetMarkerUI: AssetMarkerUI
    ): BitmapDescriptor {
        val binding = ClusterMarkerBinding.inflate(LayoutInflater.from(context))
        binding.clusterImage.setImageResource(
            getClusterIconRes(assetMarkerUI)
        )
        // The label is drawn into the bitmap once, so a changed label needs a new descriptor.
        binding.clusterText.text = label
        val iconGenerator = IconGenerator(context)
        iconGenerator.setContentView(binding.root)
        // Clearing the background leaves only the inflated view in the bitmap, instead of the
        // generator's default bubble.
        iconGenerator.setBackground(null)
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    fun createEtaMarker(
        context: Context,
        assetMarkerUI: AssetMarkerUI,
        additionalInfo: AssetMarkerAdditionalInfo
    ): BitmapDescriptor {
        val binding = MarkerAssetSelectedBinding.inflate(LayoutInflater.from(context))
        binding.selectedIcon.setImageResource(
            getSelectedIconRes(assetMarkerUI)
        )
        when (additionalInfo) {
            is AssetMarkerAdditionalInfo.Eta -> {
                // Eta writes its time into label and shows etaLabel. NoEtaInfo only hides etaLabel
                // and leaves label's text as inflated.
                binding.label.text = additionalInfo.time
                binding.etaLabel.show()
            }
            is AssetMarkerAdditionalInfo.NoEtaInfo -> {
                binding.etaLabel.hide()
            }
        }
        val iconGenerator = IconGenerator(context)
        iconGenerator.setContentView(binding.root)
        iconGenerator.setBackground(null)
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    fun createIconMarker(
        context: Context,
        assetMarkerUI: AssetMarkerUI
    ): BitmapDescriptor {
        val binding = MarkerAssetUnselectedBinding.inflate(LayoutInflater.from(context))
        binding.unselectedIcon.setImageResource(
            getUnselectedIconRes(assetMarkerUI)
        )
        val iconGenerator = IconGenerator(context)
        iconGenerator.setContentView(binding.root)
        iconGenerator.setBackground(null)
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    @DrawableRes
    fun getClusterIconRes(asset: AssetMarkerUI): Int {
        // Only Wible gets the car cluster icon; Cooltra and every other provider get the moped
        // one.
        return if (asset.provider == AssetProvider.Wible) {
            R.drawable.ic_marker_car_cluster
        } else {
            R.drawable.ic_marker_moped_cluster
        }
    }

    @DrawableRes
    fun getSelectedIconRes(asset: AssetMarkerUI): Int {
        return when (asset.provider) {
            AssetProvider.Cooltra -> R.drawable.ic_marker_cooltra_selected
            AssetProvider.Wible -> R.drawable.ic_marker_wible_selected
            else -> R.drawable.ic_marker_cydaza_selected
        }
    }

    @DrawableRes
    fun getUnselectedIconRes(asset: AssetMarkerUI): Int {
        // Mirrors getSelectedIconRes with the unselected drawables, so keep both when lists in
        // step when adding a provider.
        return when (asset.provider) {
            AssetProvider.Cooltra -> R.drawable.ic_marker_cooltra_unselected
            AssetProvider.Wible -> R.drawable.ic_marker_wible_unselected
            else -> R.drawable.ic_marker_cydaza_unselected
        }
    }
}
