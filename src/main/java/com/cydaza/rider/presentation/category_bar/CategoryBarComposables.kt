/*
 * Draws a bottom category bar as a row of equal-width items. Each item is either a taller featured
 * tab, with a notch-shaped surface and a full-colour image, or a flat simple tab, with a tinted
 * icon and an optional badge dot. CategoryBarCompose loops over the list and hands each item to
 * CategoryBarItem, which picks the variant from the item's icon type and resolves its title
 * string. Selection comes in on each item, and a click sends the whole item back through
 * onItemSelected, so the caller decides what becomes selected. Both variants use one shadow-bounds
 * lambda that extends the shadow above the item.
 */
package com.cydaza.rider.presentation.category_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import com.cydaza.design.system.modifiers.applyShadows
import com.cydaza.design.system.modifiers.brandShadow
import com.cydaza.rider.presentation.category_bar.CategoryBarItemUI.IconType.Featured as FeaturedIcon
import com.cydaza.rider.presentation.category_bar.CategoryBarItemUI.IconType.Simple as SimpleIcon
import rt.TabNotchShape
import theme.AppTheme

/**
 * A single top-level lambda shared by both variants as their shadowBounds. For a surface 100 px
 * wide and 78 px tall, toBounds returns Rect(0, -78, 100, 78), so the shadow area reaches one full
 * height above the surface.
 */
private val boundsProvider: DrawScope.() -> Rect = { toBounds(this) }

// Bounds spanning from one item height above the top edge down to the bottom edge.
private fun toBounds(drawScope: DrawScope): Rect =
  Rect(
    left = 0f,
    top = -drawScope.size.height,
    right = drawScope.size.width,
    bottom = drawScope.size.height
  )

/**
 * Items are bottom-aligned, so a featured item (90dp tall) rises above the simple ones (68dp)
 * while all their bottoms line up. An empty list gives an empty full-width row.
 */
@Suppress("FunctionNaming")
@Composable
public fun CategoryBarCompose(
  modifier: Modifier = Modifier,
  items: ReadOnlyList<CategoryBarItem>,
  onItemSelected: (CategoryBarItem) -> Unit = {}
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = Alignment.Bottom,
    horizontalArrangement = Arrangement.Start
  ) {
    // Each pass reads its item by index, and the click lambda captures that pass's item, so a
    // click reports the item that was tapped.
    for (index in 0 until items.size) {
      val item = items[index]
      CategoryBarItem(
        modifier = Modifier.weight(1f),
        item = item,
        onClick = { onItemSelected.invoke(item) }
      )
    }
  }
}

@Suppress("FunctionNaming")
@Composable
private fun CategoryBarItem(
  modifier: Modifier = Modifier,
  item: CategoryBarItem,
  onClick: () -> Unit = {}
) {
  // The smart cast lets item.iconType be passed as the narrower icon type. The featured variant
  // takes no badge flag, so showBadge only has an effect on simple items.
  when (item.iconType) {
    is FeaturedIcon ->
      FeaturedCategoryBarItem(
        modifier = modifier,
        title = stringResource(item.titleResId),
        icon = item.iconType,
        isSelected = item.selected,
        onClick = onClick
      )
    is SimpleIcon ->
      SimpleCategoryBarItem(
        modifier = modifier,
        title = stringResource(item.titleResId),
        icon = item.iconType,
        isSelected = item.selected,
        showBadge = item.showBadge,
        onClick = onClick
      )
  }
}

