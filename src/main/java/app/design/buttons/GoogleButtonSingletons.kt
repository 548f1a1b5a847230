/*
 * Holds composable lambdas as properties of one object, so each lambda is created once and the
 * same instance is reused. They are a fixed-size logo image and two GoogleButton calls with the
 * same label and an empty click handler.
 */
package app.design.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources

object GoogleButtonSingletons {

    /**
     * The logo is drawn at 24dp with 16dp padding on every side, so it takes a 56dp square. A null
     * contentDescription leaves it without a spoken label.
     */
    val googleIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(IconResources.googleLogo),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .size(24.dp)
        )
    }

    val continueButtonLambda: @Composable () -> Unit = {
        GoogleButton(
            text = "Continue with Google",
            onClick = {  }
        )
    }

    /**
     * This has the same content as continueButtonLambda but is kept as its own instance.
     */
    val continueButtonPreviewLambda: @Composable () -> Unit = {
        GoogleButton(
            text = "Continue with Google",
            onClick = {  }
        )
    }
}
