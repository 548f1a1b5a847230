package app.solnomex

/** Picks the club banner of the cancel-journey dialog; ClubBannerStateProviderImpl is the one used. */
interface ClubBannerStateProvider2 : ClubBannerStateProvider
