/*
 * Shows a bottom sheet with an optional image, title and subtitle read from fragment arguments,
 * and lets its presenter close it. newInstance packs resource ids into the arguments bundle, and
 * the bundle delegate reads them back on each access. onPreSetup then pushes the non-null values
 * into the view binding. The presenter is fetched in onAttach and calls close, which dismisses the
 * sheet.
 */
package fleeting.dialog

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.lifecycle.PresenterField
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentFleetingMessageDialogBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import viewbinding.FragmentViewBindingProperty

class FleetingMessageDialog : BaseBottomSheetFragment(), FleetingMessageView {

    @PresenterField
    lateinit var presenter: FleetingMessagePresenter

    override fun getLayoutResId(): Int = R.layout.fragment_fleeting_message_dialog

    val binding: FragmentFleetingMessageDialogBinding by FragmentViewBindingProperty(
        this,
        FragmentFleetingMessageDialogBinding::bind
    )

    /**
     * A null image passed to newInstance is stored as a null bundle value, so this reads back null
     * and onPreSetup keeps the layout's own image.
     */
    val image by bundle<Int?>("param_image")

    val title by bundle<Int?>("param_title")

    val subtitle by bundle<Int?>("param_subtitle")

    override fun onPreSetup() {
        super.onPreSetup()
        if (image != null) binding.ivImage.setImageResource(image!!)
        if (title != null) binding.tvTitle.setText(title!!)
        if (subtitle != null) binding.tvSubtitle.setText(subtitle!!)
    }

    override fun close() {
        dismiss()
    }

    companion object {

        fun newInstance(@DrawableRes image: Int?, @StringRes title: Int, @StringRes subtitle: Int) = FleetingMessageDialog()
            .apply {
                arguments = bundleOf(
                    "param_image" to image,
                    "param_title" to title,
                    "param_subtitle" to subtitle
                )
            }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if getPresenter supplies a different presenter type.
        presenter = getPresenter() as FleetingMessagePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than a later callback.
        setStyle(
            STYLE_NORMAL,
            R.style.TransparentBottomSheetTheme
        )
    }
}

// Reads a fragment argument by key, picking the bundle getter from the requested type
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Fragment.bundle(key: String): ReadOnlyProperty<Any, T> =
    object : ReadOnlyProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val kClass: KClass<*> = T::class
            // If a key is absent, the result is false, an empty string, -1 or -1L, and any other
            // type yields null. An Int key present with a null value yields null.
            return when (kClass) {
                Boolean::class -> arguments?.getBoolean(key, false) as T
                String::class -> (arguments?.getString(key) ?: "") as T
                // Example: newInstance(null, t, s) stores param_image as null, so containsKey is
                // true and get is null, and this yields null instead of getInt's default of -1.
                Int::class -> (if (arguments?.containsKey(key) == true && arguments?.get(key) == null) null else arguments?.getInt(key, -1)) as T
                Long::class -> arguments?.getLong(key, -1L) as T
                else -> null as T
            }
        }
    }
