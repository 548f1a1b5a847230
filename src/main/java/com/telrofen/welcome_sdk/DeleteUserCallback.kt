package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

/**
 * This class used to handle delete user result
 *
 * @property listener DeleteUserListener?
 */
internal class DeleteUserCallback(private val listener: IncodeWelcome.DeleteUserListener?) : (ResponseSuccess) -> Unit {

    override fun invoke(response: ResponseSuccess) {
        listener?.run {
            if (response.isSuccess) {
                onSuccess()
            } else {
                onError(IncodeWelcome.DeleteUserError.SERVER_ERROR)
            }
        }
    }
}
