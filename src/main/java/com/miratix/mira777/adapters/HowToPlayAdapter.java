/*
 * Shows a list of How to Play entries, each as an item_how_to_play row with a title and a content
 * text. The RecyclerView creates rows through onCreateViewHolder, whose holder finds both text
 * views once, and fills them for each position in onBindViewHolder. The list is fixed at
 * construction, with no method to replace it.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.AppResources;
import com.miratix.mira777.models.HowToPlay;

import java.util.List;

/**
 * Adapter for How to Play items
 */
public class HowToPlayAdapter extends RecyclerView.Adapter<HowToPlayAdapter.HowToPlayViewHolder> {

    private Context context;
    /**
     * Must be non-null, since getItemCount calls size on it directly and it cannot be replaced
     * after construction.
     */
    private List<HowToPlay> howToPlayList;

    public HowToPlayAdapter(Context context, List<HowToPlay> howToPlayList) {
        this.context = context;
        this.howToPlayList = howToPlayList;
    }

    @NonNull
    @Override
    public HowToPlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.layout.item_how_to_play, parent, false);
        return new HowToPlayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HowToPlayViewHolder holder, int position) {
        HowToPlay howToPlay = howToPlayList.get(position);

        holder.titleTextView.setText(howToPlay.getTitle());
        holder.contentTextView.setText(howToPlay.getContent());
    }

    @Override
    public int getItemCount() {
        return howToPlayList.size();
    }

    /**
     * ViewHolder for How to Play items
     */
    public static class HowToPlayViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cached per holder, so rebinding a recycled row only calls setText.
         */
        TextView titleTextView, contentTextView;

        public HowToPlayViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(AppResources.id.tv_title);
            contentTextView = itemView.findViewById(AppResources.id.tv_content);
        }
    }
}
