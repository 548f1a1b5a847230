/*
 * Builds analytics properties as name-value pairs, where each extension turns a nullable string,
 * enum, boolean or error into a Pair of an AnalyticsParam key and a stringWrapper value. Nullable
 * strings mostly fall back to empty text, while entry and deeplink values fall back to "none".
 * Helper functions combine the pairs into maps and skip null pairs. The when-mappings turn auth
 * errors, onboarding entries, sign-in methods and code providers into fixed tracking strings, and
 * two channel pairs share one channel mapping so both send the same text under different keys.
 */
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
 * A null entry becomes "none" rather than empty text, unlike most string pairs here, and the key
 * is typed as EntryParam itself.
 */
fun String?.toEntryProperty(): Pair<AnalyticsParam.EntryParam, AnalyticsValue<String>> =
    AnalyticsParam.EntryParam to stringWrapper(this ?: "none")

/**
 * A null country is sent as an empty string, with no trimming or case change.
 */
fun String?.toCountryProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.CountryParam to stringWrapper(this.orEmpty())

/**
 * The value comes from toDeeplinkValue, so a null receiver is sent as "none".
 */
fun OnboardingEntry?.toDeeplinkProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.DeeplinkParam to stringWrapper(toDeeplinkValue())

fun String?.toErrorProperty(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.ErrorParam to stringWrapper(this.orEmpty())

/**
 * The receiver is non-null, so the reason text is sent exactly as given, with no fallback.
 */
@Suppress("NOTHING_TO_INLINE")
fun String.toFailReasonPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.FailReasonParam to stringWrapper(this)

@Suppress("NOTHING_TO_INLINE")
fun String?.toFlowEntryPointPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.FlowEntryPointParam to stringWrapper(this.orEmpty())

/**
 * Null becomes empty, then it is lowercased, e.g. "SignUp" is sent as "signup".
 */
@Suppress("NOTHING_TO_INLINE")
fun String?.toFlowPropertyPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.FlowParam to stringWrapper(this.orEmpty().lowercase(Locale.ENGLISH))

// Only the last six characters are tracked; shorter or blank values become "none".
@Suppress("NOTHING_TO_INLINE")
internal fun String?.toIAMFlowPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> {
    // The isNullOrBlank check smart-casts the receiver, which lets the later branch read length
    // without a null check.
    val result = when {
        this.isNullOrBlank() -> "none"
        // Example: "abcdef12" has length 8, so substring(2) keeps "cdef12" and "*cdef12" is sent;
        // "abc12" is too short and falls to "none".
        length >= 6 -> "*" + substring(length - 6)
        else -> "none"
    }
    return AnalyticsParam.IamFlowIdParam to stringWrapper(result)
}

@Suppress("NOTHING_TO_INLINE")
fun String?.toLoginMethodPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.LoginMethodParam to stringWrapper(this.orEmpty())

/**
 * Same channel string as toPhoneCodeProviderPair, but sent under NewChannelParam instead of
 * CodeProviderParam.
 */
@Suppress("NOTHING_TO_INLINE")
fun CodeProvider.toNewChannelPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.NewChannelParam to toPhoneChannelProperty()

/**
 * A single-entry map holding only the lowercased flow pair.
 */
@Suppress("NOTHING_TO_INLINE")
fun String?.toOnlyFlowMap(): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(toFlowPropertyPair())

@Suppress("NOTHING_TO_INLINE")
fun String?.toOnlyLoginMethodMap(): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mapOf(toLoginMethodPair())

/**
 * Sends the visibility's own value property unchanged under ButtonParam.
 */
fun PasswordVisibility.toPasswordFormButtonTypePair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.ButtonParam to stringWrapper(value)

/**
 * Shares its channel text with toNewChannelPair, so SMS is "sms" under either key.
 */
@Suppress("NOTHING_TO_INLINE")
fun CodeProvider.toPhoneCodeProviderPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.CodeProviderParam to toPhoneChannelProperty()

@Suppress("NOTHING_TO_INLINE")
fun String?.toPhoneNumberPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.PhoneNumberParam to stringWrapper(this.orEmpty())

@Suppress("NOTHING_TO_INLINE")
fun String?.toPreviousScreenPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.PreviousScreenParam to stringWrapper(this.orEmpty())

@Suppress("NOTHING_TO_INLINE")
fun String?.toPreviousSourcePair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.PreviousSourceParam to stringWrapper(this.orEmpty())

/**
 * Uses Locale.ROOT, while toFlowPropertyPair uses Locale.ENGLISH; both keep casing independent of the
 * device locale.
 */
@Suppress("NOTHING_TO_INLINE")
fun String?.toUserTypePair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.UserTypeParam to stringWrapper(this.orEmpty().lowercase(Locale.ROOT))

/**
 * true is sent as "yes" and false as "no", not as a boolean.
 */
fun Boolean.toValidPair(): Pair<AnalyticsPropertyName, AnalyticsValue<*>> =
    AnalyticsParam.ValidParam to stringWrapper(if (this) "yes" else "no")

/**
 * Either pair may be null and is then skipped, so the map holds zero to two entries; if both share
 * a key, other is put second and wins.
 */
fun Pair<AnalyticsPropertyName, AnalyticsValue<*>>?.toPropertyMap(
    other: Pair<AnalyticsPropertyName, AnalyticsValue<*>>?,
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
        // The labelled this is needed because, inside apply, plain this is the new map, not the
        // receiver pair.
        this@toPropertyMap?.also { put(it.first, it.second) }
        other?.also { put(it.first, it.second) }
    }

/**
 * The when is an expression, so it must cover every AuthError2 case. EmailRejected maps to
 * EmailOrTokenMissing and EmailError collapses to Unknown.
 */
fun AuthError2.toLoginFailureReason(): LoginFailureReason = when (this) {
    is AuthError2.WrongSignInMethod -> LoginFailureReason.WrongSignInMethod(validLoginMethod)
    is AuthError2.SocialProviderFailed -> LoginFailureReason.SocialProviderFailed(errorCode)
    is AuthError2.EmailRejected -> LoginFailureReason.EmailOrTokenMissing
    // This branch is matched by equality, not with an is type check like the others.
    AuthError2.UserCanceled -> LoginFailureReason.UserCanceled
    is AuthError2.EmailError -> LoginFailureReason.Unknown
}

/**
 * Only DEEPLINK is distinguished; null and every other entry report "none". Note the "_corp"
 * suffix, unlike the plain "deeplink" from toSourceProperty.
 */
fun OnboardingEntry?.toDeeplinkValue(): String = when (this) {
    OnboardingEntry.DEEPLINK -> "deeplink_corp"
    else -> "none"
}

/**
 * This text feeds WrongSignInMethod's failure value, e.g. Google yields "wrongSigninMethod -
 * Valid: google"; the when has no else, so a new SignInMethod must be added here.
 */
fun SignInMethod.toProviderName(): String = when (this) {
    SignInMethod.CydazaCorporate -> "acmeCorporate"
    SignInMethod.CydazaPrivate -> "acmePrivate"
    SignInMethod.Apple -> "apple"
    SignInMethod.Google -> "google"
    SignInMethod.Unknown -> "unknown"
}

/**
 * Returns only a wrapped value, not a pair, so the caller picks the key; the when has no else and
 * covers every OnboardingEntry.
 */
fun OnboardingEntry.toSourceProperty(): AnalyticsValue<String> = stringWrapper(
    when (this) {
        OnboardingEntry.CORP_TO_PRIVATE -> "corp_to_private"
        OnboardingEntry.ACCOUNTS -> "manage_accounts"
        OnboardingEntry.DEEPLINK -> "deeplink"
        OnboardingEntry.UNKNOWN -> "unknown"
    },
)

/**
 * Backs both toPhoneCodeProviderPair and toNewChannelPair, and the when must cover every
 * CodeProvider.
 */
fun CodeProvider.toPhoneChannelProperty(): AnalyticsValue<String> = stringWrapper(
    when (this) {
        CodeProvider.SMS -> "sms"
        CodeProvider.WHATSAPP -> "whatsapp"
    },
)

/**
 * A map of the pairs that are not null, in their order; on a shared key the later pair wins.
 */
fun <K, V> mapOfNotNull(vararg pairs: Pair<K, V>?): Map<K, V> = pairs.filterNotNull().toMap()
