package invitations

interface SavedPromoCodeDataSource {
    fun setPromoCode(promoCode: String)
    /**
     * Non-null by signature; the value before any setPromoCode call is up to implementations.
     */
    fun getSavedPromoCode(): String
}
