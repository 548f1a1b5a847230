package invitations

interface SavedPromoCodeDataSource {
    fun setPromoCode(promoCode: String)
    /**
     * Null when no promo code is saved.
     */
    fun getSavedPromoCode(): String?
}
