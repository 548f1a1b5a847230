/*
 * Because invoke is an operator, an instance is called as provider() to get a Single of
 * SafetySettingsStatus.
 */
package safetysettings

import io.reactivex.Single as a0_2

interface SafetySettingsProvider {
    operator fun invoke(): a0_2<SafetySettingsStatus>
}
