/*
 * Carries the home screen's commodity payload: a flat hot list, plus top and per-type lists
 * grouped under string keys. The typeName map gives display titles for those same keys. It
 * implements Serializable so that a Bundle can carry it and its maps.
 */
package com.dw.xlj.ui.home.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HomeCommodityVo implements Serializable {

    private List<commodityBean> hotList;
    /**
     * Keyed like typeName; HomeFragment reads the lists under the first two typeName keys to fill
     * its two top panels.
     */
    private Map<String,List<commodityBean>> topList;
    private Map<String,List<commodityBean>> typeList;
    /**
     * Maps each type key to its display title; HomeFragment takes the key order for its panels
     * from this map.
     */
    private Map<String,String> typeName;


    public List<commodityBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<commodityBean> hotList) {
        this.hotList = hotList;
    }

    public Map<String, List<commodityBean>> getTypeList() {
        return typeList;
    }

    public void setTypeList(Map<String, List<commodityBean>> typeList) {
        this.typeList = typeList;
    }

    public Map<String, String> getTypeName() {
        return typeName;
    }

    public void setTypeName(Map<String, String> typeName) {
        this.typeName = typeName;
    }

    public Map<String, List<commodityBean>> getTopList() {
        return topList;
    }

    public void setTopList(Map<String, List<commodityBean>> topList) {
        this.topList = topList;
    }
}
