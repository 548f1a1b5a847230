/*
 * Provides a per-user work-profile status store and the read and write use cases built on it, both
 * taking the one ActiveStatusApi binding.
 */
package app.di.modules3

import android.content.Context
import android.util.Base64
import com.cydaza.rider.domain.user.DomainUser
import dagger.Module
import dagger.Provides
import dagger.Reusable
import userprofile.ActiveStatusApi
import userprofile.ActiveStatusWriter
import userprofile.ActiveStatusUseCase
import userprofile.GetActiveStatusUseCase
import userprofile.ActiveStatusWriterImpl
import workprofile2.ActiveStatusStore

@Module
class WorkProfileModule {

    @Reusable
    @Provides
    fun provideWorkProfileApi(context: Context, user: DomainUser): ActiveStatusApi {
        // Despite the name, this is the Base64 encoding of the user id's UTF-8 bytes, so distinct
        // ids give distinct file names, and NO_WRAP keeps it on one line. For id "ab", bytes 0x61
        // 0x62 encode to "YWI=", giving "app_work_profileYWI=".
        val fileNameHash = Base64.encodeToString(user.id.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val fileName = "app_work_profile$fileNameHash"

        return ActiveStatusStore(context, fileName)
    }

    @Provides
    fun provideIsWorkProfileActiveUseCase(api: ActiveStatusApi): ActiveStatusUseCase =
        GetActiveStatusUseCase(api)

    @Provides
    fun provideUpdateWorkProfileStatusUseCase(api: ActiveStatusApi): ActiveStatusWriter =
        ActiveStatusWriterImpl(api)

    companion object
}
