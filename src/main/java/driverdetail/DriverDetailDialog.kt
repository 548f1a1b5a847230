/*
 * Shows a dismissible sheet with an image and a title that arrive as fragment arguments, plus a
 * button that closes it. newInstance stores both values in the argument bundle under fixed keys.
 * The two delegated properties read them back on every access, and onPreSetup loads them into the
 * bound views and wires the dismiss button.
 */
package driverdetail

import android.os.Bundle
import androidx.core.os.bundleOf
import app.imageloader.loadImage
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentDriverDetailDialogBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import viewbinding.FragmentViewBindingProperty

class DriverDetailDialog : BaseBottomSheetFragment() {

    override val layoutRes = R.layout.fragment_driver_detail_dialog
    val binding by FragmentViewBindingProperty(this, FragmentDriverDetailDialogBinding::bind)

    // Reads the fragment argument stored under "param_image".
    val image: String? by object : ReadOnlyProperty<Any, String?> {
        // type is fixed to String::class, so the String branch runs. The value comes from
        // getString and falls back to "" when arguments is null or the key holds no string, so
        // image never yields null.
        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            val type: KClass<*> = String::class
            return when (type) {
                Boolean::class -> arguments?.getBoolean("param_image", false) as String?
                String::class -> arguments?.getString("param_image") ?: ""
                Int::class -> arguments?.getInt("param_image", -1) as String?
                Long::class -> arguments?.getLong("param_image", -1L) as String?
                else -> null
            }
        }
    }

    // Reads the fragment argument stored under "param_title".
    private val title: String? by object : ReadOnlyProperty<Any, String?> {
        // This is the same lookup as image, under the title key, and it runs again on each read of
        // title.
        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            val type: KClass<*> = String::class
            return when (type) {
                Boolean::class -> arguments?.getBoolean("param_title", false) as String?
                String::class -> arguments?.getString("param_title") ?: ""
                Int::class -> arguments?.getInt("param_title", -1) as String?
                Long::class -> arguments?.getLong("param_title", -1L) as String?
                else -> null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style here, before the dialog is built, lets the transparent theme apply to
        // it.
        setStyle(STYLE_NORMAL, R.style.TransparentDialogTheme)
    }

    override fun onPreSetup() {
        super.onPreSetup()

        // Because image is never null, this block always runs. A null imageUrl from newInstance
        // reaches loadImage as "", and the placeholder is also used as the error image.
        image?.let {
            binding.ivImage.loadImage(
                image = it,
                placeholder = R.drawable.ic_driver_info_box_avatar_placeholder,
                error = R.drawable.ic_driver_info_box_avatar_placeholder
            )
        }
        // title also falls back to "", so tvTitle is always overwritten, with empty text when no
        // title was stored.
        title?.let { binding.tvTitle.text = it }

        binding.buttonDismiss.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * These keys must match the ones the two delegates read.
         */
        fun newInstance(imageUrl: String?, title: String): DriverDetailDialog {
            return DriverDetailDialog().apply {
                arguments = bundleOf(
                    "param_image" to imageUrl,
                    "param_title" to title
                )
            }
        }
    }
}
