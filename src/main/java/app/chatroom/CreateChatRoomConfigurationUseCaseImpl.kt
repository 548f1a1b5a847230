/*
 * Builds the ChatRoomConfiguration for a chat between the signed-in rider and the journey's
 * driver. create zips a call context with the device installation. The call context is loaded only
 * when a remote setting allows in-app voice; otherwise it is an empty Optional. It then reads the
 * current session and the driver from the state. When both exist, it assembles the rider as a
 * ChatUser, the driver as an Interlocutor, five fixed quick replies, a journey-specific action
 * list and the call-context token; otherwise it logs and emits nothing.
 */
package app.chatroom

import android.content.Context
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.DialogFragment
import account.UserProfileGateway
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.chat.QuaneVanForChatConfiguration
import app.chat5.ChatActionConfiguration
import app.chat5.ChatRoomConfiguration
import app.chat5.ChatUiAction
import app.chat5.ChatUser
import app.chat5.Interlocutor
import app.chat5.MessageSuggestion
import app.dialogs.HorizontalAlertDialog
import app.environment2.Environment2
import app.imageloader.TextWrapper
import app.journey3.CallsSetting
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.util.toOptional
import com.cydaza.rider.R
import com.cydaza.rider.domain.analytics.Installation
import com.cydaza.rider.domain.calneria.CallContext
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.user.DomainUser
import device2.UseCase
import calneRia.CallContextLoader
import java.util.Locale
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import logging3.logger
import io.reactivex.Single as a0_2
import io.reactivex.Observable as r_2

/**
 * zip pairs items by position, and the call-context side yields at most one value. So at most one
 * pair, and at most one configuration, is produced even if the device stream emits more. An error
 * from either source ends the stream and is logged by doOnError.
 */
