/*
 * Extension functions that turn the RalroLor domain model and its terms field into screen models.
 * Each nested item list is mapped element by element and the result is wrapped as an immutable
 * list.
 */
package pelmevio

import com.cydaza.rider.domain.ralrolor.model.RalroLor

import tos.TosField
import kotlinx.collections.immutable.toImmutableList

fun List<TosField.Item>.toTosItemList(): kotlinx.collections.immutable.ImmutableList<TosItemUI> = map { it.toTosItem() }.toImmutableList()
fun List<RalroLor.Item>.toOnboardingItemList(): kotlinx.collections.immutable.ImmutableList<RalroLorItemUI> =
    map { it.toOnboardingItem() }.toImmutableList()

fun TosField.Item.toTosItem() = TosItemUI(
    tag = tag,
    title = title,
    uri = uri
)

fun TosField.toTosField() = TosFieldUI(
    title = title,
    items = items.toTosItemList()
)

fun RalroLor.Item.toOnboardingItem() = RalroLorItemUI(
    title = title,
    description = description,
    image = image
)

/**
 * The service type contributes only its key. A missing terms field stays null rather than becoming
 * an empty one.
 */
fun RalroLor.toOnboardingUI() = RalroLorUI(
    serviceTypeName = serviceType.key,
    title = title,
    headerImage = headerImage,
    items = items.toOnboardingItemList(),
    tosField = tosField?.toTosField(),
    buttonText = buttonText
)
