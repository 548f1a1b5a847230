/*
 * Checks whether any option in a list has the text_to_speech key; an empty list gives false.
 */
package accessibility

import com.cydaza.rider.domain.accessibility.model.AccessibilityOption

fun List<AccessibilityOption>.hasTextToSpeechOption(): Boolean = any { option ->
    option.key == "text_to_speech"
}
