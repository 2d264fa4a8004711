// Stand-in for the carrier sign-in SDK (not served by any registry): what a sign-in task is started with; only the task type and the sign-in fields are read, as no sign-in page opens.
package com.ralvetec.client.model;

public class MxParam {
    private String taskType;
    private MxLoginCustom loginCustom;

    public void setUserId(String userId) {
    }

    public void setApiKey(String apiKey) {
    }

    public void setThemeColor(String themeColor) {
    }

    public void setCacheDisable(String cacheDisable) {
    }

    public void setQuitDisable(boolean quitDisable) {
    }

    public void setTitleParams(TitleParams titleParams) {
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

    public MxLoginCustom getLoginCustom() {
        return loginCustom;
    }
}
