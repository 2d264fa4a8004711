/*
 * A Parcelable model for a list of popup entries, nested three levels deep. HomeActvityVo holds
 * one PopupAppListBean, which holds a list of ListBean items, each with an id, a URL and an image.
 * At every level writeToParcel writes the fields and the Parcel constructor reads them back in the
 * same order. Each level also exposes a CREATOR that Android uses to rebuild it, so the whole
 * object can be put into an Intent or Bundle.
 */
package com.dw.xlj.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeActvityVo implements Parcelable {


    private PopupAppListBean popupAppList;

    public PopupAppListBean getPopupAppList() {
        return popupAppList;
    }

    public void setPopupAppList(PopupAppListBean popupAppList) {
        this.popupAppList = popupAppList;
    }

    public static class PopupAppListBean implements Parcelable {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Parcelable {

                /**
                 * Android finds this static CREATOR field by name and uses it to rebuild ListBean
                 * objects and arrays from a Parcel.
                 */
                public static final Creator<PopupAppListBean.ListBean> CREATOR = new Creator<PopupAppListBean.ListBean>() {
                    @Override
                    public PopupAppListBean.ListBean createFromParcel(Parcel in) {
                        return new PopupAppListBean.ListBean(in);
                    }

                    @Override
                    public PopupAppListBean.ListBean[] newArray(int size) {
                        return new PopupAppListBean.ListBean[size];
                    }
                };

                private int id;
                private String popupUrl;

                private String popupImage;

                public String getPopupImage() {
                    return popupImage;
                }

                public void setPopupImage(String popupImage) {
                    this.popupImage = popupImage;
                }
                public String getPopupUrl() {
                    return popupUrl;
                }

                public void setPopupUrl(String popupUrl) {
                    this.popupUrl = popupUrl;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }



                public ListBean() {
                }


                @Override
                public int describeContents() {
                    // Returning 0 means the parcel holds no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                    // The write order (id, popupUrl, popupImage) must match the reads in
                    // ListBean(Parcel). Swapping two writes would put the URL into the image
                    // field.
                    dest.writeInt(this.id);
                    dest.writeString(this.popupUrl);
                    dest.writeString(this.popupImage);
                }

                protected ListBean(Parcel in) {
                    this.id = in.readInt();
                    this.popupUrl = in.readString();
                    this.popupImage = in.readString();
                }


            }
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeList stores each element through its own writeToParcel, because ListBean is
                // Parcelable.
                dest.writeList(this.list);
            }

            public PopupAppListBean() {
            }

            protected PopupAppListBean(Parcel in) {
                // The list is always created here, so a null list written by writeList comes back
                // as an empty list.
                this.list = new ArrayList<ListBean>();
                // ListBean's class loader lets the reader find the ListBean class for each
                // element.
                in.readList(this.list, ListBean.class.getClassLoader());
            }

            public static final Creator<PopupAppListBean> CREATOR = new Creator<PopupAppListBean>() {
                @Override
                public PopupAppListBean createFromParcel(Parcel source) {
                    return new PopupAppListBean(source);
                }

                @Override
                public PopupAppListBean[] newArray(int size) {
                    return new PopupAppListBean[size];
                }
            };
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name ahead of the fields and also handles a null
        // popupAppList.
        dest.writeParcelable(this.popupAppList, flags);
    }

    public HomeActvityVo() {
    }

    protected HomeActvityVo(Parcel in) {
        // The class loader lets readParcelable locate PopupAppListBean, whose CREATOR then builds
        // the object.
        this.popupAppList = in.readParcelable(PopupAppListBean.class.getClassLoader());
    }

    public static final Creator<HomeActvityVo> CREATOR = new Creator<HomeActvityVo>() {
        @Override
        public HomeActvityVo createFromParcel(Parcel source) {
            return new HomeActvityVo(source);
        }

        @Override
        public HomeActvityVo[] newArray(int size) {
            return new HomeActvityVo[size];
        }
    };
}
