package rating4

/** The tags a rider may give when blocking a driver, in the order the server sent them. */
data class RatingDriverBlockingTags(val tags: List<RatingDriverBlockingTag>)

data class RatingDriverBlockingTag(val key: String)

/** The blocking tags under the names the rating sources and the rating screen use. */
typealias BenefitsGrid = RatingDriverBlockingTags

typealias BlockingTagsResult = RatingDriverBlockingTags
