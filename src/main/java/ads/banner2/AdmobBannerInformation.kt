/*
 * Pairs a nullable ad unit id with segmentation values, where each key maps to a list of strings.
 */
package ads.banner2

data class AdmobBannerInformation(
    val adUnitId: String?,
    val segmentationValues: Map<String, List<String>>
)
