/*
 * Lists bank entries for choosing one. Each row shows the masked card number and the bank name
 * from a BankVo.BankListBean. The select icon appears only on the row whose position equals the
 * stored selection, which is a plain index that callers read and set.
 */
package com.dw.xlj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.xlj.R;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.vo.BankVo;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;

public class SelectBankAdapter extends BaseRecyclerAdapter {

    /**
     * -1 means nothing is selected, since no row position is negative.
     */
    private int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createBankHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBankItem((ViewHolder) holder, position);
    }

    public ViewHolder createBankHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.layout_sekect_bank, parent, false));
    }

    public void bindBankItem(ViewHolder holder, int position) {
        // The card number is masked with 4 and 4, as BankCardFragment does; the bank name is shown
        // as given.
        holder.mTvBankNo.setText(Utils.maskMiddle(((BankVo.BankListBean) currentItem).getCard_no(), 4, 4));
        holder.mTvBankStatus.setText(((BankVo.BankListBean) currentItem).getBank_name());
        // The icon is set both ways on every bind, because a recycled holder may still show it
        // from an earlier row.
        if (position == selectedPosition){
            holder.mIvSelect.setVisibility(View.VISIBLE);
        }else {

            holder.mIvSelect.setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index. Rows already on screen change only when they are bound again.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_status)
        TextView mTvBankStatus;
        @BindView(R.id.tv_bank_no)
        TextView mTvBankNo;
        @BindView(R.id.iv_select)
        ImageView  mIvSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
