/*
 * Holds the whole borrowing home screen state in one object: banner and broadcast lists, the apply
 * button's text and status, two flag strings, a detail map for the fail state and the limit. The
 * flags are strings, so compare them with "1".equals(...), which also treats null as not set.
 */
package com.dw.xlj.vo;

import java.util.List;

/**
 * The borrowing home: banners, broadcast lines, the apply button and the credit limit state.
 * hasFailOrderStatus and delayStatus are "1" or "0".
 */
public class LendHomeVo {

    private List<BannerListBean> bannerList;
    private List<String> broadcastList;
    private String buttonStr;
    /**
     * A Java int field, so it stays 0 when never set; a missing status is therefore
     * indistinguishable from a real 0.
     */
    private int buttonStatus;
    private String hasFailOrderStatus;
    private String delayStatus;
    /**
     * May be null; check it before calling getNextLoanDay.
     */
    private FailMapBean failMap;
    /**
     * Whole number only; any fractional part would have to be dropped to fit this int.
     */
    private int limit;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<String> getBroadcastList() {
        return broadcastList;
    }

    public void setBroadcastList(List<String> broadcastList) {
        this.broadcastList = broadcastList;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public void setButtonStr(String buttonStr) {
        this.buttonStr = buttonStr;
    }

    public int getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(int buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public String getHasFailOrderStatus() {
        return hasFailOrderStatus;
    }

    public void setHasFailOrderStatus(String hasFailOrderStatus) {
        this.hasFailOrderStatus = hasFailOrderStatus;
    }

    public String getDelayStatus() {
        return delayStatus;
    }

    public void setDelayStatus(String delayStatus) {
        this.delayStatus = delayStatus;
    }

    public FailMapBean getFailMap() {
        return failMap;
    }

    public void setFailMap(FailMapBean failMap) {
        this.failMap = failMap;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Same three fields as BannerVo but a separate type, so one cannot be passed where the other
     * is expected without copying.
     */
    public static class BannerListBean {
        private String url;
        private String reurl;
        private String title;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getReurl() {
            return reurl;
        }

        public void setReurl(String reurl) {
            this.reurl = reurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class FailMapBean {
        /**
         * A count of days, kept as an int that defaults to 0.
         */
        private int nextLoanDay;

        public int getNextLoanDay() {
            return nextLoanDay;
        }

        public void setNextLoanDay(int nextLoanDay) {
            this.nextLoanDay = nextLoanDay;
        }
    }
}
