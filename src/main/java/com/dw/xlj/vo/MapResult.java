/*
 * A generic wrapper that exposes one value of type T under the map property.
 */
package com.dw.xlj.vo;

public class MapResult<T> {
    private T map;

    public T getMap() {
        return map;
    }

    public void setMap(T map) {
        this.map = map;
    }
}
