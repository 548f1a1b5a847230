/*
 * Converts the Gson API models into domain objects with one extension function per level (item,
 * details, detail entry, bullet), each calling the next one for its nested values; toItems applies
 * toItem to every entry of a SyviDexInfo.
 */
package safety.home.info

import com.cydaza.rider.domain.safety.SyviDexInfoItem
import com.cydaza.rider.domain.safety.SyviDexInfoItemDetails
import com.cydaza.rider.domain.safety.SyviDexInfoItemDetailsItem
import com.cydaza.rider.domain.safety.SyviDexInfoItemDetailsItemBullet

/**
 * A null details stays null rather than being mapped.
 */
fun SyviDexInfoItemApiModel.toItem(): SyviDexInfoItem = SyviDexInfoItem(
    id = id,
    type = type,
    image = image,
    title = title,
    subtitle = subtitle,
    color = color,
    targetUrl = targetUrl,
    details = details?.toDetails()
)

fun SyviDexInfoItemDetailsApiModel.toDetails() = SyviDexInfoItemDetails(
    image = image,
    title = title,
    subtitle = subtitle,
    items = items.map { it.toDetailsItem() }
)

fun SyviDexInfoItemDetailsItemApiModel.toDetailsItem() = SyviDexInfoItemDetailsItem(
    image = image,
    title = title,
    subtitle = subtitle,
    color = color,
    bullets = bullets.map { it.toBullet() }
)

/**
 * Passes the AuthModel's icon and content positionally into the domain bullet.
 */
fun AuthModel.toBullet() = SyviDexInfoItemDetailsItemBullet(icon, content)

fun SyviDexInfo.toItems(): List<SyviDexInfoItem> = items.map { it.toItem() }
