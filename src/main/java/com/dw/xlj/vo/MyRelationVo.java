package com.dw.xlj.vo;

/**
 * The stored emergency contacts item of GetRelationVo; nothing reads a member of it yet.
 */
public class MyRelationVo {
}