@Composable
private fun FeaturedCategoryBarItem(
  modifier: Modifier = Modifier,
  title: String,
  icon: FeaturedIcon,
  isSelected: Boolean,
  onClick: () -> Unit = {}
) {
  // The 12dp top padding leaves 78dp of the 90dp height for the notched surface, and leaves room
  // above it for the raised shadow.
  Box(
    modifier
      .height(90.dp)
      .padding(top = 12.dp),
    contentAlignment = Alignment.TopStart
  ) {
    // Order matters here. Shadows come before clip so the notch clip does not cut them off. Clip
    // comes before clickable so the ripple stays inside the notch shape. Background comes last so
    // it fills only the clipped shape.
    val shapeModifier = Modifier.fillMaxWidth()
      .height(78.dp)
      .applyShadows(
        shadows = AppTheme.shadows.raised(),
        shape = TabNotchShape(),
        shadowBounds = boundsProvider
      )
      .clip(TabNotchShape())
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(color = AppTheme.colors.ripple()),
        onClick = onClick
      )
      .background(AppTheme.colors.surface())
    Column(
      modifier = shapeModifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The tint applies only to the title text; the featured image is drawn in its own colours in
      // both states.
      val tintColor = when (isSelected) {
        true -> AppTheme.colors.selectedContent()
        false -> AppTheme.colors.unselectedContent()
      }

      // Vertically this stacks 6 + 40 + 9 dp before the label, all inside the 78dp surface.
      Spacer(modifier = Modifier.size(6.dp))
      Image(
        modifier = Modifier.size(40.dp)
          .brandShadow(
            shadows = AppTheme.shadows.raised(),
            borderRadius = 20.dp
          ),
        painter = painterResource(icon.iconResId),
        contentDescription = null
      )
      Spacer(modifier = Modifier.size(9.dp))
      Text(
        text = title,
        color = tintColor,
        style = AppTheme.typography.label()
      )
    }
  }
}

@Composable
private fun SimpleCategoryBarItem(
  modifier: Modifier = Modifier,
  title: String,
  icon: SimpleIcon,
  isSelected: Boolean,
  showBadge: Boolean,
  onClick: () -> Unit = {}
) {
  // 68dp minus the 12dp top padding leaves exactly the 56dp surface below.
  Box(
    modifier
      .height(68.dp)
      .padding(top = 12.dp),
    contentAlignment = Alignment.TopStart
  ) {
    // There is no clip here, so the shadow uses RectangleShape and the ripple fills the plain
    // rectangular bounds.
    val shapeModifier = Modifier.fillMaxWidth()
      .height(56.dp)
      .applyShadows(
        shadows = AppTheme.shadows.raised(),
        shape = RectangleShape,
        shadowBounds = boundsProvider
      )
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(color = AppTheme.colors.ripple()),
        onClick = onClick
      )
      .background(AppTheme.colors.surface())

    Column(
      modifier = shapeModifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      val tintColor = when (isSelected) {
        true -> AppTheme.colors.selectedContent()
        false -> AppTheme.colors.unselectedContent()
      }
      // Selection changes both the drawable and its tint, unlike the featured variant, which keeps
      // one image.
      val iconResId = when (isSelected) {
        true -> icon.selectedIconRes
        false -> icon.unselectedIconResId
      }

      Spacer(modifier = Modifier.size(8.dp))
      // The icon is wrapped in a box of the same 24dp size so the badge can be placed against the
      // icon's top-right corner.
      Box(
        modifier = Modifier.size(24.dp),
        contentAlignment = Alignment.TopStart
      ) {
        Icon(
          modifier = Modifier.size(24.dp),
          painter = painterResource(iconResId),
          contentDescription = null,
          tint = tintColor
        )
        if (showBadge) {
          // An 8dp dot aligned to the top end, then moved 2dp right and 2dp up so it overhangs the
          // icon's corner; clipping to CircleShape before the background makes it round.
          Box(
            modifier = Modifier
              .size(8.dp)
              .offset(x = 2.dp, y = (-2).dp)
              .clip(CircleShape)
              .background(AppTheme.colors.badge())
              .align(Alignment.TopEnd)
          )
        }
      }
      Spacer(modifier = Modifier.size(1.dp))
      Text(
        text = title,
        color = tintColor,
        style = AppTheme.typography.label()
      )
    }
  }
}
