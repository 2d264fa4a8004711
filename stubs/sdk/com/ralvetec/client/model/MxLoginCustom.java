// Stand-in for the carrier sign-in SDK (not served by any registry): prefilled sign-in fields, unused as no sign-in page opens.
package com.ralvetec.client.model;

import java.util.Map;

public class MxLoginCustom {
    public void setEditable(String editable) {
    }

    public void setLoginParams(Map<String, Object> loginParams) {
    }
}
