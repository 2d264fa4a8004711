/*
 * Wraps a single MyRelationVo under the item property and returns it as stored.
 */
package com.dw.xlj.vo;

public class GetRelationVo {

    private MyRelationVo item;

    public MyRelationVo getItem() {
        return item;
    }

    public void setItem(MyRelationVo item) {
        this.item = item;
    }
}
