/*
 * Carries the list of bound cards and can be written into a Parcel, so it can travel in a Bundle.
 * Each BankListBean writes its four strings in a fixed order and reads them back in that same
 * order. BankVo writes the whole list with writeList, which sends each card through its own
 * Parcelable code. It reads the list back using the bean's class loader.
 */
package com.dw.xlj.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bound bank cards. Parcelable so the card picker gets it in its arguments; write and
 * read order must match.
 */
public class BankVo implements Parcelable {

    /**
     * Null when built with the no-argument constructor; after unparceling it is never null, only
     * empty at worst, because readList with a negative size adds nothing.
     */
    private List<BankListBean> list;

    public List<BankListBean> getList() {
        return list;
    }

    public void setList(List<BankListBean> list) {
        this.list = list;
    }

    /**
     * One bound card: bind number, card number, bank phone and bank name, all kept as strings.
     */
    public static class BankListBean implements Parcelable {
        private String bank_card_bind_no;
        private String card_no;
        private String bank_phone;
        private String bank_name;

        public String getBank_card_bind_no() {
            return bank_card_bind_no;
        }

        public void setBank_card_bind_no(String bank_card_bind_no) {
            this.bank_card_bind_no = bank_card_bind_no;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getBank_phone() {
            return bank_phone;
        }

        public void setBank_phone(String bank_phone) {
            this.bank_phone = bank_phone;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public BankListBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; swapping two reads
         * without changing the writer would put, for example, the card number into bank_phone.
         */
        protected BankListBean(Parcel in) {
            this.bank_card_bind_no = in.readString();
            this.card_no = in.readString();
            this.bank_phone = in.readString();
            this.bank_name = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire order that the Parcel constructor reads back; null strings
            // come back as null.
            dest.writeString(this.bank_card_bind_no);
            dest.writeString(this.card_no);
            dest.writeString(this.bank_phone);
            dest.writeString(this.bank_name);
        }

        /**
         * Parcelable requires this public static CREATOR; readList uses it to rebuild each card.
         */
        public static final Creator<BankListBean> CREATOR = new Creator<BankListBean>() {
            @Override
            public BankListBean createFromParcel(Parcel source) {
                return new BankListBean(source);
            }

            @Override
            public BankListBean[] newArray(int size) {
                return new BankListBean[size];
            }
        };
    }

    public BankVo() {
    }

    protected BankVo(Parcel in) {
        // A fresh list is needed because readList fills an existing list instead of returning one.
        this.list = new ArrayList<BankListBean>();
        // The bean's class loader lets readList find BankListBean and its CREATOR for every
        // element.
        in.readList(this.list, BankListBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size and then each card; since the cards are Parcelable, each one goes
        // through BankListBean.writeToParcel.
        dest.writeList(this.list);
    }

    public static final Creator<BankVo> CREATOR = new Creator<BankVo>() {
        @Override
        public BankVo createFromParcel(Parcel source) {
            return new BankVo(source);
        }

        @Override
        public BankVo[] newArray(int size) {
            return new BankVo[size];
        }
    };
}
