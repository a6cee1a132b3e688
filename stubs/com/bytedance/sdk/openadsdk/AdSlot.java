// Stand-in for the Pangle SDK's ad request; only the express view size is kept (it sizes the banner).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final float expressWidth, expressHeight;

    AdSlot(float expressWidth, float expressHeight) {
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
    }

    public static class Builder {
        private float width, height;

        /**
         * The code id is dropped here, while the Pangle SDK keeps it to select the slot.
         */
        public Builder setCodeId(String codeId) { return this; }

        public Builder setDownloadType(int type) { return this; }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            width = widthDp;
            height = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setAdCount(int count) { return this; }

        public AdSlot build() { return new AdSlot(width, height); }
    }
}
