// Stand-in for the social share SDK (not served by any registry): the share targets named by the callers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, QZONE, WEIXIN_CIRCLE
}
