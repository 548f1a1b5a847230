package flavor;

import app.configuration2.ClientApp;

/**
 * What the build is: its flavor (alpha, beta, store), organization, environment and debug flag.
 * FlavorConfigImpl answers the base flags; the other questions are answered from them.
 */
public interface AppBuildResource {

    boolean isAlpha();

    boolean isDebug();

    boolean isEasy();

    boolean isTappsi();

    boolean isBeta();

    boolean isStaging();

    boolean isStore();

    boolean isProduction();

    ClientApp getOrganizationUrl();

    default ClientApp buildInfo() {
        return getOrganizationUrl();
    }

    default ClientApp appInfo() {
        return getOrganizationUrl();
    }

    /**
     * True when the build talks to a test environment, that is any environment but production.
     */
    default boolean getEnvironment() {
        return !isProduction();
    }

    default boolean isStagingBuild() {
        return isStaging();
    }

    default boolean isDebugBuild() {
        return isDebug();
    }

    default boolean isDebuggable() {
        return isDebug();
    }

    default boolean isBuildFlagSet() {
        return isDebug();
    }

    default boolean isLoggingEnabled() {
        return isDebug();
    }

    default boolean isBetaFlavor() {
        return isBeta();
    }

    /**
     * A release (non-debug) build, as handed out through a distribution channel.
     */
    default boolean isDistributedBuild() {
        return !isDebug();
    }

    default boolean isEasyTappsi() {
        return isEasy();
    }

    /**
     * Addresses keep their street numbers unless a flavor turns this off.
     */
    default boolean isAddressNumberEnabled() {
        return true;
    }

    /**
     * The build itself never forces an update.
     */
    default boolean isUpdateRequired() {
        return false;
    }
}
