// Stand-in for the carrier sign-in SDK (not served by any registry): what a sign-in task is started with.
package com.ralvetec.client.model;

public class MxParam {
    private String userId;
    private String apiKey;
    private String themeColor;
    private String cacheDisable;
    private boolean quitDisable;
    private TitleParams titleParams;
    private String taskType;
    private MxLoginCustom loginCustom;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setCacheDisable(String cacheDisable) {
        this.cacheDisable = cacheDisable;
    }

    public void setQuitDisable(boolean quitDisable) {
        this.quitDisable = quitDisable;
    }

    public void setTitleParams(TitleParams titleParams) {
        this.titleParams = titleParams;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setLoginCustom(MxLoginCustom loginCustom) {
        this.loginCustom = loginCustom;
    }
}
