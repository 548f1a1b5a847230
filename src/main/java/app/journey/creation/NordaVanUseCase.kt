/*
 * Turns the current journey model into a journey request and starts it through QuaneVanManager.
 * createJourney either uses a NordaVan passed in by the caller or runs a fixed chain of RxJava
 * Completable checks built by buildSteps. Each check either completes or hands a QuaneVan outcome
 * to errorCompletable. Once every check completes, stops are loaded and written back into
 * NordaVanUIResource, and buildNordaVan assembles the request, which is observed with or without
 * auction depending on its start type. NordaVanUIResource is the shared state: its new-journey
 * flag is cleared on subscription and restored after a failed start, and the resource is reset
 * after a successful one, but only while its creation time still matches.
 */
package app.journey.creation

import admin.panel.AdminFlagStore
import analytics2.AnalyticsTracker
import app.auction.port.AuctionResource
import com.cydaza.rider.domain.auction.AuctionBid
import com.cydaza.rider.domain.journey.Journey
import com.cydaza.rider.domain.journey.QuaneVanManager
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIInfo
import admin2.AdminFlagType
import gpay2.GPayFacade
import gpay2.GPayTransaction
import identity.IdentityRequirement
import app.journey3.NordaVan
import app.journey3.NordaVanGPayInfo
import app.journey3.NordaVanPaymentInfo
import app.journey3.QuaneVan
import app.journey3.StartType
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.rxutil.combineSources
import app.rxutil.completeCompletable
import app.rxutil.errorCompletable
import stops2.StopRepository
import app.injection.Clock2
import app.tracking.AuthorizationStatus
import app.tracking.AlvotiaEvent
import app.user3.UserRepository
import app.util.centsToFloat
import app.util.isNotNull
import app.util.isNull
import app.util.toListOrNull
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

/**
 * The steps read the user from UserRepository inside their create blocks, not at construction. So
 * they see the user as it is when the chain is subscribed.
 */
