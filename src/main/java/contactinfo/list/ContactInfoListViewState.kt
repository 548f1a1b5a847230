package contactinfo.list

import com.cydaza.rider.domain.journey.Stop

/**
 * The journey's stops in order, each shown with its contact.
 */
data class ContactInfoListViewState(val stops: List<Stop>)
