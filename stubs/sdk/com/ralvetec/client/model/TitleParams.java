// Stand-in for the carrier sign-in SDK (not served by any registry): title-bar look of the sign-in page, unused as no sign-in page opens.
package com.ralvetec.client.model;

public class TitleParams {
    public static class Builder {
        public Builder titleColor(int color) {
            return this;
        }

        public Builder backgroundColor(int color) {
            return this;
        }

        public Builder rightNormalImgResId(int resId) {
            return this;
        }

        public Builder immersedEnable(boolean enable) {
            return this;
        }

        public TitleParams build() {
            return new TitleParams();
        }
    }
}
