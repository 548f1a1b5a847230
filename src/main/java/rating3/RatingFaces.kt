/*
 * Lays out faces for bad, regular and excellent in one row and maps the nullable level to the one
 * selected face. Each face has equal width, shares the enabled flag and reports its own level
 * through onOptionSelect. The caller keeps the level and passes it back, so a tap changes the
 * animation only after level is updated. A null level leaves every face in stand-by.
 */
package rating3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cydaza.rider.R
import theme3.AppTheme

@Composable
internal fun RatingFaces(
    modifier: Modifier = Modifier,
    level: RatingLevel?,
    enabled: Boolean = true,
    onOptionSelect: (RatingLevel) -> Unit,
) {
    Row(
        modifier = modifier
            .testTag("tt_rating_faces")
            .background(AppTheme.colors.background),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Remembered so each recomposition passes the same config instance holding the bad face's
        // three clips.
        val badConfig = remember {
            RatingFaceConfig(
                standByResource = R.raw.rating_face_bad_stand_by,
                selectingResource = R.raw.rating_face_bad_selecting,
                selectedResource = R.raw.rating_face_bad_selected,
            )
        }
        // At most one face is selected because level equals one value or is null; going from BAD
        // to REGULAR returns BAD to stand-by while REGULAR plays its selecting clip.
        RatingFace(
            modifier = Modifier.weight(1f),
            selected = level == RatingLevel.BAD,
            enabled = enabled,
            config = badConfig,
            onClick = remember { { onOptionSelect(RatingLevel.BAD) } },
        )
        val regularConfig = remember {
            RatingFaceConfig(
                standByResource = R.raw.rating_face_regular_stand_by,
                selectingResource = R.raw.rating_face_regular_selecting,
                selectedResource = R.raw.rating_face_regular_selected,
            )
        }
        RatingFace(
            modifier = Modifier.weight(1f),
            selected = level == RatingLevel.REGULAR,
            enabled = enabled,
            config = regularConfig,
            onClick = remember { { onOptionSelect(RatingLevel.REGULAR) } },
        )
        val excellentConfig = remember {
            RatingFaceConfig(
                standByResource = R.raw.rating_face_excellent_stand_by,
                selectingResource = R.raw.rating_face_excellent_selecting,
                selectedResource = R.raw.rating_face_excellent_selected,
            )
        }
        RatingFace(
            modifier = Modifier.weight(1f),
            selected = level == RatingLevel.EXCELLENT,
            enabled = enabled,
            config = excellentConfig,
            onClick = remember { { onOptionSelect(RatingLevel.EXCELLENT) } },
        )
    }
}
