/*
 * Wraps one PopupAppBean that holds a single popup URL string; both getters return their fields as
 * stored, so either may be null until set.
 */
package com.dw.xlj.vo;

public class PopupAppVo {
    private PopupAppBean popupApp;

    public PopupAppBean getPopupApp() {
        return popupApp;
    }

    public void setPopupApp(PopupAppBean popupApp) {
        this.popupApp = popupApp;
    }

    public static class PopupAppBean {
        private String popupUrl;

        public String getPopupUrl() {
            return popupUrl;
        }

        public void setPopupUrl(String popupUrl) {
            this.popupUrl = popupUrl;
        }
    }
}
