package contactinfo.list

import com.cydaza.rider.domain.journey.Stop

/**
 * Pairs a stop with its position in the full ordered stop list.
 */
data class ContactInfoListItemState(val stop: Stop, val index: Int)
