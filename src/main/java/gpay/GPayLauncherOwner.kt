package gpay

import app.observer.FragmentObserver

/**
 * An activity that keeps the Google Pay launcher observer, so the journey screens it hosts can
 * reach it (see app.observer.ObserverComponent).
 */
interface GPayLauncherOwner {
    val gPayLauncherObserver: FragmentObserver
}
