/*
 * Forwards a click to a view holder's row action, with the id choosing the holder type to cast to.
 * Ids 0 and 1 re-fire the row's own click listener through callOnClick, and any other id calls the
 * transaction holder's entry point directly.
 */
package com.miratix.mira777.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Click listener shared by view holders; id 0 Bets item, 1 Game item, other Transactions item.
public final class ViewHolderClickListener implements View.OnClickListener {
    public final int id;
    public final RecyclerView.ViewHolder holder;

    public ViewHolderClickListener(RecyclerView.ViewHolder holder, int id) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The holder type must match the id, or the cast throws when the view is clicked.
        // callOnClick does nothing if the row has no listener.
        switch (id) {
            case 0:
                ((BetsAdapter.BetViewHolder)holder).itemView.callOnClick();
                break;
            case 1:
                ((GameAdapter.GameViewHolder)holder).itemView.callOnClick();
                break;
            default:
                TransactionsAdapter.TransactionViewHolder.handleClick((TransactionsAdapter.TransactionViewHolder)holder, view);
                break;
        }
    }
}
