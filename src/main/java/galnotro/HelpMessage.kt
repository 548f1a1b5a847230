/*
 * Pairs each help-message case with the string resource shown as its text.
 */
package galnotro

import com.cydaza.rider.R

sealed class HelpMessage(val textResource: Int) {
    object DefaultHelp : HelpMessage(R.string.work_profile_overview_help_message)
    object DataNotEditableHelp :
        HelpMessage(R.string.work_profile_overview_help_message_data_not_editable)
}
