// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves: the
// start-up settings; only the init listener and the privacy controller change what it does.
package com.bytedance.sdk.dp;

import android.app.Application;

/**
 * Every Builder setting except initListener, and both LuckConfig setters, is ignored and returns
 * the same object, where the SDK applies them.
 */
public class DPSdkConfig {
    public enum ArticleDetailListTextStyle { FONT_NORMAL, FONT_XL }

    public interface InitListener {
        void onInitComplete(boolean isSuccess, String message);
    }

    public static class LuckConfig {
        public LuckConfig application(Application application) {
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            return this;
        }
    }

    InitListener initListener;
    IDPPrivacyController privacyController;

    public void setPrivacyController(IDPPrivacyController controller) {
        privacyController = controller;
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) { return this; }
        public Builder disableABTest(boolean disable) { return this; }
        public Builder newUser(boolean newUser) { return this; }
        public Builder aliveSeconds(int seconds) { return this; }
        public Builder needInitAppLog(boolean need) { return this; }
        public Builder fontStyle(ArticleDetailListTextStyle style) { return this; }
        public Builder luckConfig(LuckConfig luckConfig) { return this; }

        public Builder initListener(InitListener listener) {
            config.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
