// Stand-in for UMP's ConsentRequestParameters and its Builder.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final Object debugSettings;

    public ConsentRequestParameters(Builder builder) {
        this.debugSettings = builder.consentDebugSettings;
    }

    public static final class Builder {
        private Object consentDebugSettings;

        /**
         * Ignores its argument; the UMP builder takes none.
         */
        public Builder(int unused) {
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            this.consentDebugSettings = consentDebugSettings;
            return this;
        }
    }
}
