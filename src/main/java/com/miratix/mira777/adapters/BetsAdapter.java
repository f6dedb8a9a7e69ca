/*
 * Shows placed bets in a RecyclerView, one row each with market, game, number, amount, potential
 * win, status and date. A tap on a row passes the Bet at that position to OnBetClickListener.
 * updateBets swaps in a new list by reference and redraws every row, and a null list shows zero
 * rows.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.R;
import com.miratix.mira777.models.Bet;

import java.util.List;

public class BetsAdapter extends RecyclerView.Adapter<BetsAdapter.BetViewHolder> {

    private Context context;
    private List<Bet> bets;
    private OnBetClickListener listener;

    public interface OnBetClickListener {
        void onBetClick(Bet bet);
    }

    public BetsAdapter(Context context, List<Bet> bets) {
        this.context = context;
        this.bets = bets;
    }

    public void setOnBetClickListener(OnBetClickListener listener) {
        this.listener = listener;
    }

    public void updateBets(List<Bet> bets) {
        this.bets = bets;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the context given to the constructor. attachToRoot is false
        // because RecyclerView attaches each row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bet, parent, false);
        return new BetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BetViewHolder holder, int position) {
        Bet bet = bets.get(position);
        holder.bind(bet);
    }

    @Override
    public int getItemCount() {
        return bets != null ? bets.size() : 0;
    }

    public class BetViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMarketName, tvGameName, tvBetNumber, tvBetAmount, tvPotentialWin, tvStatus, tvBetDate;

        public BetViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMarketName = itemView.findViewById(R.id.tv_market_name);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvBetNumber = itemView.findViewById(R.id.tv_bet_number);
            tvBetAmount = itemView.findViewById(R.id.tv_bet_amount);
            tvPotentialWin = itemView.findViewById(R.id.tv_potential_win);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvBetDate = itemView.findViewById(R.id.tv_bet_date);

            // The bet is looked up by the current adapter position, so the click uses whichever
            // list updateBets set last.
            itemView.setOnClickListener(v -> {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onBetClick(bets.get(getAdapterPosition()));
                }
            });
        }

        public void bind(Bet bet) {
            tvMarketName.setText(bet.getMarket_name());
            tvGameName.setText(bet.getGame_name());
            tvBetNumber.setText("Number: " + bet.getBet_number());
            // Amounts are formatted with two decimals in the default locale, so 150 is shown as
            // "₹150.00".
            tvBetAmount.setText("₹" + String.format("%.2f", bet.getBet_amount()));
            tvPotentialWin.setText("Win: ₹" + String.format("%.2f", bet.getPotential_win()));
            tvStatus.setText(bet.getStatus());
            tvBetDate.setText(bet.getBet_date());

            // Set status color
            switch (bet.getStatus().toLowerCase()) {
                case "won":
                    tvStatus.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
                    break;
                case "lost":
                    tvStatus.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                    break;
                case "pending":
                    tvStatus.setTextColor(context.getResources().getColor(android.R.color.holo_orange_dark));
                    break;
                default:
                    tvStatus.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
            }
        }

    }
}
