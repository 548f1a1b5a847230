package glideinjection;

/**
 * Empty type, used only as the ignored argument of TrustOverrideGlideComponent.Builder's constructor.
 */
public final class BuilderAccessor {}
