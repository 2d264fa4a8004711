// Stand-in for the carrier sign-in SDK (not served by any registry): prefilled sign-in fields; the phone names the task, as no sign-in page opens.
package com.ralvetec.client.model;

import java.util.Map;

public class MxLoginCustom {
    private Map<String, Object> loginParams;

    public void setEditable(String editable) {
    }

    public void setLoginParams(Map<String, Object> loginParams) {
        this.loginParams = loginParams;
    }

    public Map<String, Object> getLoginParams() {
        return loginParams;
    }
}
