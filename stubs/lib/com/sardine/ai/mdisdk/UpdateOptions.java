// Stand-in for Sardine's device-intelligence SDK (see MobileIntelligence): a change of the flow.
package com.sardine.ai.mdisdk;

public final class UpdateOptions {

    public final String flow;

    private UpdateOptions(Builder builder) {
        flow = builder.flow;
    }

    public static final class Builder {
        private String flow;

        public Builder setFlow(String flow) {
            this.flow = flow;
            return this;
        }

        public UpdateOptions build() {
            return new UpdateOptions(this);
        }
    }
}
