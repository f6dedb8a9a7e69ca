/*
 * Routes a click either to the bet list's delete handler or to the video opener. The adapter and
 * item are stored untyped and cast according to the id, so the caller must pair each id with a
 * matching adapter and item.
 */
package com.miratix.mira777.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.models.Video;

// Click listener shared by adapters; id 0 dispatches to BetListAdapter, any other id to VideoAdapter.
public final class BetVideoClickListener implements View.OnClickListener {
    public final int id;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public BetVideoClickListener(RecyclerView.Adapter adapter, Object item, int id) {
        this.id = id;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // A mismatched id and adapter or item type throws ClassCastException when the view is
        // clicked, not when the listener is built.
        switch (id) {
            case 0:
                ((BetListAdapter)adapter).onDeleteButtonClicked((BetListAdapter.ViewHolder)item, view);
                break;
            default:
                VideoAdapter.openVideo((VideoAdapter)adapter, (Video)item, view);
                break;
        }
    }
}
