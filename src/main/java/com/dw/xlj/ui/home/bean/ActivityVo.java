/*
 * Pairs a numeric activity id with its display title; the constructor sets both, and either can be
 * replaced later through its setter.
 */
package com.dw.xlj.ui.home.bean;

public class ActivityVo {

    private int activityId;
    private String title;

    public ActivityVo(int activityId,String title){
        this.activityId = activityId;
        this.title = title;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
