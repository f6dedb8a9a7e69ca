/*
 * Lists the categories inside the category dialog as rows of the item_chat_category layout, each
 * showing a name. Each row gets a MultiTargetClickListener that carries the dialog, activity,
 * category and selector 0. openChatFromCategory closes the dialog and starts the chat screen with
 * the category id, name and description, sending an absent description as an empty string.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.models.CategoryResponse;

import java.util.List;

class ChatCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final List categories;
    final Dialog dialog;
    final Activity activity;

    public ChatCategoryAdapter(List categories, Dialog dialog, Activity activity) {
        this.categories = categories;
        this.dialog = dialog;
        this.activity = activity;
    }

    public static void openChatFromCategory(Dialog dialog, Activity activity, CategoryResponse.Category cat, View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ChatActivity.class);
        // The id is sent as a string; for example, id 7 becomes "7".
        intent.putExtra("extra_category", String.valueOf(cat.getId()));
        intent.putExtra("extra_title", cat.getName());
        intent.putExtra("category_description", cat.getDescription() != null ? cat.getDescription() : "");
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is raw, so each element is cast here, and an element that is not a Category
        // would throw ClassCastException.
        CategoryResponse.Category cat = (CategoryResponse.Category) this.categories.get(position);
        TextView tv = holder.itemView.findViewById(R.id.tvCategory);
        if (tv != null) tv.setText(cat.getName());
        // A new listener is set on every bind because recycled rows get rebound to other
        // positions.
        holder.itemView.setOnClickListener(new MultiTargetClickListener(this.dialog, this.activity, cat, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_category, parent, false);

        // An anonymous holder is enough because the row's TextView is looked up by id on each bind
        // rather than kept in the holder.
        return new RecyclerView.ViewHolder(v) {};
    }
}
