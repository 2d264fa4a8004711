/*
 * Holds the four strings that a share needs.
 */
package com.dw.xlj.vo;

/**
 * What the share sheet sends: link, title, text and thumbnail.
 */
public class ShareVo {

    /**
     * The address the share opens; the other three only describe it.
     */
    private String shareLinkUrl;
    private String shareTitle;
    private String shareContent;
    /**
     * An address of an image, not the image itself, so it still has to be loaded before it can be
     * attached.
     */
    private String shareImgUrl;

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }
}
