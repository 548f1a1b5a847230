package ads

/** AdsModule under the name the screens importing it from here use. */
typealias AdsModule = com.cydaza.rider.injector.application.AdsModule
