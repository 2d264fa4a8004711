// Stand-in for the carrier sign-in SDK (not served by any registry): title-bar look of the sign-in page.
package com.ralvetec.client.model;

public class TitleParams {
    private int titleColor;
    private int backgroundColor;
    private int rightNormalImgResId;
    private boolean immersedEnable;

    public static class Builder {
        private final TitleParams params = new TitleParams();

        public Builder titleColor(int color) {
            params.titleColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            params.backgroundColor = color;
            return this;
        }

        public Builder rightNormalImgResId(int resId) {
            params.rightNormalImgResId = resId;
            return this;
        }

        public Builder immersedEnable(boolean enable) {
            params.immersedEnable = enable;
            return this;
        }

        public TitleParams build() {
            return params;
        }
    }
}
