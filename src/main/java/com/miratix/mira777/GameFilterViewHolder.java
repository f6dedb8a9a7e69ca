/*
 * Holds one checkbox row for GameFilterAdapter and keeps a reference to the adapter that created
 * it.
 */
package com.miratix.mira777;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class GameFilterViewHolder extends RecyclerView.ViewHolder {

        final GameFilterAdapter owner;

        public GameFilterViewHolder(GameFilterAdapter adapter, View itemView) {
            super(itemView);
            owner = adapter;
        }
}
