/*
 * Binds a list of Deposit records to rows of a RecyclerView, one inflated item_deposit view per
 * entry. The RecyclerView asks onCreateViewHolder for new rows, whose holder looks up six text
 * views once. It then calls onBindViewHolder to fill a row for a position, including a status
 * label whose colour and icon depend on the deposit's outcome. updateDeposits swaps in a new list
 * and makes every visible row rebind.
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
import com.miratix.mira777.models.Deposit;

import java.util.List;

/**
 * Adapter for displaying deposit requests in RecyclerView
 */
public class DepositsAdapter extends RecyclerView.Adapter<DepositsAdapter.DepositViewHolder> {

    private Context context;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount without a null check, so it
     * must not be null.
     */
    private List<Deposit> depositsList;

    public DepositsAdapter(Context context, List<Deposit> depositsList) {
        this.context = context;
        this.depositsList = depositsList;
    }

    @NonNull
    @Override
    public DepositViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.layout.item_deposit, parent, false);
        return new DepositViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepositViewHolder holder, int position) {
        Deposit deposit = depositsList.get(position);

        holder.tvDate.setText(deposit.getDate());
        holder.tvAmount.setText(deposit.getFormattedAmount());
        holder.tvOrderId.setText(deposit.getOrderId());
        holder.tvRequestType.setText(deposit.getRequestType());
        holder.tvCreditAt.setText(deposit.getCreditAt());

        // getStatus must not return null here, since it is upper-cased directly; e.g. "pending" is
        // shown as "PENDING".
        String status = deposit.getStatus().toUpperCase();
        holder.tvStatus.setText(status);

        // Set status color
        if (deposit.isSuccess()) {
            // Each branch sets both colour and icon because rows are recycled, so skipping either
            // would leave the previous deposit's styling on this row. Success is tested first, so
            // if more than one of these flags were true, success wins.
            holder.tvStatus.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
            // The drawable goes on the left side only; the three zeros leave top, right and bottom
            // without a drawable.
            holder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.ic_check_circle, 0, 0, 0);
        } else if (deposit.isFailed()) {
            holder.tvStatus.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
            holder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.ic_cancel, 0, 0, 0);
        } else if (deposit.isCancelled()) {
            // Cancelled uses the same red colour and cancel icon as failed, so the two are told
            // apart only by the status text.
            holder.tvStatus.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
            holder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.ic_cancel, 0, 0, 0);
        } else {
            // Any other status is shown as pending
            holder.tvStatus.setTextColor(context.getResources().getColor(android.R.color.holo_orange_dark));
            holder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.ic_pending, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return depositsList.size();
    }

    public void updateDeposits(List<Deposit> newDeposits) {
        // The new list replaces the reference rather than being merged into the old one, and
        // because the change is reported as a whole, with no item positions, every visible row is
        // rebound.
        this.depositsList = newDeposits;
        notifyDataSetChanged();
    }

    /**
     * ViewHolder for deposit items
     */
    public static class DepositViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a recycled row needs no findViewById calls.
         */
        TextView tvDate, tvStatus, tvAmount, tvOrderId, tvRequestType, tvCreditAt;

        public DepositViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(AppResources.id.tv_date);
            tvStatus = itemView.findViewById(AppResources.id.tv_status);
            tvAmount = itemView.findViewById(AppResources.id.tv_amount);
            tvOrderId = itemView.findViewById(AppResources.id.tv_order_id);
            tvRequestType = itemView.findViewById(AppResources.id.tv_request_type);
            tvCreditAt = itemView.findViewById(AppResources.id.tv_credit_at);
        }
    }
}
