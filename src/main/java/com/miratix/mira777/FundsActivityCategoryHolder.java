/*
 * Bare view holder that only records its adapter; the adapter finds child views on each bind
 * itself.
 */
package com.miratix.mira777;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FundsActivityCategoryHolder extends RecyclerView.ViewHolder {
    final FundsActivityCategoryAdapter adapter;

    public FundsActivityCategoryHolder(FundsActivityCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
