/*
 * Static-only helper that hands a SavedPromoCodeDataSource to
 * PromoCodeModule.provideSaveLocalPromoCodeUseCase and returns the PromoCodeWriter the module
 * gives back, after Preconditions2.checkNotNull.
 */
package app.di12;

import di.Factory;
import di.Preconditions2;
import invitations.PromoCodeWriter;
import invitations.SavedPromoCodeDataSource;

public abstract class SessionScopeProvider implements Factory<PromoCodeWriter> {

    public static PromoCodeWriter provide(PromoCodeModule promoCodeModule, SavedPromoCodeDataSource savedPromoCodeDataSource) {
        return Preconditions2.checkNotNull(promoCodeModule.provideSaveLocalPromoCodeUseCase(savedPromoCodeDataSource));
    }
}
