/*
 * Holds a list of AppsInfoBean entries, each describing an app release with version strings, flags
 * and an update link. Getters return fields exactly as set, so the list and every string may be
 * null; flags such as isForceUpdate stay strings and are not turned into booleans here.
 */
package com.dw.xlj.vo;

import java.util.List;

public class VersionVo {
    /**
     * May be null or empty; callers choosing an entry must check both before indexing, since
     * get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private List<AppsInfoBean> appsInfo;

    public List<AppsInfoBean> getAppsInfo() {
        return appsInfo;
    }

    public void setAppsInfo(List<AppsInfoBean> appsInfo) {
        this.appsInfo = appsInfo;
    }

    public static class AppsInfoBean {
        private String updateMessage;
        private String appMarket;
        private String appName;
        private String examineVersion;
        /**
         * The only int field, so it reads 0 when never set, while every other field reads null.
         */
        private int id;
        /**
         * The three flag strings carry no parsing here; calling equals on a getter result throws
         * NullPointerException when the flag was never set.
         */
        private String isExamining;
        private String isForceUpdate;
        private String isRecommendUpdate;
        /**
         * Version values are plain strings, so compareTo orders them by character, not
         * numerically: "10" sorts before "9".
         */
        private String newReleasedVersion;
        private String olineMaxVersion;
        private String updateURL;

        public String getUpdateMessage() {
            return updateMessage;
        }

        public void setUpdateMessage(String updateMessage) {
            this.updateMessage = updateMessage;
        }

        public String getAppMarket() {
            return appMarket;
        }

        public void setAppMarket(String appMarket) {
            this.appMarket = appMarket;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getExamineVersion() {
            return examineVersion;
        }

        public void setExamineVersion(String examineVersion) {
            this.examineVersion = examineVersion;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsExamining() {
            return isExamining;
        }

        public void setIsExamining(String isExamining) {
            this.isExamining = isExamining;
        }

        public String getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(String isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public String getIsRecommendUpdate() {
            return isRecommendUpdate;
        }

        public void setIsRecommendUpdate(String isRecommendUpdate) {
            this.isRecommendUpdate = isRecommendUpdate;
        }

        public String getNewReleasedVersion() {
            return newReleasedVersion;
        }

        public void setNewReleasedVersion(String newReleasedVersion) {
            this.newReleasedVersion = newReleasedVersion;
        }

        public String getOlineMaxVersion() {
            return olineMaxVersion;
        }

        public void setOlineMaxVersion(String olineMaxVersion) {
            this.olineMaxVersion = olineMaxVersion;
        }

        public String getUpdateURL() {
            return updateURL;
        }

        public void setUpdateURL(String updateURL) {
            this.updateURL = updateURL;
        }
    }
}
