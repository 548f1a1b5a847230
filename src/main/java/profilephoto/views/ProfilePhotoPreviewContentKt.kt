/*
 * Renders the profile photo preview screen: a toolbar with a close action, a title and subtitle, a
 * round remote photo, a description with an info footer, and action buttons at the bottom.
 * ProfilePhotoPreviewContent reads the Preview2 view state and passes its callbacks straight
 * through. Whether a preview bitmap exists decides which button set appears: a single change-photo
 * button, or a retake and save pair. Both button helpers are ColumnScope extensions so they can
 * center themselves with align, and each gets the view state's loading flag.
 */
package profilephoto.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import app.safety.photo.ProfilePhotoContent.Preview as Preview2
import app.toolbar.Toolbar
import image.RemoteImage
import theme4.AppTheme

/**
 * Must be called inside a Column, because align(Alignment.CenterHorizontally) is only available in
 * ColumnScope.
 */
@Composable
public fun ColumnScope.ProfilePhotoChangePhotoButton(
  onClick: () -> Unit,
  showLoading: Boolean,
) {
  // The loading flag is captured again whenever showLoading changes
  val loading by remember(showLoading) {
    mutableStateOf(showLoading)
  }

  // The 16dp top and bottom padding around the fixed 56dp height spaces the button away from the
  // content above and the screen edge below.
  PrimaryButton(text=stringResource(id=R.string.safety_profile_photo_preview_change_photo), onClick=onClick,
      modifier=Modifier.testTag(tag="safety_profile_photo_preview_change_photo_button")
      .padding(top=16.dp, bottom=16.dp).height(height=56.dp).fillMaxWidth()
      .align(alignment=Alignment.CenterHorizontally),
      loading=loading)
}

/**
 * Shown once a preview bitmap exists, so the user can either take the photo again or keep it.
 */
@Composable
public fun ColumnScope.ProfilePhotoConfirmButtons(
  onRetakeClick: () -> Unit,
  onSaveClick: () -> Unit,
  showLoading: Boolean,
) {
  // The loading flag is captured again whenever showLoading changes
  val loading by remember(showLoading) {
    mutableStateOf(showLoading)
  }

  // Only the save button gets the loading flag. The retake button has no vertical padding of its
  // own, so the save button's 16dp top padding is the only gap between the two.
  TertiaryButton(text=stringResource(id=R.string.safety_profile_photo_preview_repeat_photo), onClick=onRetakeClick,
      modifier=Modifier.testTag(tag="safety_profile_photo_preview_retake_photo_button")
      .height(height=56.dp).fillMaxWidth()
      .align(alignment=Alignment.CenterHorizontally))

  PrimaryButton(text=stringResource(id=R.string.safety_profile_photo_preview_save_photo), onClick=onSaveClick,
      modifier=Modifier.testTag(tag="safety_profile_photo_preview_save_photo_button")
      .padding(top=16.dp, bottom=16.dp).height(height=56.dp).fillMaxWidth()
      .align(alignment=Alignment.CenterHorizontally), loading=loading)
}

@Composable
public fun ProfilePhotoPreviewContent(
  modifier: Modifier = Modifier,
  viewState: Preview2,
  onRetakePhotoClick: () -> Unit,
  onSavePhotoClick: () -> Unit,
  onChangePhotoClick: () -> Unit,
  onBackClick: () -> Unit,
) {
  // The outer column fills the screen and carries the screen-level test tag; the toolbar sits
  // above the padded content column.
  Column(verticalArrangement=Arrangement.Top, horizontalAlignment=Alignment.Start,
      modifier=modifier.testTag(tag="safety_profile_photo_preview_screen").fillMaxSize()) {
    // The toolbar has no title and zero elevation. Its only action is the close icon, which calls
    // onBackClick.
    Toolbar(title=null, style=AppTheme.typography.toolbar, elevation=0.dp,
        actions={
          IconButton(onClick=onBackClick,
              modifier=Modifier.testTag(tag="safety_profile_photo_preview_close_button")) {
            Icon(imageVector=Icons.Default.Close, contentDescription=null)
          }
        })
    Column(verticalArrangement=Arrangement.Top, horizontalAlignment=Alignment.Start,
        modifier=Modifier.fillMaxWidth().padding(horizontal=16.dp)) {
      Spacer(modifier=Modifier.height(height=8.dp))
      Text(text=stringResource(id=R.string.safety_profile_photo_preview_title), style=AppTheme.typography.heading,
          color=AppTheme.colors.textPrimary)
      Text(text=stringResource(id=R.string.safety_profile_photo_preview_subtitle), style=AppTheme.typography.body,
          color=AppTheme.colors.textSecondary)
      // weight(1F, fill = false) lets this column take at most the height left over by the texts
      // and buttons, but shrink to its content. Arrangement.Center then centers the photo block in
      // whatever height it gets.
      Column(verticalArrangement=Arrangement.Center, horizontalAlignment=Alignment.CenterHorizontally,
          modifier=Modifier.fillMaxWidth().weight(weight=1F, fill=false)) {
        // A non-null preview bitmap wins over the stored URL. Both placeholder and error use the
        // empty-avatar drawable, so a loading photo and a failed one look the same. The image is
        // cropped to a 128dp circle.
        RemoteImage(url=viewState.previewPhotoBitmap ?: viewState.previewPhotoUrl,
            contentScale=ContentScale.Crop,
            modifier=Modifier.size(size=128.dp).clip(shape=CircleShape), contentDescription=null,
            error=painterResource(id=R.drawable.ic_empty_avatar),
            placeholder=painterResource(id=R.drawable.ic_empty_avatar))
        Spacer(modifier=Modifier.height(height=8.dp))
        Text(text=stringResource(id=R.string.safety_profile_photo_preview_description), style=AppTheme.typography.body,
            color=AppTheme.colors.textSecondary, textAlign=TextAlign.Center)
        Spacer(modifier=Modifier.height(height=16.dp))
        ProfilePhotoInfoFooter()
      }
      // The buttons are chosen by bitmap presence. For example, with previewPhotoBitmap null only
      // the change-photo button shows; with a bitmap set, retake and save show instead.
      // showLoadingButton drives the loading state in both cases.
      if (viewState.previewPhotoBitmap == null) ProfilePhotoChangePhotoButton(onChangePhotoClick,
          viewState.showLoadingButton) else
          ProfilePhotoConfirmButtons(onRetakePhotoClick, onSavePhotoClick,
          viewState.showLoadingButton)
    }
  }
}
