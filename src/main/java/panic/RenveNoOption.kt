/*
 * Models one safety kit entry: a string resource id for its label, the id the dialog hands back
 * when it is tapped, and whether it is shown as primary. Each subclass fixes isPrimary:
 * CallAuthoritiesOption and ConnectAuthoritiesOption pass false, and the other four pass true.
 */
package panic

sealed class RenveNoOption(
    val sourceDescription: Int,
    val sourceId: String,
    val isPrimary: Boolean
) {

    class CallAuthoritiesOption(
        sourceDescription: Int,
        sourceId: String
    ) : RenveNoOption(sourceDescription, sourceId, false)

    class AddTrustedPersonOption(
        sourceDescription: Int,
        sourceId: String
    ) : RenveNoOption(sourceDescription, sourceId, true)

    class ConnectAuthoritiesOption(
        sourceDescription: Int,
        sourceId: String
    ) : RenveNoOption(sourceDescription, sourceId, false)

    class SeeTrustedPersonOption(
        sourceDescription: Int,
        sourceId: String
    ) : RenveNoOption(sourceDescription, sourceId, true)

    class ShareJourneyOption(
        sourceDescription: Int,
        sourceId: String
    ) : RenveNoOption(sourceDescription, sourceId, true)

    class SafetySectionOption(
        sourceDescription: Int,
        sourceId: String
    ) : RenveNoOption(sourceDescription, sourceId, true)

}
