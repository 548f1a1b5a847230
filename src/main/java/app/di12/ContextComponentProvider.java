/*
 * Turns an Android Context into a PromoCodeStorage via
 * PromoCodeModule.provideInvitationPromoCodeDataSourceImpl, exposed only as a static method whose
 * result goes through Preconditions2.checkNotNull.
 */
package app.di12;

import android.content.Context;
import app.invitations.PromoCodeStorage;
import di.Factory;
import di.Preconditions2;

public abstract class ContextComponentProvider implements Factory<PromoCodeStorage> {
    public static PromoCodeStorage provide(PromoCodeModule promoCodeModule, Context savedPromoCodeDataSourceImpl) {
        return Preconditions2.checkNotNull(promoCodeModule.provideInvitationPromoCodeDataSourceImpl(savedPromoCodeDataSourceImpl));
    }
}
