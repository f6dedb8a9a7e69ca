/*
 * Lists chat categories in the picker dialog; tapping a row closes the dialog and starts
 * ChatActivity for that category. The list is raw-typed and each element is cast to
 * CategoryResponse.Category on bind, so it must hold only that type.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.models.CategoryResponse;

import java.util.List;

class FundsActivityCategoryAdapter extends RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    final FundsActivity activity;
    final List categories;
    final Dialog dialog;

    public FundsActivityCategoryAdapter(FundsActivity activity, List categories, Dialog dialog) {
        this.activity = activity;
        this.categories = categories;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_category, parent, false);
        return new FundsActivityCategoryHolder(this, v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryResponse.Category cat = (CategoryResponse.Category) categories.get(position);
        // The holder keeps no view references, so the title view is looked up on every bind.
        TextView tv = holder.itemView.findViewById(R.id.tvCategory);
        if (tv != null) tv.setText(cat.getName());
        // The listener captures this position's category, so rebinding a recycled row replaces it
        // with the new one.
        holder.itemView.setOnClickListener(v -> handleCategoryClick(dialog, cat, v));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The dialog is dismissed before the chat starts so the picker is not still open on return;
     * the id travels as a string and a null description as an empty one.
     */
    void handleCategoryClick(Dialog dialog, CategoryResponse.Category cat, View v) {
        dialog.dismiss();
        Intent chatActivityIntent = new Intent(activity, ChatActivity.class);
        chatActivityIntent.putExtra("extra_category", String.valueOf(cat.getId()));
        chatActivityIntent.putExtra("extra_title", cat.getName());
        chatActivityIntent.putExtra("category_description", cat.getDescription() != null ? cat.getDescription() : "");
        activity.startActivity(chatActivityIntent);
    }
}
