/*
 * Tag service whose addTags only logs the unsupported message and ignores the tags it receives.
 */
package messaging.support

import logger.Logger
import tags.TagService

object NoOpTagService : TagService {

    override suspend fun addTags(tags: List<String>) {
        Logger.i("Zendesk", BenefitItemView.Unsupported.message)
    }
}
