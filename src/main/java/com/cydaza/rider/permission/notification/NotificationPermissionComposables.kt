/*
 * Preview composables for the notification permission screen and its close icon, drawn with fixed
 * sample data and callbacks that do nothing.
 */
package com.cydaza.rider.permission.notification

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

object NotificationPermissionComposables {

  @Composable
  fun NotificationPermissionPreview() {
    // The three sample messages differ only in etaTime, so the preview shows the list with several
    // entries.
    NotificationPermissionScreen(
      state = NotificationPermissionState(
        messages = persistentListOf(
          NotificationMessage(title = "Mensaje de tu conductor", subtitle = "Lucas, Te espero frente a nosedonde", etaTime = "20 min"),
          NotificationMessage(title = "Mensaje de tu conductor", subtitle = "Lucas, Te espero frente a nosedonde", etaTime = "15 min"),
          NotificationMessage(title = "Mensaje de tu conductor", subtitle = "Lucas, Te espero frente a nosedonde", etaTime = "2 min"),
        )
      ),
      onCloseClick = {},
      onAcceptClick = {}
    )
  }

  @Composable
  fun BackIconPreview() {
    // The close drawable is described with the back accessibility label, so screen readers
    // announce it as back.
    Icon(
      painter = painterResource(id = R.drawable.ic_close),
      contentDescription = stringResource(R.string.accessibilitylabel_back),
      tint = CydazaThemeAccess.colors.iconPrimary
    )
  }
}
