/*
 * Retrofit callback that also carries a list of integer ids.
 */
package app.auction

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

interface IdListCallback<T> : Callback<T> {

    val ids: List<Int>
    fun handleResponse(call: Call<T>, response: Response<T>)
}
