package appdistribution

/** AppDistributionModule under the name the screens importing it from here use. */
typealias AppDistributionModule = com.cydaza.rider.appdistribution.AppDistributionModule
