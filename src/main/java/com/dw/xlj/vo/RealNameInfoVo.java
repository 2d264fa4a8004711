/*
 * Holds identity-card, image and personal details plus three lists of RadioVo, and shapes its
 * getters so callers never see null. String getters turn null into an empty string, number-like
 * fields are stored as strings but read back as Integer by parsing, and list getters substitute an
 * empty list. Setters store values untouched, so conversion happens only on read, each time a
 * getter is called.
 */
package com.dw.xlj.vo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RealNameInfoVo {
    private String cardCode;//身份证 住宿证号
    /**
     * Stored as a raw string while its getter returns an Integer, so the getter and setter types
     * differ for this field.
     */
    private String isVerified;//0 未认证 1 已认证
    private String cardName;
    private String id;
    private String humanFaceImg;// 手持正面照
    private String cardAntiImg;// 身份证反面照
    private String cardPositiveImg;// 身份证正面照

    private String userName;
    private String userCardNo;//身份证号码
    private String userEducation;//学历
    private String userMarriage;//婚姻状态
    private String userProvince;// 省
    private String userCity;//市
    private String userArea;//区
    private String userAddress;//详细地址
    private String lengthOfStay;//在此居住时长

    private List<RadioVo> umList;
    private List<RadioVo> lsList;
    private List<RadioVo> ueList;

    public String getCardCode() {
        return cardCode==null?"":cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardName() {
        return cardName==null?"":cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Null or empty yields 0; otherwise Integer.parseInt runs on each call, so "1" gives 1 while a
     * value such as "yes" or " 1" with a space throws NumberFormatException.
     */
    public Integer getIsVerified() {
        return TextUtils.isEmpty(isVerified)? 0 : Integer.parseInt(isVerified);
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHumanFaceImg() {
        return humanFaceImg==null?"":humanFaceImg;
    }

    public void setHumanFaceImg(String humanFaceImg) {
        this.humanFaceImg = humanFaceImg;
    }

    public String getCardAntiImg() {
        return cardAntiImg==null?"":cardAntiImg;
    }

    public void setCardAntiImg(String cardAntiImg) {
        this.cardAntiImg = cardAntiImg;
    }

    public String getCardPositiveImg() {
        return cardPositiveImg==null?"":cardPositiveImg;
    }

    public void setCardPositiveImg(String cardPositiveImg) {
        this.cardPositiveImg = cardPositiveImg;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCardNo() {
        return userCardNo==null?"":userCardNo;
    }

    public void setUserCardNo(String userCardNo) {
        this.userCardNo = userCardNo;
    }

    /**
     * Same parse rule as getIsVerified: null or "" reads as 0, so an unset value cannot be told
     * apart from one set to "0".
     */
    public Integer getUserEducation() {
        return TextUtils.isEmpty(userEducation)? 0 : Integer.parseInt(userEducation);
    }

    public void setUserEducation(String userEducation) {
        this.userEducation = userEducation;
    }

    public Integer getUserMarriage() {
        return TextUtils.isEmpty(userMarriage)? 0 : Integer.parseInt(userMarriage);
    }

    public void setUserMarriage(String userMarriage) {
        this.userMarriage = userMarriage;
    }

    /**
     * Province, city and area parse the same way; for example setUserCity("12") then getUserCity()
     * gives 12, while a value past Integer.MAX_VALUE throws NumberFormatException.
     */
    public Integer getUserProvince() {
        return TextUtils.isEmpty(userProvince)? 0 : Integer.parseInt(userProvince);
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public Integer getUserCity() {
        return TextUtils.isEmpty(userCity)? 0 : Integer.parseInt(userCity);
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public Integer getUserArea() {
        return TextUtils.isEmpty(userArea)? 0 : Integer.parseInt(userArea);
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getUserAddress() {
        return userAddress==null?"":userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * Parsed like the others, so a fractional value such as "1.5" throws NumberFormatException
     * rather than rounding.
     */
    public Integer getLengthOfStay() {
        return TextUtils.isEmpty(lengthOfStay)? 0 : Integer.parseInt(lengthOfStay);
    }

    public void setLengthOfStay(String lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }

    /**
     * When umList is null a new empty ArrayList is returned each time and never stored, so items
     * added to it are lost; call setUmList to attach a list.
     */
    public List<RadioVo> getUmList() {
        return umList==null? new ArrayList<RadioVo>() : umList;
    }

    public void setUmList(List<RadioVo> umList) {
        this.umList = umList;
    }

    /**
     * Same null handling as getUmList: the substitute list is not kept in lsList.
     */
    public List<RadioVo> getLsList() {
        return lsList==null? new ArrayList<RadioVo>() : lsList;
    }

    public void setLsList(List<RadioVo> lsList) {
        this.lsList = lsList;
    }

    public List<RadioVo> getUeList() {
        return ueList==null? new ArrayList<RadioVo>() : ueList;
    }

    public void setUeList(List<RadioVo> ueList) {
        this.ueList = ueList;
    }

}
