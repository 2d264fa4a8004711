package com.dw.xlj.vo;

/**
 * Variable of the order detail activity layout; its binding reads no member of it.
 */
public class OrderBeforeVo {
}
