package com.valsavia.dtxiaoting;

import android.view.View;

/** A BaseViewHolder for the file lists; child views report clicks to the adapter. */
public class ItemHolder extends BaseViewHolder {

    public BaseItemAdapter adapter;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public ItemHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (adapter.onItemChildClickListener != null) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition());
            }
        });
        return this;
    }
}
