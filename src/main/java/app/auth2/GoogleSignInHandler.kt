/*
 * Runs a Google sign-in through an activity-result launcher and reports the outcome as an Either
 * of error or account on a single-value subject. execute() launches the sign-in intent and returns
 * the current subject at once. The activity-result callback later completes that subject, and it
 * only ever calls onSuccess, so every failure it handles arrives as a left value rather than as an
 * error signal. The subject is the only state shared between the launch and the callback.
 */
package app.auth2

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.authenticator2.StageMapProvider
import auth2.AuthError2
import auth2.SocialAccount
import com.cydaza.rider.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import either.Either
import logging3.loggerOf
import io.reactivex.subjects.SingleSubject as e_2
import io.reactivex.Single as a0_2

class GoogleSignInHandler(
    private val activity: ComponentActivity,
) : StageMapProvider {

    /**
     * Registration happens at construction because the activity-result API only accepts it before
     * the activity is started, so this handler must be created early in the activity's lifecycle.
     */
    private val signInLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onGoogleSignInResult,
    )

    private var resultSubject: e_2<Either<AuthError2, SocialAccount>> =
        e_2.create()

    /**
     * Requests the email and an ID token for the configured server client id. Signing out once,
     * when the client is first built, clears any account left from an earlier session.
     */
    private val signInClient: GoogleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(activity.getString(R.string.google_server_clientid))
            .build()
        GoogleSignIn.getClient(activity, gso).apply {
            signOut()
        }
    }

    override fun execute(): a0_2<Either<AuthError2, SocialAccount>> {
        // A subject that is already observed or holds a value is replaced by a fresh one.
        if (resultSubject.hasValue() || resultSubject.hasThrowable()) {
            resultSubject = e_2.create()
        }
        val signInIntent = signInClient.signInIntent
        signInLauncher.launch(signInIntent)
        return resultSubject
    }

    private fun onGoogleSignInResult(result: ActivityResult) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            // Throws ApiException when sign-in fails or is cancelled, and the catch below turns
            // that into a left value.
            val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
            loggerOf(this).debug(
                "GoogleSignIn: email=[${account.email}],account=[${account.account}]," +
                    "givenName=[${account.givenName}]," +
                    "familyName=[${account.familyName}]," +
                    "photoUrl=[${account.photoUrl}]",
            )
            // toCredentials needs both fields. If either is missing, the result is a rejected
            // email, which carries the email even when it is null.
            if (account.email == null || account.idToken == null) {
                loggerOf(this).error(
                    "GoogleSignIn: email or token null" +
                        " | email=[${account.email}]" +
                        " | idToken=[${if (account.idToken == null) "null" else "<hidden>"}]",
                )
                resultSubject.onSuccess(Either.left(AuthError2.EmailRejected(account.email)))
            } else {
                resultSubject.onSuccess(Either.right(account.toCredentials()))
            }

            // Signing out after each result means the next launch starts with no remembered
            // account. The failure path does not sign out.
            signInClient.signOut()
        } catch (e: ApiException) {
            loggerOf(this).error(e, "GoogleSignIn:failed code=[${e.statusCode}]")

            val errorToDeliver =
                if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    AuthError2.UserCanceled
                } else {
                    AuthError2.SocialProviderFailed(e.statusCode)
                }

            resultSubject.onSuccess(Either.left(errorToDeliver))
        }
    }

    /**
     * The non-null assertions rely on the check in the callback. A missing photo URL becomes the
     * text "null".
     */
    private fun GoogleSignInAccount.toCredentials(): SocialAccount = SocialAccount(
        email!!,
        idToken!!,
        givenName,
        familyName,
        photoUrl.toString(),
    )
}
