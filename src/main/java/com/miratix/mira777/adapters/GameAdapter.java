/*
 * Shows a RecyclerView of games for one market and, when a row is tapped, opens the screen that
 * plays that game. Each row shows the game's name and an icon found first by the game's icon name
 * as a drawable resource, then by keyword matching on the game name, then a default. A tap reads
 * the row's Game by adapter position, picks an Activity class by a second, separate keyword match
 * on the name, and starts it. The Intent carries a Market built from the adapter's market fields,
 * plus the raw values as extras. Those fields are fixed at construction and shared by every row.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.AppResources;
import com.miratix.mira777.ChoicePanaGameActivity;
import com.miratix.mira777.DigitBasedJodiGameActivity;
import com.miratix.mira777.DoublePanaBulkGameActivity;
import com.miratix.mira777.DoublePanaGameActivity;
import com.miratix.mira777.DpMotorGameActivity;
import com.miratix.mira777.FullSangamGameActivity;
import com.miratix.mira777.GameActivity;
import com.miratix.mira777.GroupJodiGameActivity;
import com.miratix.mira777.HalfSangamAGameActivity;
import com.miratix.mira777.HalfSangamBGameActivity;
import com.miratix.mira777.JodiBulk2GameActivity;
import com.miratix.mira777.JodiBulkGameActivity;
import com.miratix.mira777.JodiGameActivity;
import com.miratix.mira777.OddEvenGameActivity;
import com.miratix.mira777.PanelGroupGameActivity;
import com.miratix.mira777.RedBracketGameActivity;
import com.miratix.mira777.SangamFamilyGameActivity;
import com.miratix.mira777.SingleDigitBulkGameActivity;
import com.miratix.mira777.SingleDigitGameActivity;
import com.miratix.mira777.SinglePanaBulkGameActivity;
import com.miratix.mira777.SinglePanaGameActivity;
import com.miratix.mira777.SpDpTpGameActivity;
import com.miratix.mira777.SpMotorGameActivity;
import com.miratix.mira777.TriplePanaGameActivity;
import com.miratix.mira777.TwoDigitPanelGameActivity;
import com.miratix.mira777.models.Game;
import com.miratix.mira777.models.Market;

import java.util.List;
import java.util.Locale;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {

    private Context context;
    private List<Game> games;
    private int marketId;
    private String marketName;
    /**
     * Optional display title; when null or empty, handleGameClick uses marketName instead.
     */
    private String marketActualName;
    private String marketPhase;
    /**
     * Left null by the five-argument constructor; the click handler then skips
     * Market.setMarket_type and sends "main" as the market_type extra.
     */
    private String marketType;
    /**
     * Only set by the eight-argument constructor; otherwise the Market's time is left unset and
     * the market_time extra is null.
     */
    private String marketTime;

    /**
     * Leaves marketType, marketActualName and marketTime null; handleGameClick handles each of
     * these nulls.
     */
    public GameAdapter(Context context, List<Game> games, int marketId, String marketName, String marketPhase) {
        this.context = context;
        this.games = games;
        this.marketId = marketId;
        this.marketName = marketName;
        this.marketPhase = marketPhase;
    }

    /**
     * Same as the five-argument form plus marketType; marketActualName and marketTime stay null.
     */
    public GameAdapter(Context context, List<Game> games, int marketId, String marketName, String marketPhase, String marketType) {
        this.context = context;
        this.games = games;
        this.marketId = marketId;
        this.marketName = marketName;
        this.marketPhase = marketPhase;
        this.marketType = marketType;
    }

    public GameAdapter(Context context, List<Game> games, int marketId, String marketName, String marketPhase, String marketType, String marketActualName, String marketTime) {
        this.context = context;
        this.games = games;
        this.marketId = marketId;
        this.marketName = marketName;
        this.marketActualName = marketActualName;
        this.marketPhase = marketPhase;
        this.marketType = marketType;
        this.marketTime = marketTime;
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.layout.item_game, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        Game game = games.get(position);
        holder.bind(game);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder and the click handler, which index
        // games directly, are never reached in that case.
        return games != null ? games.size() : 0;
    }

    /**
     * Not static, so each holder reads the adapter's context, games list and market fields
     * directly.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivGameIcon;
        private TextView tvGameName;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(AppResources.id.iv_game_icon);
            tvGameName = itemView.findViewById(AppResources.id.tv_game_name);

            // The listener is attached once per holder, not per bind, and finds the current item
            // by position when tapped, so it stays correct after the holder is recycled for
            // another game.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned when the holder's item has been removed or a data
                    // change is still pending layout; such taps are ignored rather than indexing
                    // the list with -1.
                    if (position != RecyclerView.NO_POSITION) {
                        Game game = games.get(position);
                        handleGameClick(game);
                    }
                }
            });
        }

        public void bind(Game game) {
            tvGameName.setText(game.getName());

            // Load game icon
            int iconResId = getIconResource(game.getIconName());
            
            // If icon not found by name, try to get by game name
            if (iconResId == 0) {
                // 0 means "no resource" in both lookups, which is why the fallback is chosen by
                // comparing with 0.
                iconResId = getIconByGameName(game.getName());
            }
            
            if (iconResId != 0) {
                ivGameIcon.setImageResource(iconResId);
            } else {
                // Setting the default in this branch also replaces an icon left over from a game
                // previously bound to this recycled holder.
                ivGameIcon.setImageResource(AppResources.drawable.ic_game_default);
            }
        }

        private int getIconResource(String iconName) {
            if (iconName == null || iconName.isEmpty()) {
                return 0;
            }
            try {
                // getIdentifier returns 0 when no drawable of that name exists in the app's
                // package, so an unknown icon name flows into the name-based fallback; the catch
                // turns any lookup exception into the same 0.
                return context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Get icon resource based on game name (fallback method)
         * Order: Most specific to least specific to avoid wrong matches
         */
        private int getIconByGameName(String gameName) {
            if (gameName == null) return 0;
            
            // Every check below is a substring test on this lower-cased name, so case and word
            // order do not matter; e.g. "SP Motor" becomes "sp motor", misses the first rule for
            // lack of "dp" and matches the SP motor rule.
            String lowerName = gameName.toLowerCase(Locale.getDefault());
            
            // Most specific matches first (contains all three)
            if (lowerName.contains("sp") && lowerName.contains("dp") && lowerName.contains("tp")) {
                // The first matching rule wins, so rules that need more keywords sit above looser
                // ones; e.g. "SP DP TP" would otherwise hit the triple pana rule through its "tp".
                return AppResources.drawable.spdptp;
            }
            
            // Sp Motor, DP Motor (more specific)
            if (lowerName.contains("sp") && lowerName.contains("motor")) {
                return AppResources.drawable.spdptp; // Use spdptp for SP Motor
            }
            if (lowerName.contains("dp") && lowerName.contains("motor")) {
                return AppResources.drawable.doublepana; // Use doublepana for DP Motor
            }
            
            // Panna - Triple (Triple Pana) - check before Double and Single
            if ((lowerName.contains("triple") && (lowerName.contains("pana") || lowerName.contains("patti"))) ||
                (lowerName.contains("tp") && !lowerName.contains("bulk") && !lowerName.contains("motor"))) {
                // The tp alternative excludes bulk and motor names, so "TP Bulk" passes on down
                // the chain.
                return AppResources.drawable.triplepana;
            }
            
            // Panna - Double (Double Pana)
            if ((lowerName.contains("double") && (lowerName.contains("pana") || lowerName.contains("patti"))) ||
                (lowerName.contains("dp") && lowerName.contains("bulk"))) {
                return AppResources.drawable.doublepana;
            }
            
            // Panna - Single (Single Pana)
            if ((lowerName.contains("single") && (lowerName.contains("pana") || lowerName.contains("patti"))) ||
                (lowerName.contains("sp") && lowerName.contains("single"))) {
                return AppResources.drawable.single_pana;
            }
            
            // Panna - Choice Panna
            if (lowerName.contains("choice") && (lowerName.contains("pana") || lowerName.contains("panna") || lowerName.contains("patti"))) {
                return AppResources.drawable.choicepana;
            }
            
            // Panel Group
            if (lowerName.contains("panel") && lowerName.contains("group")) {
                return AppResources.drawable.spdptp; // Use spdptp for Panel Group
            }
            
            // Jodi variants - Check specific ones first
            // Digit Based Jodi (most specific)
            if (lowerName.contains("digit") && lowerName.contains("based") && lowerName.contains("jodi")) {
                // Must stay above the group and plain jodi rules, which would otherwise claim
                // "Digit Based Jodi".
                return AppResources.drawable.digit_based_jodi;
            }
            
            // Group Jodi
            if (lowerName.contains("group") && lowerName.contains("jodi")) {
                return AppResources.drawable.group_jodi;
            }
            
            // Regular Jodi
            if (lowerName.contains("jodi")) {
                // Any name still containing "jodi" lands here, including "Jodi Bulk", since no
                // earlier rule looks at bulk jodi names.
                return AppResources.drawable.jodi;
            }
            
            // Odd Even
            if (lowerName.contains("odd") && lowerName.contains("even")) {
                return AppResources.drawable.jodi; // Use jodi icon as fallback
            }
            
            // Panel types - Two Digit Panel / Cycle Panel
            if ((lowerName.contains("two") && lowerName.contains("digit") && lowerName.contains("panel")) ||
                (lowerName.contains("cycle") && lowerName.contains("panel"))) {
                return AppResources.drawable.twodigit;
            }
            
            // Sangam types - Check specific ones first
            // Sangam Family (most specific)
            if (lowerName.contains("sangam") && lowerName.contains("family")) {
                return AppResources.drawable.sangamfamily;
            }
            
            // Half Sangam (before Full Sangam to avoid conflicts)
            if (lowerName.contains("half") && lowerName.contains("sangam")) {
                // Half is tested before full, so a name holding both words gets the half sangam
                // icon.
                return AppResources.drawable.half_sangam;
            }
            
            // Full Sangam
            if (lowerName.contains("full") && lowerName.contains("sangam")) {
                return AppResources.drawable.sangam;
            }
            
            // Other games
            if (lowerName.contains("red") && lowerName.contains("bracket")) {
                return AppResources.drawable.red_bracket;
            }
            
            // Single Digit / Single Ank
            if (lowerName.contains("single") && (lowerName.contains("digit") || lowerName.contains("ank"))) {
                return AppResources.drawable.ic_singledigits;
            }
            
            // Any other bulk game
            if (lowerName.contains("bulk")) {
                // Takes bulk names that matched nothing above; e.g. "TP Bulk", skipped by the
                // triple pana rule, ends here.
                return AppResources.drawable.ic_singledigits;
            }
            
            // Returning 0 makes bind fall back to ic_game_default.
            return 0; // No icon found
        }

        /**
         * Chooses the screen with its own ordered keyword rules, separate from the icon rules, so
         * a name's icon and activity can come from different families; a null name opens the
         * generic GameActivity.
         */
        private Class<?> resolveActivity(String gameName) {
            if (gameName == null) return GameActivity.class;

            String lowerName = gameName.toLowerCase(Locale.getDefault());

            // Check for bulk games first (more specific matches first)
            // Jodi Bulk 2 (check first before regular Jodi Bulk)
            if (lowerName.contains("jodi") && lowerName.contains("digit") && lowerName.contains("bulk") && lowerName.contains("2")) {
                // This first chain returns for every name containing "bulk", before any motor,
                // pana or jodi check below. E.g. "Jodi Digit Bulk 2" matches here, while "Jodi
                // Digit Bulk" lacks the "2" and takes the next branch.
                return JodiBulk2GameActivity.class;
            } else if (lowerName.contains("jodi") && lowerName.contains("digit") && lowerName.contains("bulk")) {
                // Jodi Digit Bulk (but not Jodi Bulk 2)
                return JodiBulkGameActivity.class;
            } else if (lowerName.contains("jodi") && lowerName.contains("bulk") && lowerName.contains("2")) {
                return JodiBulk2GameActivity.class;
            } else if (lowerName.contains("jodi") && lowerName.contains("bulk")) {
                return JodiBulkGameActivity.class;
            } else if ((lowerName.contains("single") && lowerName.contains("pana") && lowerName.contains("bulk")) ||
                    (lowerName.contains("single") && lowerName.contains("patti") && lowerName.contains("bulk"))) {
                return SinglePanaBulkGameActivity.class;
            } else if (lowerName.contains("sp") && lowerName.contains("dp") && lowerName.contains("tp")) {
                // Sits inside the bulk chain but needs no "bulk", so any name with "sp", "dp" and
                // "tp" returns here, ahead of the motor and pana rules.
                return SpDpTpGameActivity.class;
            } else if ((lowerName.contains("triple") && lowerName.contains("pana") && lowerName.contains("bulk")) ||
                    (lowerName.contains("triple") && lowerName.contains("patti") && lowerName.contains("bulk")) ||
                    (lowerName.contains("tp") && lowerName.contains("bulk"))) {
                return SingleDigitBulkGameActivity.class;
            } else if ((lowerName.contains("double") && lowerName.contains("pana") && lowerName.contains("bulk")) ||
                    (lowerName.contains("double") && lowerName.contains("patti") && lowerName.contains("bulk")) ||
                    (lowerName.contains("dp") && lowerName.contains("bulk"))) {
                return DoublePanaBulkGameActivity.class;
            } else if (lowerName.contains("bulk")) {
                // Catch-all for any other bulk name, so no name containing "bulk" gets past this
                // chain.
                return SingleDigitBulkGameActivity.class;
            }

            // Motor games - SP Motor and DP Motor
            if (lowerName.contains("sp") && lowerName.contains("motor")) {
                // "sp" is checked before "dp", so a name such as "SP DP Motor" opens the SP motor
                // screen.
                return SpMotorGameActivity.class;
            }

            if (lowerName.contains("dp") && lowerName.contains("motor")) {
                return DpMotorGameActivity.class;
            }

            // Panna games - Triple Pana (TP) - Check before Double and Single
            if ((lowerName.contains("triple") && lowerName.contains("pana")) ||
                    (lowerName.contains("triple") && lowerName.contains("patti")) ||
                    (lowerName.contains("tp") && !lowerName.contains("bulk"))) {
                return TriplePanaGameActivity.class;
            }

            // Panna games - Double Pana (DP)
            if ((lowerName.contains("double") && lowerName.contains("pana")) ||
                    (lowerName.contains("double") && lowerName.contains("patti")) ||
                    (lowerName.contains("dp") && !lowerName.contains("bulk") && !lowerName.contains("motor"))) {
                return DoublePanaGameActivity.class;
            }

            // Panna games - Single Pana (SP)
            if ((lowerName.contains("single") && lowerName.contains("pana")) ||
                    (lowerName.contains("single") && lowerName.contains("patti")) ||
                    (lowerName.contains("sp") && lowerName.contains("single"))) {
                return SinglePanaGameActivity.class;
            }

            // Single Digit
            if (lowerName.contains("single digit") || lowerName.contains("single ank") ||
                    (lowerName.contains("ank") && lowerName.contains("single"))) {
                // Reached only by names not taken by a pana rule; e.g. "Single Ank" has no "pana",
                // "patti" or "sp", so it lands here.
                return SingleDigitGameActivity.class;
            }

            // Two Digit Panel Game
            if ((lowerName.contains("two") && lowerName.contains("digit") && lowerName.contains("panel")) ||
                    (lowerName.contains("cycle") && lowerName.contains("panel"))) {
                return TwoDigitPanelGameActivity.class;
            }

            // Odd Even Game
            if (lowerName.contains("odd") && lowerName.contains("even")) {
                return OddEvenGameActivity.class;
            }

            // Digit Based Jodi Game (before group/jodi checks to avoid conflicts)
            if (lowerName.contains("digit") && lowerName.contains("based") && lowerName.contains("jodi")) {
                // Digit based and group jodi must stay ahead of the plain jodi check, which takes
                // any remaining name containing "jodi".
                return DigitBasedJodiGameActivity.class;
            }

            // Group Jodi Game
            if (lowerName.contains("group") && lowerName.contains("jodi")) {
                return GroupJodiGameActivity.class;
            }

            // Jodi Game (but not Jodi Bulk which was handled above)
            if (lowerName.contains("jodi")) {
                return JodiGameActivity.class;
            }

            // Panel Group Game
            if (lowerName.contains("panel") && lowerName.contains("group")) {
                // Panel group comes after the jodi rules, so "Panel Group Jodi" opens the group
                // jodi screen.
                return PanelGroupGameActivity.class;
            }

            // Half Sangam A and B
            if (lowerName.contains("half") && lowerName.contains("sangam")) {
                // Check for A or B
                if (lowerName.endsWith("a") || lowerName.contains(" a ")) {
                    // "Half Sangam A" ends with "a" and opens the A screen, while " a " catches
                    // the letter mid-name. A name matching neither test, such as "Half Sangam",
                    // falls through the later checks and, lacking their words, reaches the generic
                    // GameActivity.
                    return HalfSangamAGameActivity.class;
                } else if (lowerName.endsWith("b") || lowerName.contains(" b ")) {
                    return HalfSangamBGameActivity.class;
                }
            }

            // Full Sangam Game
            if (lowerName.contains("full") && lowerName.contains("sangam")) {
                // Full sangam is tested before sangam family, so a name with "full", "sangam" and
                // "family" opens the full sangam screen.
                return FullSangamGameActivity.class;
            }

            // Sangam Family Game
            if (lowerName.contains("sangam") && lowerName.contains("family")) {
                return SangamFamilyGameActivity.class;
            }

            // Red Bracket Game
            if (lowerName.contains("red") && lowerName.contains("bracket")) {
                return RedBracketGameActivity.class;
            }

            // Choice Panna / Choice Pana Game
            if (lowerName.contains("choice") && (lowerName.contains("pana") || lowerName.contains("panna") || lowerName.contains("patti"))) {
                // Checked after the other pana rules, so "Choice Single Pana" has already opened
                // the single pana screen.
                return ChoicePanaGameActivity.class;
            }

            // Generic GameActivity for other games
            return GameActivity.class;
        }

        /**
         * Builds the Market for the next screen from the adapter's fields, not from the Game, so
         * every game in this adapter opens against the same market.
         */
        private void handleGameClick(Game game) {
            // Create Market object to pass to the game activity
            // Use marketActualName for display title, fallback to marketName if null or empty
            String displayName = (marketActualName != null && !marketActualName.isEmpty()) ? marketActualName : marketName;
            Market market = new Market();
            market.setId(marketId);
            market.setName(displayName);
            // Setters are only called for non-null values, so for a missing type or time the
            // Market keeps whatever its own constructor set.
            if (marketType != null) {
                market.setMarket_type(marketType);
            }
            if (marketTime != null) {
                market.setTime(marketTime);
            }

            // Resolve target activity based on game name
            Class<?> activityClass = resolveActivity(game.getName());

            // Launch the resolved game activity
            Intent intent = new Intent(context, activityClass);
            // Market and Game go in as extras, so they must be types putExtra accepts, such as
            // Serializable or Parcelable.
            intent.putExtra("market", market);
            intent.putExtra("market_name", marketName);
            intent.putExtra("market_actual_name", displayName); // Display name for header
            intent.putExtra("market_id", marketId);
            intent.putExtra("game", game);
            intent.putExtra("market_phase", marketPhase);
            // Falls back to "main" when no type was given, while the Market above leaves its type
            // unset, so the extra and the Market's type differ when marketType is null.
            intent.putExtra("market_type", marketType != null ? marketType : "main");
            intent.putExtra("market_time", marketTime);
            // No new-task flag is added, so context must be one that can start an activity
            // directly, such as the hosting Activity.
            context.startActivity(intent);
        }
    }
}
