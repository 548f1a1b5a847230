/*
 * Exposes layout view ids as static Java fields so that Kotlin and Java code can reach R.id values
 * through one object. Each field copies its matching R.id constant when the object is first
 * loaded. The Id property returns the object itself, so code written as ViewIds.Id.x reads the
 * same fields as ViewIds.x.
 */
package com.cydaza.rider

/**
 * The view ids (R.id) that the Kotlin views look up by name.
 */
object ViewIds {
    @JvmField val actionButton = R.id.actionButton
    @JvmField val addPaymentMethodView = R.id.addPaymentMethodView
    @JvmField val assetCostView = R.id.assetCostView
    @JvmField val assetId = R.id.assetId
    @JvmField val assetImage = R.id.assetImage
    @JvmField val assetRange = R.id.assetRange
    @JvmField val batteryLevel = R.id.batteryLevel
    @JvmField val breakdownContainer = R.id.breakdownContainer
    @JvmField val breakdownErrorView = R.id.breakdownErrorView
    @JvmField val cameraPlaceholder = R.id.cameraPlaceholder
    @JvmField val cameraPlaceholderImage = R.id.cameraPlaceholderImage
    @JvmField val cameraPlaceholderText = R.id.cameraPlaceholderText
    @JvmField val cancelButton = R.id.cancelButton
    @JvmField val collapsingLayout = R.id.collapsingLayout
    @JvmField val continueButton = R.id.continueButton
    @JvmField val deliveryAnnouncementContinueButton = R.id.deliveryAnnouncementContinueButton
    @JvmField val detailView = R.id.detailView
    @JvmField val distance = R.id.distance
    @JvmField val documentBackSideButtonIcon = R.id.documentBackSideButtonIcon
    @JvmField val documentBackSideImage = R.id.documentBackSideImage
    @JvmField val documentBackSideLoadingIcon = R.id.documentBackSideLoadingIcon
    @JvmField val documentFrontSideButtonIcon = R.id.documentFrontSideButtonIcon
    @JvmField val documentFrontSideImage = R.id.documentFrontSideImage
    @JvmField val documentFrontSideLoadingIcon = R.id.documentFrontSideLoadingIcon
    @JvmField val explanationContainer = R.id.explanationContainer
    @JvmField val explanationDescription = R.id.explanationDescription
    @JvmField val explanationIcon = R.id.explanationIcon
    @JvmField val explanationTitle = R.id.explanationTitle
    /**
     * Generic names such as icon, image and title are single ids shared by every layout that
     * declares them. The view a lookup finds therefore depends on which hierarchy is searched.
     */
    @JvmField val icon = R.id.icon
    @JvmField val image = R.id.image
    @JvmField val invitesWebview = R.id.invitesWebview
    @JvmField val loader = R.id.loader
    @JvmField val mainToolbar = R.id.mainToolbar
    @JvmField val movoIcon = R.id.movoIcon
    @JvmField val paymentMethodIcon = R.id.paymentMethodIcon
    @JvmField val paymentMethodNotSelectedView = R.id.paymentMethodNotSelectedView
    @JvmField val paymentMethodSelectedView = R.id.paymentMethodSelectedView
    @JvmField val paymentMethodText = R.id.paymentMethodText
    @JvmField val previewOverlay = R.id.previewOverlay
    @JvmField val recognizerRunnerView = R.id.recognizerRunnerView
    @JvmField val reason = R.id.reason
    @JvmField val recyclerView = R.id.recyclerView
    @JvmField val recyclerview = R.id.recyclerview
    @JvmField val reservationTime = R.id.reservationTime
    @JvmField val reserveButton = R.id.reserveButton
    /**
     * This is an id for a view that a layout labels rootView. It is not the root view held by a
     * binding class.
     */
    @JvmField val rootView = R.id.rootView
    @JvmField val scanButton = R.id.scanButton
    @JvmField val startButton = R.id.startButton
    @JvmField val startView = R.id.startView
    @JvmField val title = R.id.title
    @JvmField val toolbarView = R.id.toolbarView
    @JvmField val verifyButton = R.id.verifyButton
    @JvmField val warningSubtitle = R.id.warningSubtitle
    @JvmField val warningTitle = R.id.warningTitle

    /** These ids, under the name the delivery screens import them by (`ViewIds.Id`). */
    val Id: ViewIds get() = this
}
