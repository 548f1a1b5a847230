/*
 * Defines each avatar preview piece once as a value of a Kotlin object, which is initialized a
 * single time, so the same lambda instance is reused. The placeholder and badge lambdas are
 * building blocks, and lambda9 puts them together by passing them to Avatar as leading icons and
 * badges inside one row. Badge lambdas take a BoxScope receiver, which lets them call align to pin
 * themselves to a corner of the avatar box.
 */
package components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme4.ThemeAccess

/** Shared composable lambdas for avatar placeholders, badges and a row of sample avatars. */
public object ComposableSingletonsAvatarKt {
  /**
   * Calls AvatarPlaceholder with all of its default arguments.
   */
  public val lambda1: @Composable () -> Unit = {
    AvatarPlaceholder()
  }

  /**
   * Inside a 40 dp box with 12 dp padding on each side, 16 dp is left for the placeholder (40 − 2
   * × 12).
   */
  public val lambda2: @Composable () -> Unit = {
    AvatarPlaceholder(
        modifier = Modifier.size(size = 40.dp),
        padding = PaddingValues(all = 12.dp)
        )
  }

  /**
   * Same as lambda2, but a separate instance for the avatar that carries lambda4's badge.
   */
  public val lambda3: @Composable () -> Unit = {
    AvatarPlaceholder(
        modifier = Modifier.size(size = 40.dp),
        padding = PaddingValues(all = 12.dp)
        )
  }

  /**
   * A 12 dp dot pinned to the top-right corner of the avatar.
   */
  public val lambda4: @Composable BoxScope.() -> Unit = {
    AvatarBubble(modifier = Modifier.size(size = 12.dp).align(Alignment.TopEnd))
  }

  public val lambda5: @Composable () -> Unit = {
    AvatarPlaceholder(
        modifier = Modifier.size(size = 40.dp),
        padding = PaddingValues(all = 12.dp)
        )
  }

  /**
   * The +2 dp offset moves the badge 2 dp right and 2 dp down, so it extends past the bottom-right
   * corner.
   */
  public val lambda6: @Composable BoxScope.() -> Unit = {
    AvatarCorpBadge(modifier = Modifier.size(size = 16.dp).align(Alignment.BottomEnd)
        .offset(x = 2.dp, y = 2.dp), iconTint = ThemeAccess.colors.surface,
        backgroundColor = ThemeAccess.colors.accent, contentPadding = PaddingValues(all = 3.dp))
  }

  public val lambda7: @Composable () -> Unit = {
    AvatarPlaceholder(
        modifier = Modifier.size(size = 40.dp),
        padding = PaddingValues(all = 12.dp)
        )
  }

  /**
   * Arguments are positional, so their order must match AvatarAlphaBadge's parameters; negative
   * offsets push the badge out past the top-left corner.
   */
  public val lambda8: @Composable BoxScope.() -> Unit = {
    AvatarAlphaBadge(Modifier.size(size = 16.dp).align(Alignment.TopStart)
        .offset(x = -2.dp, y = -2.dp),
        ThemeAccess.colors.onHighlight,
        ThemeAccess.colors.highlight)
  }

  /**
   * Vertical centering lines up the middles of the 40 dp and 64 dp avatars, with 8 dp between
   * neighbours.
   */
  public val lambda9: @Composable () -> Unit = {
    Row(
        modifier = Modifier.background(color = ThemeAccess.colors.surface).padding(all = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
        verticalAlignment = Alignment.CenterVertically
        ) {
      Avatar(modifier = Modifier.size(size = 40.dp), leadingIcon = lambda2,
          contentDescription = "")
      Avatar(modifier = Modifier.size(size = 64.dp), contentDescription = "")
      Avatar(
          modifier = Modifier.size(size = 64.dp),
          // The avatar's own modifier gets a circular border
          imageModifier = {
            border(width = 2.dp, color = ThemeAccess.colors.highlight, shape = CircleShape)
          },
          contentDescription = ""
          )
      // Each of the last three avatars pairs a placeholder with a different badge: a dot, a corp
      // badge and an alpha badge.
      Avatar(modifier = Modifier.size(size = 40.dp), leadingIcon = lambda3, badge = lambda4)
      Avatar(modifier = Modifier.size(size = 40.dp), leadingIcon = lambda5, badge = lambda6)
      Avatar(modifier = Modifier.size(size = 40.dp), leadingIcon = lambda7, badge = lambda8)
    }
  }
}
