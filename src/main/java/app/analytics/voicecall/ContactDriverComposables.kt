/*
 * Holds composables for the contact-driver screen: a close icon, and two driver-name fields that
 * pass a fixed ContactDriverFieldModel into contactDriverUi with do-nothing call and cancel
 * callbacks. Each composable is also wrapped in a composable lambda value, so it can be passed
 * wherever a composable content slot is expected.
 */
package app.analytics.voicecall

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import contactdriver.ContactDriverFieldModel
import theme3.CydazaThemeAccess

object ContactDriverComposables {

    @Composable
    fun closeIcon() {
        Icon(
            painter = painterResource(R.drawable.ic_close_big),
            contentDescription = stringResource(R.string.accessibilitylabel_close),
            modifier = Modifier.padding(8.dp),
            tint = CydazaThemeAccess.colors.iconTint,
        )
    }
    
    @Composable
    fun emptyDriverNameField() {
        // The two fields differ only in showBorder, and both carry an empty value.
        val driverNameEmpty =
            ContactDriverFieldModel(title = "Driver Name", value = "", showBorder = false)

        // remember keeps the same empty lambda instance across recompositions, so the callback
        // arguments stay the same from one pass to the next.
        contactDriverUi(
            state = driverNameEmpty,
            onCall = remember { {} },
            onCancel = remember { {} },
        )
    }

    @Composable
    fun filledDriverNameField() {
        val driverNameFilled =
            ContactDriverFieldModel(title = "Driver Name", value = "", showBorder = true)

        contactDriverUi(
            state = driverNameFilled,
            onCall = remember { {} },
            onCancel = remember { {} },
        )
    }

    val closeIconLambda = @Composable {
        closeIcon()
    }


    val driverNameLambda = @Composable {
        emptyDriverNameField()
    }


    val filledDriverNameLambda = @Composable {
        filledDriverNameField()
    }
}