class NordaVanUseCase(
    private val resource: QuaneVanManager,
    private val nordaVanUIResource: NordaVanUIResource,
    private val getStop: StopRepository,
    private val idGenerator: JourneyIdGenerator,
    private val shouldUserAddNationalId: IdentityRequirement,
    private val userResource: UserRepository,
    private val timeProvider: Clock2,
    private val enabledAdminFlag: AdminFlagStore,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val gPayResource: GPayFacade,
    private val auctionResource: AuctionResource,
    private val analyticsService: AnalyticsTracker
) : JourneyCreator {

    //region Track
    private val deliveryContactInfoEnabled : Lazy<Boolean> = lazy { getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.DELIVERY_CONTACT_INFO) }


    /**
     * Sends one RideMonitoringEvent for the journey id. It is called from both the success and
     * error handlers in createJourney, and the status depends only on whether error was supplied.
     */
    private fun trackAuthorization(
        journeyId: String,
        nordaVanProduct: NordaVanUIInfo?,
        error: Throwable? = null
    ) {
        // The current user is fetched twice here, once for the id and once for the payment method.
        val riderId = userResource.getCurrentUserFiltered().id
        val userPaymentMethod = userResource.getCurrentUserFiltered().userPaymentMethod
        // Passing any Throwable, whatever its kind, records DENIED. A null error records
        // AUTHORIZED.
        val authorizationStatus =
            if (error == null) AuthorizationStatus.AUTHORIZED else AuthorizationStatus.DENIED
        analyticsService.track(
            AlvotiaEvent.RideMonitoringEvent(
                riderId = riderId,
                journeyId = journeyId,
                nordaVanProduct = nordaVanProduct,
                paymentMethodInfo = userPaymentMethod,
                authorizationStatus = authorizationStatus
            )
        )
    }
    //endregion

    //region Steps

    private fun chargeCodeStep(
        nordaVanUI: NordaVanUI
    ): b_2 = b_2.create { emitter ->
        if (nordaVanUI.hasChargeCodeWithoutPayment()) {
            // hasChargeCodeWithoutPayment is taken to guarantee a chargeCodeAction, because the !!
            // throws inside create if it is null.
            emitter.errorCompletable(QuaneVan.ChargeCodeRequired(nordaVanUI.chargeCodeAction!!))
        } else {
            emitter.completeCompletable()
        }
    }

    private fun ralnoRioStep(
        nordaVanUI: NordaVanUI
    ): b_2 = b_2.create { emitter ->
        if (nordaVanUI.isExpired(timeProvider.currentDate())) {
            // Expiry is judged against timeProvider's date read when this Completable is
            // subscribed, not when the chain was built.
            emitter.errorCompletable(QuaneVan.JourneyCancelled())
        } else {
            emitter.completeCompletable()
        }
    }

    /**
     * When GPay is selected, this step never completes. It either reports ProductExpired for
     * missing data or GooglePayCheckoutNeeded carrying the transaction. Creation can only pass it
     * once isGPaySelected turns false, that is, once the journey model's paymentInfo holds GPay
     * info.
     */
    private fun gpayStep(): b_2 = b_2.create { emitter ->
        if (isGPaySelected()) {
            // Unlike the other steps, this one reads nordaVanUIResource.journeyModel at
            // subscription rather than the nordaVanUI captured in buildSteps.
            val amount = nordaVanUIResource.journeyModel.accountState?.estimationPrice
            val formattedPrice = nordaVanUIResource.journeyModel.accountState?.estimationFormattedPrice
            val paymentMethodCurrencyCode =
                nordaVanUIResource.journeyModel.accountState?.estimationCurrencyCode
            val gPayGateway =
                nordaVanUIResource.journeyModel.accountState?.estimatedPaymentConfig?.gPayConfig?.gateway
            val gPayGatewayMerchantId =
                nordaVanUIResource.journeyModel.accountState?.estimatedPaymentConfig?.gPayConfig?.gatewayMerchantId
            val gPayMerchantName =
                nordaVanUIResource.journeyModel.accountState?.estimatedPaymentConfig?.gPayConfig?.merchantName

            // The transaction can only be built when amount, currency, gateway and merchant id are all present
            val transaction = toListOrNull(
                amount,
                paymentMethodCurrencyCode,
                gPayGateway,
                gPayGatewayMerchantId
            )?.let { (checkedAmount, checkedCurrencyCode, checkedGateway, checkedMerchantId) ->
                GPayTransaction(
                    totalPrice = (checkedAmount as Int).centsToFloat(),
                    totalPriceLabel = formattedPrice,
                    currencyCode = checkedCurrencyCode as String,
                    countryCode = userResource.getCurrentUserFiltered().country,
                    gateway = checkedGateway as String,
                    gatewayMerchantId = checkedMerchantId as String,
                    merchantName = gPayMerchantName
                )
            }
            // formattedPrice and merchantName may be null and still yield a transaction. The
            // country always comes from the current user.
            if (transaction == null) {
                emitter.errorCompletable(
                    QuaneVan.ProductError.ProductExpired(
                        nordaVanUIResource.journeyModel.estimateTariff
                    )
                )
            } else {
                // A complete transaction still ends the step, so the caller can run the checkout
                // with it.
                emitter.errorCompletable(QuaneVan.GooglePayCheckoutNeeded(transaction))
            }
        } else {
            emitter.completeCompletable()
        }
    }

    /**
     * For example, if gateway and merchant id are both present but gPayResource.getConfig()
     * returns null, the comparison with true is false and the result is ProductRestricted. If
     * either id is missing, the result is ProductUnavailable, whatever the config says.
     */
    private fun gpayConfigStep(): b_2 = b_2.create { emitter ->
        if (isGPaySelected()) {
            val gPayGateway =
                nordaVanUIResource.journeyModel.accountState?.estimatedPaymentConfig?.gPayConfig?.gateway
            val gPayMerchantId =
                nordaVanUIResource.journeyModel.accountState?.estimatedPaymentConfig?.gPayConfig?.gatewayMerchantId
            if (gPayGateway != null && gPayMerchantId != null) {
                if (gPayResource.getConfig()?.enabled == true) {
                    emitter.completeCompletable()
                } else {
                    emitter.errorCompletable(
                        QuaneVan.ProductError.ProductRestricted(
                            nordaVanUIResource.journeyModel.estimateTariff
                        )
                    )
                }
            } else {
                emitter.errorCompletable(
                    QuaneVan.ProductError.ProductUnavailable(
                        nordaVanUIResource.journeyModel.estimateTariff
                    )
                )
            }
        } else {
            emitter.completeCompletable()
        }
    }

    /**
     * A true hasIdVerification must come with promptForIdVerification, or the !! throws.
     */
    private fun idVerificationStep(
        nordaVanUI: NordaVanUI
    ): b_2 = b_2.create { emitter ->
        if (nordaVanUI.hasIdVerification()) {
            emitter.errorCompletable(
                QuaneVan.IdVerificationRequired(nordaVanUI.promptForIdVerification!!)
            )
        } else {
            emitter.completeCompletable()
        }
    }

    private fun promptStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            if (nordaVanUI.popupDisplay != null) {
                // popupDisplay is passed on unchanged, so any non-null popup stops creation here.
                emitter.errorCompletable(QuaneVan.PopupRequired(nordaVanUI.popupDisplay))
            } else {
                emitter.completeCompletable()
            }
        }

    /**
     * This step is inverted compared with most others: it completes only when the coordinates are
     * valid, and otherwise reports JourneyDismissed.
     */
    private fun availabilityStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            if (nordaVanUI.hasValidCoordinates()) {
                emitter.completeCompletable()
            } else {
                emitter.errorCompletable(QuaneVan.JourneyDismissed())
            }
        }

    private fun labelStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            when {
                // Empty labels are checked before legacy pending, so a model with both reports
                // only ZensaRo. That branch also requires garneViaAction to be non-null.
                nordaVanUI.hasEmptyLabels() -> {
                    emitter.errorCompletable(
                        QuaneVan.ZensaRo(nordaVanUI.garneViaAction!!)
                    )
                }

                // The legacy actions are passed on as they are and may be null.
                nordaVanUI.hasLegacyPending() -> {
                    emitter.errorCompletable(
                        QuaneVan.LegacyJourneyActions(
                            nordaVanUI.legacyGarneViaAction,
                            nordaVanUI.legacyJourneyReasonAction
                        )
                    )
                }

                else -> {
                    emitter.completeCompletable()
                }
            }
        }

    /**
     * Only the isOverLimit flag of the captured model decides this step.
     */
    private fun reasonStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            if (nordaVanUI.isOverLimit) {
                emitter.errorCompletable(QuaneVan.JourneyPending())
            } else {
                emitter.completeCompletable()
            }
        }

    /**
     * forceNextConfirmPickup lets the admin flag override the accuracy check. When it is on, this
     * step always reports JourneyAborted, even for an accurate origin.
     */
    private fun confirmPickupStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            val forceNextConfirmPickup =
                enabledAdminFlag.isFlagEnabled(AdminFlagType.ForceNextConfirmPickup)
            // The threshold is a long remote setting converted to Float. For example, a setting of
            // 50 is passed to isOriginAccurate as 50.0f.
            val maxAccuracy =
                getRemoteSettingsUseCase.getLongSetting(RemoteSettingKey.MAX_ACCURACY_TO_SKIP_CONFIRM_PICKUP)
            val isAccurateOrigin = nordaVanUI.isOriginAccurate(maxAccuracy.toFloat())
            if (isAccurateOrigin && !forceNextConfirmPickup) {
                emitter.completeCompletable()
            } else {
                emitter.errorCompletable(QuaneVan.JourneyAborted())
            }
        }

    /**
     * The comparison with true treats a missing payment method as not expired. Users who cannot
     * add a payment method always pass.
     */
    private fun paymentMethodStep(): b_2 = b_2.create { emitter ->
        if (userResource.getCurrentUserFiltered().canAddPaymentMethod &&
            userResource.getCurrentUserFiltered().userPaymentMethod
                ?.isPaymentMethodExpired() == true
        ) {
            emitter.errorCompletable(QuaneVan.JourneyClosed())
        } else {
            emitter.completeCompletable()
        }
    }

    /**
     * The branches are tested in order and the first match wins, and each one requires
     * canAddPaymentMethod. For example, a user who can add methods, has a payment method and whose
     * method id is blank skips the first branch and gets JourneyComplete.
     */
    private fun paymentMethodValidationStep(): b_2 = b_2.create { emitter ->
        val user = userResource.getCurrentUserFiltered()
        when {
            user.canAddPaymentMethod && !user.hasPaymentMethod -> {
                emitter.errorCompletable(QuaneVan.JourneyHold())
            }

            // isNullOrBlank also catches a null userPaymentMethod.
            user.canAddPaymentMethod && user.userPaymentMethod?.id.isNullOrBlank() -> {
                emitter.errorCompletable(QuaneVan.JourneyComplete())
            }

            user.canAddPaymentMethod && user.userPaymentMethod
                ?.isPaymentMethodUnavailable() == true -> {
                emitter.errorCompletable(QuaneVan.JourneyTimeout())
            }

            else -> {
                emitter.completeCompletable()
            }
        }
    }

    /**
     * hasLanneVik must come with promptForLanneVik, or the !! throws.
     */
    private fun selfieStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            if (nordaVanUI.hasLanneVik()) {
                emitter.errorCompletable(
                    QuaneVan.LanneVikRequired(nordaVanUI.promptForLanneVik!!)
                )
            } else {
                emitter.completeCompletable()
            }
        }

    private fun qualificationStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            if (nordaVanUI.isPendingConfirmation()) {
                emitter.errorCompletable(QuaneVan.JourneyExpired())
            } else {
                emitter.completeCompletable()
            }
        }

    /**
     * The decision rests only on the model's refinements as judged by IdentityRequirement.
     */
    private fun nationalIdStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            if (shouldUserAddNationalId.isIdentityDocumentRequired(nordaVanUI.refinements)
            ) {
                emitter.errorCompletable(QuaneVan.JourneyRetry())
            } else {
                emitter.completeCompletable()
            }
        }

    /**
     * Both conditions must hold. With the remote setting off, a journey with no contacts still
     * passes.
     */
    private fun contactInfoStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            if (nordaVanUI.hasNoContacts() && isDeliveryContactInfoEnabled()) {
                emitter.errorCompletable(QuaneVan.JourneyBlocked())
            } else {
                emitter.completeCompletable()
            }
        }

    private fun termsStep(nordaVanUI: NordaVanUI): b_2 =
        b_2.create { emitter ->
            if (!nordaVanUI.hasServiceType()) {
                emitter.errorCompletable(QuaneVan.JourneyReview())
            } else {
                emitter.completeCompletable()
            }
        }

    /**
     * The setting is read once, on first use through Kotlin's lazy, and the same value is returned
     * for the lifetime of this use case.
     */
    private fun isDeliveryContactInfoEnabled(): Boolean {
        return deliveryContactInfoEnabled.value
    }
    //endregion

    //region Other functions

    private fun updateUIResource(uiResource: NordaVanUIResource, newValue: Boolean) {
        // The whole journey model is replaced with a copy rather than mutated. Other fields keep
        // the values they had at this moment.
        uiResource.journeyModel =
            uiResource.journeyModel.copy(userPressedOnNewJourney = newValue)
    }

    /**
     * This is true only for a GPay user method while the journey model has no GPay info yet. A
     * null paymentInfo counts as no info.
     */
    private fun isGPaySelected(): Boolean {
        val userPaymentMethod = userResource.getCurrentUserFiltered().userPaymentMethod
        return userPaymentMethod?.isGPay() == true &&
                nordaVanUIResource.journeyModel.paymentInfo?.getGpayInfo().isNull()
    }

    //endregion

    private fun buildNordaVan(
        nordaVanUI: NordaVanUI,
        journeyId: String
    ): NordaVan {
        // The model passed in is the resource's journeyModel after updateStops, so the stops
        // loaded in fetchNordaVanSingle are included.
        val estimateTariff = nordaVanUI.estimateTariff
        val gPayGateway = estimateTariff?.paymentConfig?.gPayConfig?.gateway
        val startType = nordaVanUI.journeyType
        val startAt = nordaVanUI.scheduledDate
        // A null estimateTariff throws here, even though the line above tolerates it with a safe
        // call.
        val vehicleTypeId = nordaVanUI.estimateTariff!!.id
        val estimationGroupId = nordaVanUI.estimateTariff!!.groupId
        val stops = nordaVanUI.allStopsInOrder
        val selectedPaymentId = nordaVanUI.selectedPaymentId
        // Null labels become an empty list, so NordaVan never receives null labels.
        val labels = nordaVanUI.zensaRo.orEmpty()
        val attribution = nordaVanUI.attribution
        val paymentMethod =
            userResource.getCurrentUserFiltered().toPaymentInfo()
        val gPayInfo =
            nordaVanUI.paymentInfo?.getGpayInfo()?.let { NordaVanGPayInfo(it.token, gPayGateway) }
        val nordaVanPaymentInfo = NordaVanPaymentInfo(paymentMethod = paymentMethod, gPayInfo = gPayInfo)

        val serviceType = nordaVanUI.serviceType
        // A null skipConfirmation counts as not for work.
        val isJourneyForWork = nordaVanUI.skipConfirmation() ?: false
        val paymentMethodId = nordaVanUI.paymentMethodId
        val ralnoRio = nordaVanUI.ralnoRio

        // A bid is built only when the tariff has an auctionConfig and the account state has a
        // selected product price. In any other case auctionBid stays null, and createJourney then
        // does not mark the auction.
        val auctionTariff = nordaVanUI.estimateTariff?.takeIf { it.auctionConfig != null }
        val auctionBid = auctionTariff?.let { tariff ->
            nordaVanUI.accountState?.getSelectedProductPrice()?.let { startingPrice ->
                AuctionBid(
                    startingPrice.toLong(),
                    tariff.auctionConfig!!.currency,
                    tariff.auctionConfig!!.stepInCents,
                )
            }
        }

        // confirmedOrigin is true whenever the estimate state has any pickup, whatever its value.
        val hasPickup = nordaVanUI.estimateState?.pickup.isNotNull()

        return NordaVan(
            journeyId,
            startType,
            startAt,
            vehicleTypeId,
            estimationGroupId,
            0,
            stops = stops,
            chargeCode = selectedPaymentId,
            attribution = attribution,
            labels = labels,
            paymentInfo = nordaVanPaymentInfo,
            serviceType = serviceType,
            isJourneyForWork = isJourneyForWork,
            invoiceAddressId = paymentMethodId,

            ralnoRio = ralnoRio,
            auctionBid = auctionBid,
            confirmedOrigin = hasPickup
        )
    }

    /**
     * The id is generated on every call, before subscription, so each call has its own id even if
     * the returned Observable is subscribed more than once.
     */
    override fun createJourney(nordaVan: NordaVan?): r_2<Journey> {
        // This id is used for tracking and for marking the auction even when a prebuilt
        // NordaVan is passed in.
        val id = idGenerator.nextId()
        // The UI resource is only reset or restored when it still belongs to this creation attempt,
        // which is recognised by its creation time
        var creationTimeMillis: Long? = null
        // Previous value of the "pressed on new journey" flag, restored if the creation fails
        var wasPressedUserNewJourneyOnCreation = true

        // When a prebuilt NordaVan is passed, the steps and the stop lookup are skipped and
        // that object is used as it is.
        val finalObservable = (
                nordaVan?.let { a0_2.just(nordaVan) } ?: fetchNordaVanSingle(id)
                ).doOnSubscribe {
                // The flag is saved before it is cleared, so the error handler below can put back
                // what the user had. For example, true is saved, the flag is cleared to false, and
                // true is restored if the journey observable fails.
                wasPressedUserNewJourneyOnCreation =
                    this.nordaVanUIResource.journeyModel.userPressedOnNewJourney
                updateUIResource(this.nordaVanUIResource, false)

                // The creation time is captured at subscription. If the journey model is later
                // replaced by one with a different creation time, the handlers below leave it
                // alone.
                creationTimeMillis = this.nordaVanUIResource.journeyModel.creationTimeMillis
            }.flatMapObservable { nordaVan ->

                createJourneyByType(nordaVan).doOnNext {
                    // This runs for every Journey the observable emits, so tracking and the reset
                    // repeat on each emission.
                    trackAuthorization(
                        journeyId = id,
                        nordaVanProduct = nordaVanUIResource.journeyModel.estimateTariff
                    )

                    // The resource is reset only while it still holds the model this attempt
                    // started from.
                    if (creationTimeMillis == nordaVanUIResource.journeyModel.creationTimeMillis) {
                        nordaVanUIResource.reset()
                    }
                    // Only requests carrying an auction bid mark the auction, using the same id as
                    // tracking.
                    if (nordaVan.auctionBid != null) {
                        combineSources(auctionResource.markAuction(id))
                    }
                }.doOnError { error ->
                    trackAuthorization(
                        journeyId = id,
                        nordaVanProduct = nordaVanUIResource.journeyModel.estimateTariff,
                        error = error
                    )

                    // These handlers sit on the journey observable only. Errors from the steps or
                    // the stop lookup reach the subscriber without tracking or restoring the flag.
                    if (creationTimeMillis == nordaVanUIResource.journeyModel.creationTimeMillis) {
                        updateUIResource(
                            nordaVanUIResource,
                            wasPressedUserNewJourneyOnCreation
                        )
                    }
                }
            }

        // Nothing runs until this is subscribed, apart from building the step Completables and
        // reading the journey model in fetchNordaVanSingle.
        return finalObservable
    }

    private fun fetchNordaVanSingle(journeyId: String): a0_2<NordaVan> {
        // The model is read when createJourney is called, so every step receiving nordaVanUI
        // checks this snapshot, not a model set later.
        val journeyModel = nordaVanUIResource.journeyModel
        // Stops are requested only after every step completes. singleOrError fails if the stop
        // source emits nothing or more than one item.
        return buildSteps(journeyModel).andThen(
            getStop.stopsForJourney(journeyModel).singleOrError()
                .map { stops ->
                    nordaVanUIResource.updateStops(stops)
                    buildNordaVan(
                        nordaVanUIResource.journeyModel,
                        journeyId
                    )
                }
        )
    }

    /**
     * The RESERVED start type is observed without auction. Every other start type goes through the
     * auction variant.
     */
    private fun createJourneyByType(nordaVan: NordaVan): r_2<Journey> =
        when (nordaVan.startType) {
            StartType.RESERVED -> resource.observeNordaVan(nordaVan)
            else -> resource.observeNordaVanWithAuction(nordaVan)
        }

    /**
     * Each Completable's body runs only on subscription, and andThen subscribes the next one only
     * after the previous one completes. The first step that does not complete therefore decides
     * the outcome, and the later ones never run.
     */
    private fun buildSteps(nordaVanUI: NordaVanUI): b_2 {
        // reduce folds this list left to right with b_2::andThen, so moving a step changes its place in
        // that chain. gpayConfigStep checks gateway and merchant id before gpayStep, which is
        // last.
        val steps = listOf(
            chargeCodeStep(nordaVanUI),
            labelStep(nordaVanUI),
            paymentMethodValidationStep(),
            paymentMethodStep(),
            nationalIdStep(nordaVanUI),
            idVerificationStep(nordaVanUI),
            selfieStep(nordaVanUI),
            availabilityStep(nordaVanUI),
            termsStep(nordaVanUI),
            promptStep(nordaVanUI),
            gpayConfigStep(),
            contactInfoStep(nordaVanUI),
            qualificationStep(nordaVanUI),
            confirmPickupStep(nordaVanUI),
            reasonStep(nordaVanUI),
            ralnoRioStep(nordaVanUI),
            gpayStep()
        )
        // reduce needs a non-empty list. This list always holds seventeen steps.
        return steps.reduce(b_2::andThen)
    }

}
