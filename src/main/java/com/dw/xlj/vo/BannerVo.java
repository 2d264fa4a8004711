/*
 * Plain holder for one banner's image address, tap target and title; all three are strings that
 * may be null when the reply leaves them out.
 */
package com.dw.xlj.vo;

/**
 * One home banner: image url, target page reurl (may be empty) and its title.
 */
public class BannerVo {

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
