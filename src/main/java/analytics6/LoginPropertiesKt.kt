package analytics6

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.forms2.PasswordVisibility
import app.ui.utils.stringWrapper
import auth2.AuthError2
import auth2.CodeProvider
import auth2.SignInMethod
import authenticator.OnboardingEntry
import java.util.Locale

/**
 * Null becomes "none" here, while most converters below send an empty string for null.
 */
fun String?.asEntryProperty(): Pair<AnalyticsParam.EntryParam, AnalyticsValue<String>> =
    AnalyticsParam.EntryParam to stringWrapper(this ?: "none")

fun String?.asCountryProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.CountryParam to stringWrapper(this.orEmpty())

fun OnboardingEntry?.asDeeplinkProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.DeeplinkParam to stringWrapper(toDeeplinkValue())

fun String?.asErrorProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.ErrorParam to stringWrapper(this.orEmpty())

@Suppress("NOTHING_TO_INLINE")
fun String.asFailReasonProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.FailReasonParam to stringWrapper(this)

@Suppress("NOTHING_TO_INLINE")
fun String?.asFlowEntryPoint(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.FlowEntryPointParam to stringWrapper(this.orEmpty())

/**
 * Lowercasing uses a fixed locale so the value does not change with the device language, such as
 * the Turkish dotted I.
 */
@Suppress("NOTHING_TO_INLINE")
fun String?.asFlowProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.FlowParam to stringWrapper(this.orEmpty().lowercase(Locale.ENGLISH))

// Only the last six characters are tracked; shorter or blank values become "none".
@Suppress("NOTHING_TO_INLINE")
internal fun String?.asIamFlowProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> {
    // The null check must come first, since it smart-casts this so length and substring compile.
    // Example: "abcdefgh" gives "*cdefgh"; exactly six characters gives "*" plus the whole value.
    val result = when {
        this.isNullOrBlank() -> "none"
        length >= 6 -> "*" + substring(length - 6)
        else -> "none"
    }
    return AnalyticsParam.IamFlowIdParam to stringWrapper(result)
}

@Suppress("NOTHING_TO_INLINE")
fun String?.asLoginMethodProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.LoginMethodParam to stringWrapper(this.orEmpty())

/**
 * Same channel string as asPhoneCodeProviderProperty, but sent under NewChannelParam instead of
 * CodeProviderParam.
 */
@Suppress("NOTHING_TO_INLINE")
fun CodeProvider.asNewChannelProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.NewChannelParam to toPhoneChannelProperty()

@Suppress("NOTHING_TO_INLINE")
fun String?.asOnlyFlowProperty(): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(asFlowProperty())

@Suppress("NOTHING_TO_INLINE")
fun String?.asOnlyLoginMethodProperty(): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mapOf(asLoginMethodProperty())

fun PasswordVisibility.asPasswordFormButtonTypeProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.ButtonParam to stringWrapper(value)

@Suppress("NOTHING_TO_INLINE")
fun CodeProvider.asPhoneCodeProviderProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.CodeProviderParam to toPhoneChannelProperty()

@Suppress("NOTHING_TO_INLINE")
fun String?.asPhoneNumberProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.PhoneNumberParam to stringWrapper(this.orEmpty())

@Suppress("NOTHING_TO_INLINE")
fun String?.asPreviousScreenProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.PreviousScreenParam to stringWrapper(this.orEmpty())

@Suppress("NOTHING_TO_INLINE")
fun String?.asPreviousSourceProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.PreviousSourceParam to stringWrapper(this.orEmpty())

/**
 * Uses Locale.ROOT, while asFlowProperty uses Locale.ENGLISH; both keep casing independent of the
 * device locale.
 */
@Suppress("NOTHING_TO_INLINE")
fun String?.asUserTypeProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.UserTypeParam to stringWrapper(this.orEmpty().lowercase(Locale.ROOT))

fun Boolean.asValidProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.ValidParam to stringWrapper(if (this) "yes" else "no")

/**
 * Either pair may be null and is then skipped; both null gives an empty map. On a shared key,
 * other wins because it is put last.
 */
fun Pair<AnalyticsPropertyName, AnalyticsValue<*>>?.toPropertyMap(
    other: Pair<AnalyticsPropertyName, AnalyticsValue<*>>?,
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
        this@toPropertyMap?.also { put(it.first, it.second) }
        other?.also { put(it.first, it.second) }
    }

/**
 * No else branch, so a new AuthError2 case fails to compile until it is mapped here.
 */
fun AuthError2.toLoginFailureReason(): LoginFailureReason = when (this) {
    is AuthError2.WrongSignInMethod -> LoginFailureReason.WrongSignInMethod(validLoginMethod)
    is AuthError2.SocialProviderFailed -> LoginFailureReason.SocialProviderFailed(errorCode)
    is AuthError2.EmailOrTokenMissing -> LoginFailureReason.EmailOrTokenMissing
    AuthError2.UserCanceled -> LoginFailureReason.UserCanceled
    is AuthError2.Unknown -> LoginFailureReason.Unknown
}

/**
 * Only DEEPLINK is distinguished; null and every other entry report "none". Note the "_corp"
 * suffix, unlike the plain "deeplink" from toAnalyticsValue.
 */
fun OnboardingEntry?.toDeeplinkValue(): String = when (this) {
    OnboardingEntry.DEEPLINK -> "deeplink_corp"
    else -> "none"
}

/**
 * Corporate and private sign-in report distinct names; this string is embedded in the
 * WrongSignInMethod reason.
 */
fun SignInMethod.toProviderName(): String = when (this) {
    SignInMethod.CydazaCorporate -> "acmeCorporate"
    SignInMethod.CydazaPrivate -> "acmePrivate"
    SignInMethod.Apple -> "apple"
    SignInMethod.Google -> "google"
    SignInMethod.Unknown -> "unknown"
}

fun OnboardingEntry.toAnalyticsValue(): AnalyticsValue<String> = stringWrapper(
    when (this) {
        OnboardingEntry.CORP_TO_PRIVATE -> "corp_to_private"
        OnboardingEntry.ACCOUNTS -> "manage_accounts"
        OnboardingEntry.DEEPLINK -> "deeplink"
        OnboardingEntry.UNKNOWN -> "unknown"
    },
)

fun CodeProvider.toPhoneChannelProperty(): AnalyticsValue<String> = stringWrapper(
    when (this) {
        CodeProvider.SMS -> "sms"
        CodeProvider.WHATSAPP -> "whatsapp"
    },
)
