/*
 * Fetches a user from the public retrieval API by token and maps the response's model to
 * DomainUser; API errors reach subscribers unmapped.
 */
package app.user

import app.user3.UserTokenRepository
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Single

class UserRetrievalRepositoryImpl(private val definition: PublicUserRetrievalApiDefinition) : UserTokenRepository {
    override fun getUser(token: String): Single<DomainUser> {
        return definition.getUser(token)
            .map { response ->
                response.model.toDomainUser()
            }
    }
}
