/*
 * Static-only helper that passes a PromoCodeStorage to
 * PromoCodeModule.bindInvitationPromoCodeDataSource and returns the resulting
 * SavedPromoCodeDataSource after Preconditions2.checkNotNull.
 */
package app.di12;

import app.invitations.PromoCodeStorage;
import di.Factory;
import di.Preconditions2;
import invitations.SavedPromoCodeDataSource;

public abstract class ScopeProvider implements Factory<SavedPromoCodeDataSource> {
    public static SavedPromoCodeDataSource provide(PromoCodeModule promoCodeModule, PromoCodeStorage promoCodeStorage) {
        return Preconditions2.checkNotNull(promoCodeModule.bindInvitationPromoCodeDataSource(promoCodeStorage));
    }
}
