// Stand-in for the carrier sign-in SDK (not served by any registry): prefilled sign-in fields.
package com.ralvetec.client.model;

import java.util.Map;

public class MxLoginCustom {
    private String editable;
    private Map<String, Object> loginParams;

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public void setLoginParams(Map<String, Object> loginParams) {
        this.loginParams = loginParams;
    }
}
