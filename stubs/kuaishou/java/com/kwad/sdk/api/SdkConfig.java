// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: its start-up
// settings.
package com.kwad.sdk.api;

/**
 * Keeps only the init callback; the real config also carries the app ID and the other settings.
 */
public class SdkConfig {
    final KsInitCallback callback;

    SdkConfig(KsInitCallback callback) {
        this.callback = callback;
    }

    public static class Builder {
        private KsInitCallback callback;

        public Builder appId(String appId) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder showNotification(boolean show) { return this; }
        public Builder debug(boolean debug) { return this; }

        public Builder setInitCallback(KsInitCallback callback) {
            this.callback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(callback);
        }
    }
}