class CreateChatRoomConfigurationUseCaseImpl(
        private val context: Context,
        private val environment: Environment2,
        private val remoteSettingsResource: RemoteSettingsRepository,
        private val getDeviceUseCase: UseCase,
        private val getSessionsUseCase: UserProfileGateway,
        private val getCallContextUseCase: CallContextLoader,
) : CreateChatRoomConfigurationUseCase {

    /**
     * Loads the call context and the device installation together, then builds the room from both;
     * without a driver the call context is still requested with calneRiaEnabled false.
     */
    override fun create(
            stateForChatConfiguration: QuaneVanForChatConfiguration,
    ): r_2<ChatRoomConfiguration> =
            r_2.zip(
                    fetchCallContext(
                            journeyId = stateForChatConfiguration.journeyId,
                            driverId = stateForChatConfiguration.driver?.id ?: "",
                            calneRiaEnabled = stateForChatConfiguration.driver?.preferences?.get(CallsSetting.IN_APP_CALLS_ENABLED) ?: false,
                    ).toObservable(),
                    getDeviceUseCase.execute(),
                    { contextOptional: Optional<CallContext>, installation: Installation ->
                        Pair(contextOptional, installation)
                    },
            ).flatMap { (contextOptional, installation) ->
                val chatContext = contextOptional.getOrNull()
                // The session is read here, after both loads finish, not at subscription. A null
                // session sends the flow to the else branch.
                val currentUser = getSessionsUseCase.session
                val currentRider = currentUser?.user
                val driver = stateForChatConfiguration.driver

                // The in-app voice token is taken from the call context, when there is one
                val evdaVelToken = chatContext?.context?.token

                // Both sides must be present. For example, a state with a driver but no signed-in
                // session makes currentRider null and takes the else branch.
                if (driver != null && currentRider != null) {
                    // The installation's push token becomes the rider's pushToken, and it may be
                    // null.
                    val user = currentRider.toRiderParticipant(
                            installation.pushToken
                    )
                    val interlocutor = driver.toDriverParticipant()
                    // Emits exactly one configuration for this zipped pair.
                    r_2.just(
                            buildChatRoom(
                                    stateForChatConfiguration.journeyId,
                                    stateForChatConfiguration.isHotHire,
                                    driver,
                                    user,
                                    interlocutor,
                                    evdaVelToken
                            )
                    )
                } else {
                    // The log records which of the two was null, as booleans, and nothing is
                    // thrown.
                    logger().error(
                            IllegalStateException("Cannot create ChatRoomConfiguration"),
                            "Driver (null: ${driver == null}) / Rider (null: ${currentRider == null}"
                    )
                    // never() emits nothing and neither completes nor errors. Subscribers keep
                    // waiting, and doOnError does not fire for this case.
                    r_2.never()
                }
            }.doOnError { logger().error(it, "Error creating ChatRoomConfiguration") }

    /**
     * userEvdaVelToken stays null whenever no call context was loaded.
     */
    private fun buildChatRoom(
            id: String,
            isHotHire: Boolean,
            driver: Driver,
            user: ChatUser,
            interlocutor: Interlocutor,
            evdaVelToken: String?
    ) = ChatRoomConfiguration(
            id = id,
            user = user,
            interlocutor = interlocutor,
            messageSuggestions = buildQuickSuggestions(),
            customActionConfiguration = buildChatMessages(isHotHire, driver),
            userEvdaVelToken = evdaVelToken
    )

    /**
     * Copies the driver's id, name, avatar URL and phone number straight into the Interlocutor.
     */
    private fun Driver.toDriverParticipant(): Interlocutor =
            Interlocutor(
                    id = id,
                    name = name,
                    image = avatarURL,
                    phone = phoneNumber
            )

    /**
     * sourceApp comes from the environment's chat config. language is the JVM default locale's
     * language at call time, for example "en", while the strings in this class come from the
     * Context's resources.
     */
    private fun DomainUser.toRiderParticipant(
            fcmToken: String?
    ): ChatUser =
            ChatUser(
                    id = id,
                    name = name,
                    sourceApp = environment.chatConfig.sourceApp,
                    image = avatarURL,
                    pushToken = fcmToken,
                    country = country,
                    language = Locale.getDefault().language
            )

    /**
     * The five suggestions are given in this order, and each call reads the strings from Context
     * again.
     */
    private fun buildQuickSuggestions(): List<MessageSuggestion> =
            listOf(
                    MessageSuggestion(text = context.getString(R.string.chat_suggestion_cant_see)),
                    MessageSuggestion(text = context.getString(R.string.chat_suggestion_going)),
                    MessageSuggestion(text = context.getString(R.string.chat_suggestion_five_minutes_late)),
                    MessageSuggestion(text = context.getString(R.string.chat_suggestion_ok)),
                    MessageSuggestion(text = context.getString(R.string.chat_suggestion_call))
            )

    /**
     * Hot hire takes precedence, so isHotHire true with CALLS_DISABLED true still gets the
     * hot-hire list. Only a non-hot-hire journey whose CALLS_DISABLED preference is exactly true
     * gets the calls-disabled list. Any other case, including an unset preference, gets an empty
     * list.
     */
    private fun buildChatMessages(isHotHire: Boolean, driver: Driver): List<ChatActionConfiguration> {
        val defaultMessages = emptyList<ChatActionConfiguration>()
        return if (isHotHire) {
            buildHotHireMessages()
        } else if (driver.preferences[CallsSetting.CALLS_DISABLED] == true) {
            buildCallsDisabledList(driver)
        } else {
            defaultMessages
        }
    }

    /**
     * The remote setting is read inside fromCallable, so it is checked at subscription, not when
     * create is called.
     */
    private fun fetchCallContext(
            journeyId: String,
            driverId: String,
            calneRiaEnabled: Boolean,
    ): a0_2<Optional<CallContext>> = a0_2
            .fromCallable { isEvdaVelEnabled() }
            .flatMap { isEnabled ->
                fetchCallContextIfEnabled(
                        isEnabled = isEnabled,
                        journeyId = journeyId,
                        driverId = driverId,
                        calneRiaEnabled = calneRiaEnabled,
                )
            }

    /**
     * A boolean remote setting that decides whether any call context is loaded.
     */
    private fun isEvdaVelEnabled(): Boolean =
            remoteSettingsResource.getBooleanSetting(RemoteSettingKey.INAPP_VOICE_PERMISSIONS_ENABLED)

    /**
     * calneRiaEnabled is passed on unchanged; it comes from the driver's IN_APP_CALLS_ENABLED
     * preference, false when unset.
     */
    private fun fetchCallContextIfEnabled(
            isEnabled: Boolean,
            journeyId: String,
            driverId: String,
            calneRiaEnabled: Boolean,
    ): a0_2<Optional<CallContext>> =
            if (isEnabled) getCallContextUseCase
                    .loadCallContext(
                            journeyId,
                            driverId,
                            calneRiaEnabled
                    )
                    .map { it.toOptional() }
            else a0_2.just(Optional.empty())

    /**
     * Wraps the disclaimer and the dialog in a single DefaultChatActionConfiguration.
     */
    private fun buildCallsDisabledList(driver: Driver): List<ChatActionConfiguration> =
            listOf(ChatActionConfiguration.DefaultChatActionConfiguration(buildCallsDisabledMessages(driver)))

    /**
     * The disclaimer title is formatted with the driver's name. A new dialog instance is created
     * each time a configuration is built.
     */
    private fun buildCallsDisabledMessages(driver: Driver): List<ChatUiAction> =
            listOf(
                    ChatUiAction.ShowDisclaimer(
                            title = context.getString(R.string.calls_disabled_driver_chat_disclaimer_title, driver.name)
                    ),
                    ChatUiAction.ShowDialog(createCallsDisabledDialog())
            )

    /**
     * A start-aligned dialog built from string resource ids wrapped in TextWrapper, with only an
     * accept-button text set.
     */
    private fun createCallsDisabledDialog(): DialogFragment = HorizontalAlertDialog.newInstance(
            HorizontalAlertDialogConfiguration(
                    titleText = TextWrapper(R.string.calls_disabled_driver_chat_dialog_title),
                    descriptionText = TextWrapper(R.string.calls_disabled_driver_chat_description),
                    textAlign = TextAlign.Start,
                    acceptButtonText = TextWrapper(R.string.calls_disabled_driver_char_positive_button)
            )
    )

    /**
     * Used for hot-hire journeys.
     */
    private fun buildHotHireMessages(): List<ChatActionConfiguration> =
            listOf(ChatActionConfiguration.DefaultChatActionConfiguration(buildHotHireDisclaimers()))

    /**
     * Has the same disclaimer-then-dialog shape as the calls-disabled list, but the title takes no
     * format argument.
     */
    private fun buildHotHireDisclaimers(): List<ChatUiAction> =
            listOf(
                    ChatUiAction.ShowDisclaimer(context.getString(R.string.hot_hire_chat_disclaimer_title)),
                    ChatUiAction.ShowDialog(createHotHireDialog())
            )

    /**
     * Built the same way as createCallsDisabledDialog, but with the hot-hire resource ids.
     */
    private fun createHotHireDialog(): DialogFragment = HorizontalAlertDialog.newInstance(
            HorizontalAlertDialogConfiguration(
                    titleText = TextWrapper(R.string.hot_hire_driver_not_available_dialog_title),
                    descriptionText = TextWrapper(R.string.hot_hire_driver_not_available_dialog_description),
                    textAlign = TextAlign.Start,
                    acceptButtonText = TextWrapper(R.string.hot_hire_driver_not_available_dialog_positive_button)
            )
    )
}
