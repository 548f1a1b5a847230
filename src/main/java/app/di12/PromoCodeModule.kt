/*
 * Wires saved promo codes: a PromoCodeStorage on the context is exposed as
 * SavedPromoCodeDataSource, and the PromoCodeSource reader and PromoCodeWriter each wrap that data
 * source. None of the bindings is scoped, so each injection creates a new PromoCodeStorage.
 */
package app.di12

import android.content.Context
import app.invitations.PromoCodeStorage
import dagger.Module
import dagger.Provides
import invitations.PromoCodeSource
import invitations.PromoCodeWriter
import invitations.SavedPromoCodeDataSource
import invitations.SavedPromoCodeReader
import invitations.SavedPromoCodeWriter

@Module
class PromoCodeModule {

    @Provides
    fun provideInvitationPromoCodeRepository(
        invitationSavedPromoCodeDataSource: SavedPromoCodeDataSource
    ): PromoCodeSource {
        return SavedPromoCodeReader(invitationSavedPromoCodeDataSource)
    }

    @Provides
    fun provideInvitationPromoCodeDataSourceImpl(context: Context): PromoCodeStorage {
        return PromoCodeStorage(context)
    }

    @Provides
    fun bindInvitationPromoCodeDataSource(dataSource: PromoCodeStorage): SavedPromoCodeDataSource {
        return dataSource
    }

    @Provides
    fun provideSaveLocalPromoCodeUseCase(
        invitationSavedPromoCodeDataSource: SavedPromoCodeDataSource
    ): PromoCodeWriter {
        return SavedPromoCodeWriter(invitationSavedPromoCodeDataSource)
    }
}
