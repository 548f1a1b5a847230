package routing

import android.net.Uri
import app.applink2.AppLinkRouter

/**
 * The app link router, as the journey and permission screens name it; AppLinkNavigator is the
 * implementation.
 */
interface AppRouter : AppLinkRouter {

    // Opens an app link from inside the app, keeping the back stack.
    fun open(uri: Uri) = routeInternally(uri)
}
