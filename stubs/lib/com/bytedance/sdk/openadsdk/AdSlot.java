// Stand-in for the ad SDK's ad slot: the slot id and the size the placeholder takes, in dp.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    float width;
    float height;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        /** The size of image ads; the placeholders are no images. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
