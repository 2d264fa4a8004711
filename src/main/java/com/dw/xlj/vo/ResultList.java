/*
 * Generic wrapper whose list holds one page of items of type T; the list is null until set.
 */
package com.dw.xlj.vo;

import java.util.List;

/**
 * One page of a list result.
 */
public class ResultList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
