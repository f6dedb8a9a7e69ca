package com.miratix.mira777.adapters;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// Click listener for market bottom sheet views; id selects the handler.
public final class MarketSheetClickListener implements View.OnClickListener {
    public final int id;
    public final BottomSheetDialog dialog;

    public MarketSheetClickListener(BottomSheetDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                MarketsAdapter.MarketViewHolder.dismissMainSheetB(dialog, view);
                break;
            case 1:
                MarketsAdapter.MarketViewHolder.dismissMainSheetA(dialog, view);
                break;
            case 2:
                MarketsAdapter.MarketViewHolder.dismissJackpotSheetB(dialog, view);
                break;
            case 3:
                MarketsAdapter.MarketViewHolder.dismissJackpotSheetA(dialog, view);
                break;
            case 4:
                MarketsAdapter.MarketViewHolder.dismissStarlineSheetB(dialog, view);
                break;
            default:
                MarketsAdapter.MarketViewHolder.dismissStarlineSheetA(dialog, view);
                break;
        }
    }
}
