package yaml;

/**
 * The output settings the events refer to: collection flow style and document version.
 */
public class DumperOptions {

    /**
     * Block style writes one entry per line, flow style writes [a, b] and {k: v}.
     */
    public enum FlowStyle {
        FLOW(Boolean.TRUE), BLOCK(Boolean.FALSE), AUTO(null);

        private final Boolean styleBoolean;

        FlowStyle(Boolean flowStyle) {
            styleBoolean = flowStyle;
        }

        @Override
        public String toString() {
            return "Flow style: '" + styleBoolean + "'";
        }
    }

    /**
     * The YAML version a document declares.
     */
    public enum Version {
        V1_0(new Integer[] {1, 0}), V1_1(new Integer[] {1, 1});

        private final Integer[] version;

        Version(Integer[] version) {
            this.version = version;
        }

        public int major() {
            return version[0];
        }

        public int minor() {
            return version[1];
        }

        public String getRepresentation() {
            return version[0] + "." + version[1];
        }

        @Override
        public String toString() {
            return "Version: " + getRepresentation();
        }
    }
}
