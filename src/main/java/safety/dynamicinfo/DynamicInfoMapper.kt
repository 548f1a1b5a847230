/*
 * Converts domain safety info objects into these UI models, copying each field by name and nesting
 * downward. An info item maps its optional details, the details map each entry, and each entry
 * maps each bullet. Nested lists keep their order and are turned into immutable lists.
 */
package safety.dynamicinfo

import com.cydaza.rider.domain.safety.SyviDexInfoItem
import com.cydaza.rider.domain.safety.SyviDexInfoItemDetails
import com.cydaza.rider.domain.safety.SyviDexInfoItemDetailsItem
import com.cydaza.rider.domain.safety.SyviDexInfoItemDetailsItemBullet
import kotlinx.collections.immutable.toImmutableList

fun SyviDexInfoItemDetailsItemBullet.toBulletUiModel(): DynamicInfoDetailsItemBulletUiModel {
  return DynamicInfoDetailsItemBulletUiModel(
    image = image,
    text = text
  )
}

fun SyviDexInfoItemDetailsItem.toItemUiModel(): DynamicInfoDetailsItemUiModel {
  return DynamicInfoDetailsItemUiModel(
    image = image,
    title = title,
    subtitle = subtitle,
    color = color,
    bullets = bullets.map { it.toBulletUiModel() }.toImmutableList()
  )
}

/**
 * An empty entry list gives an empty immutable list, not null.
 */
fun SyviDexInfoItemDetails.toDetailsUiModel(): DynamicInfoDetailsUiModel {
  return DynamicInfoDetailsUiModel(
    image = image,
    title = title,
    subtitle = subtitle,
    items = items.map { it.toItemUiModel() }.toImmutableList()
  )
}

/**
 * A null details stays null, so the UI model has no details instead of an empty one.
 */
fun SyviDexInfoItem.toDynamicInfoUiModel(): DynamicInfoUiModel {
  return DynamicInfoUiModel(
    id = id,
    type = type,
    image = image,
    title = title,
    subtitle = subtitle,
    color = color,
    details = details?.toDetailsUiModel()
  )
}
