/*
 * Wraps PromoCodeModule.provideInvitationPromoCodeRepository, turning a SavedPromoCodeDataSource
 * into a PromoCodeSource; the class is abstract and callers use its static provide directly.
 */
package app.di12;

import di.Factory;
import di.Preconditions2;
import invitations.PromoCodeSource;
import invitations.SavedPromoCodeDataSource;

public abstract class ChainedUseCaseProvider implements Factory<PromoCodeSource> {
    public static PromoCodeSource provide(PromoCodeModule promoCodeModule, SavedPromoCodeDataSource dataSource) {
        return Preconditions2.checkNotNull(promoCodeModule.provideInvitationPromoCodeRepository(dataSource));
    }
}
