/*
 * Holds a consent screen's title and body as an immutable module registered under
 * Modules.USER_CONSENT. The Builder collects both values and passes them to the constructor.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Shows a consent text the user has to accept.
 */
@Keep
public class UserConsent extends BaseModule {
    private final String title;
    private final String content;

    public UserConsent(String title, String content) {
        super(Modules.USER_CONSENT);
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Keep
    public static class Builder {
        /**
         * Both start null, and build() passes them through unchecked, so a consent built without
         * setters carries a null title and content.
         */
        private String title = null;
        private String content = null;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public UserConsent build() {
            return new UserConsent(title, content);
        }
    }
}
