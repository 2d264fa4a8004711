/*
 * Holds a list of banners and a list of borrow orders. Each getter returns a fresh empty list when
 * its field is null.
 */
package com.dw.xlj.vo;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoVo {

    private List<BannerVo> bannerList;
    private List<String> borrowOrderList;

    public List<BannerVo> getBannerList() {
        if (bannerList==null){
            // The new list is not stored, so anything added to it is lost; attach a list through
            // the setter instead.
            return new ArrayList<>();
        }
        return bannerList;
    }

    public void setBannerList(List<BannerVo> bannerList) {
        this.bannerList = bannerList;
    }

    public List<String> getBorrowOrderList() {
        if (borrowOrderList==null){
            return new ArrayList<>();
        }
        return borrowOrderList;
    }

    public void setBorrowOrderList(List<String> borrowOrderList) {
        this.borrowOrderList = borrowOrderList;
    }
}
