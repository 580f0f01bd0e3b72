// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which no registry here serves: a
// banner request's size.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public final int width;
    public final int height;

    GMAdSlotBanner(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setBannerSize(int size) { return this; }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner(width, height);
        }
    }
}
