// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which no registry here serves: a
// splash request's size.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public final int width;
    public final int height;

    GMAdSlotSplash(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(width, height);
        }
    }
}
