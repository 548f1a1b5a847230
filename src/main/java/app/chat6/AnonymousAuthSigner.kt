package app.chat6

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class AnonymousAuthSigner(private val auth: FirebaseAuth) {

    /**
     * run is called at most once. If anonymous sign-in fails, it is never called.
     */
    fun ensureSignedIn(run: (FirebaseUser) -> Unit) {
        val user = auth.currentUser

        if (user != null) {
            run(user)
            return
        }

        // No user yet: sign in anonymously and hand over the new user on success
        auth.signInAnonymously().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.user?.let(run)
            }
        }
    }
}
