/*
 * Inflates item_deposit_history, finds its text views and fills them from DepositItem, with
 * fallbacks for missing fields. Status text picks a color and one of four icons, all tinted once
 * in the constructor with WithdrawalHistoryAdapter.buildIcon and shared by every row.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.AppResources;
import com.miratix.mira777.TextHelpers;
import com.miratix.mira777.models.DepositHistoryResponse;

import java.util.List;

/**
 * Lists deposit requests with amount, order id, date, mode and a colored status with an icon.
 */
public class DepositHistoryAdapter extends RecyclerView.Adapter<DepositHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not final: replaceItems swaps in a new list, and a null list counts as zero rows.
     */
    private List<DepositHistoryResponse.DepositItem> items;

    // Pre-built tinted icons (created once, reused every bind)
    private final Drawable iconSuccess, iconPending, iconFailed, iconGrey;

    public DepositHistoryAdapter(Context context, List<DepositHistoryResponse.DepositItem> items) {
        this.context = context;
        this.items   = items;

        // 18 dp in pixels, rounded: at density 2.0 that is 36 px, at 1.5 it is 27 px.
        int iconSize = Math.round(18 * context.getResources().getDisplayMetrics().density);
        iconSuccess  = WithdrawalHistoryAdapter.buildIcon(context, AppResources.drawable.ic_check_circle, "#4CAF50", iconSize);
        iconPending  = WithdrawalHistoryAdapter.buildIcon(context, AppResources.drawable.ic_pending,      "#FF9800", iconSize);
        iconFailed   = WithdrawalHistoryAdapter.buildIcon(context, AppResources.drawable.ic_cancel,       "#F44336", iconSize);
        iconGrey     = WithdrawalHistoryAdapter.buildIcon(context, AppResources.drawable.ic_cancel,       "#757575", iconSize);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(AppResources.layout.item_deposit_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DepositHistoryResponse.DepositItem item = items.get(position);

        // ── Amount ────────────────────────────────────────────
        if (holder.tvAmount != null) {
            TextHelpers.setPrefixedText("₹", WithdrawalHistoryAdapter.formatAmount(item.getAmount()), holder.tvAmount);
        }

        // ── Order ID ──────────────────────────────────────────
        if (holder.tvOrderId != null) {
            holder.tvOrderId.setText(item.getOrderId() != null ? item.getOrderId() : "—");
        }

        // ── Date ──────────────────────────────────────────────
        if (holder.tvDate != null) {
            holder.tvDate.setText(WithdrawalHistoryAdapter.format24to12(item.getDate() != null ? item.getDate() : ""));
        }

        // ── Deposit Mode — from source field ──────────────────
        String mode = item.getSource() != null ? item.getSource().toUpperCase() : "AUTO";
        if (holder.tvDepositMode != null) holder.tvDepositMode.setText(mode);

        // ── Status ────────────────────────────────────────────
        String status = item.getStatus() != null ? item.getStatus() : "pending";
        if (holder.tvStatus != null) {
            holder.tvStatus.setText(status.toUpperCase());
            applyStatus(holder.tvStatus, status);
        }
    }

    @Override
    public int getItemCount() { return items != null ? items.size() : 0; }

    // ── Apply status colour + icon ────────────────────────────
    private void applyStatus(TextView tv, String status) {
        Drawable icon;
        int colorInt;

        // Lowercased first, so "SUCCESS" and "Successful" both match; any unknown status takes the
        // orange pending style.
        switch (status.toLowerCase()) {
            case "successful":
            case "success":
                icon = iconSuccess; colorInt = Color.parseColor("#4CAF50"); break;
            case "rejected":
            case "failed":
                icon = iconFailed;  colorInt = Color.parseColor("#F44336"); break;
            case "cancelled":
                icon = iconGrey;    colorInt = Color.parseColor("#757575"); break;
            case "pending":
            default:
                icon = iconPending; colorInt = Color.parseColor("#FF9800"); break;
        }

        tv.setTextColor(ColorStateList.valueOf(colorInt));
        // Clears any background the recycled view had, so only the colored text and the icon mark
        // the status.
        tv.setBackground(null);
        // setCompoundDrawables draws each icon at the bounds it already has, not at its intrinsic
        // size.
        tv.setCompoundDrawables(icon, null, null, null);
    }

    /** Replace all items and refresh */
    public void replaceItems(List<DepositHistoryResponse.DepositItem> newItems) {
        // The list is held by reference; notifyDataSetChanged rebinds every row, since there is no
        // diff.
        this.items = newItems;
        notifyDataSetChanged();
    }

    // ── ViewHolder ────────────────────────────────────────────
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused on every bind instead of calling findViewById each
         * time.
         */
        TextView tvAmount, tvOrderId, tvDate, tvStatus, tvDepositMode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount      = itemView.findViewById(AppResources.id.tv_amount);
            tvOrderId     = itemView.findViewById(AppResources.id.tv_order_id);
            tvDate        = itemView.findViewById(AppResources.id.tv_date);
            tvStatus      = itemView.findViewById(AppResources.id.tv_status);
            tvDepositMode = itemView.findViewById(AppResources.id.tv_deposit_mode);
        }
    }
}
