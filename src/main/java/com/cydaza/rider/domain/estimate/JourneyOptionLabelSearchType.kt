/*
 * Picks how journey option labels are searched: disabled, locally or remotely, with each searching
 * case carrying its own configuration.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class JourneyOptionLabelSearchType {
    /**
     * A singleton, since it carries no configuration.
     */
    @DontObfuscate
    object Disabled : JourneyOptionLabelSearchType()

    @DontObfuscate
    class Local(val configuration: JourneyOptionLocalSearchConfiguration) : JourneyOptionLabelSearchType()

    @DontObfuscate
    class Remote(val configuration: JourneyOptionRemoteSearchConfiguration) : JourneyOptionLabelSearchType()
}
