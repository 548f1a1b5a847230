/*
 * Keeps composable content in one object: an avatar-add image drawn inside a column, and a preview
 * that shows AvatarSelectorDialog. The image is also stored once as a lambda.
 */
package app.permissions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.cydaza.rider.R

object AvatarSelectorDialogSingletons {
  @Composable
  fun ColumnScope.AvatarAddImage() {
    // The image is decorative, so no content description is given.
    Image(painter = painterResource(id = R.drawable.il_avatar_add), contentDescription = null)
  }

  val avatarAddIconLambda: @Composable ColumnScope.() -> Unit = { AvatarAddImage() }

  @Composable
  fun PreviewAvatarSelectorDialog() {
    AvatarSelectorDialog()
  }

  private val bottomSheetLambda = @Composable { PreviewAvatarSelectorDialog() }

}
