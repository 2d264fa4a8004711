/*
 * Plain data holder for one commodity: id, name, cover image, market price and daily rent, with
 * getters and setters and no logic. Prices are kept as strings and are shown exactly as received,
 * with no number formatting.
 */
package com.dw.xlj.ui.home.bean;

import java.io.Serializable;

/**
 * One commodity of the home lists. Serializable because the lists travel in Intent extras.
 */
public class commodityBean implements Serializable {

    /**
     * Stored as an int; OrderDetailActivity matches it against a string extra by comparing text.
     */
    private int id;
    private String commodityName;
    private String coverImage;
    private String marketPrice;
    private String dailyRents;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getDailyRents() {
        return dailyRents;
    }

    public void setDailyRents(String dailyRents) {
        this.dailyRents = dailyRents;
    }
}
