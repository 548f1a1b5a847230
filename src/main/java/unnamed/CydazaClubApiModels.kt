package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Answers of the Cydaza Club API definitions (com/cydaza/rider/loyalty/data/api, loyalty/enrollment/data/api),
 * read by the club's screens. Gson fills them field by field, so a field the server leaves out is null.
 */

/** A club benefit, as the home and the benefits by level list it. */
class CabifyClubBenefit(
    @SerializedName("slug") val slug: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
)

/** Answer of GET /api/v1/cydaza_club/home (CydazaClubHomeApiDefinition): the rider's standing in the club. */
class CabifyClubHome(
    @SerializedName("enrolled") val enrolled: Boolean,
    @SerializedName("title") val title: String?,
    /** The rider's level; null while not a member. */
    @SerializedName("level") val level: String?,
    @SerializedName("finished_rides") val finishedRides: Int,
    /** The level that comes next, and what it still takes, as shown; null at the top level or while not a member. */
    @SerializedName("next_level") val nextLevel: String?,
    @SerializedName("to_next_level_info") val toNextLevelInfo: String?,
    @SerializedName("benefits") val benefits: List<CabifyClubBenefit>?,
)

/** One field of the enrollment form: its id is the form map's key. A checkbox's value is "true" when ticked. */
class EnrollmentField(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String?,
    /** "text", "email", "date" or "checkbox". */
    @SerializedName("type") val type: String?,
    @SerializedName("required") val required: Boolean,
    /** The value the form starts with (from the rider's profile), if any. */
    @SerializedName("value") val value: String?,
)

/** Answer of GET /api/v1/cydaza_club/enrollment/flow (both EnrollmentApiDefinitions): the enrollment form. */
class EnrollmentFlow(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("fields") val fields: List<EnrollmentField>?,
    @SerializedName("submit_text") val submitText: String?,
    @SerializedName("terms_url") val termsUrl: String?,
    /** True when the rider has already joined. */
    @SerializedName("enrolled") val enrolled: Boolean,
)

/** A level and its benefits (BenefitsPerLevelResponse). */
class LevelBenefits(
    @SerializedName("level") val level: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("rides_needed") val ridesNeeded: Int,
    /** True for the rider's own level. */
    @SerializedName("current") val current: Boolean,
    @SerializedName("benefits") val benefits: List<CabifyClubBenefit>?,
)

/** Answer of GET /api/v2/cydaza_club/benefits/by_level (BenefitsPerLevelApiDefinition). */
class BenefitsPerLevelResponse(
    @SerializedName("levels") val levels: List<LevelBenefits>?,
)
