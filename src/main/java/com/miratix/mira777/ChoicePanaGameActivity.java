/*
 * Builds a list of three-digit pana bets of type SP, DP or TP, shows them for confirmation, and
 * sends them to the server in one request. onCreate reads the market name, game name and market
 * phase from the Intent, loads the auth token and cached wallet from SharedPreferences, wires the
 * views, and then asks the dashboard endpoint for a fresh wallet and bet limits. addBid checks the
 * digit fields and points against the checked type, the limits and the wallet, then appends to
 * betList, which both the on-screen adapter and the confirm dialog's adapter read. Submitting
 * opens the confirm dialog, and confirming calls submitBets. On success submitBets stores the new
 * wallet and shows a success dialog whose OK button finishes the activity.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miratix.mira777.adapters.BetListAdapter;
import com.miratix.mira777.models.BetItem;
import com.miratix.mira777.models.BetRequest;
import com.miratix.mira777.models.BetResponse;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.Setting;
import com.miratix.mira777.utils.KeyboardUtils;
import com.miratix.mira777.utils.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChoicePanaGameActivity extends BaseActivity {

    // ── Views ────────────────────────────────────────────────────────────────
    private ImageView ivBack;
    private TextView tvMarketName, tvWalletBalance, tvSelectedGameType;
    private LinearLayout llGameTypeSelector, llTableHeader;
    private CheckBox cbSp, cbDp, cbTp;
    private EditText etLeftDigit, etMiddleDigit, etRightDigit, etPoints;
    private Button btnAddMore, btnSubmit;
    private RecyclerView rvBets;
    private View vHeaderDivider;
    private TextView tvBidsCount, tvTotalPoints;

    // ── State ────────────────────────────────────────────────────────────────
    private final List<BetItem> betList = new ArrayList<>();
    /**
     * Adapter for the on-screen list; it is built on betList itself, so every change to betList
     * must be followed by a matching notify call here.
     */
    private BetListAdapter betAdapter;
    private ApiService apiService;
    private SharedPreferences sharedPreferences;

    /**
     * Shown in the title and sent as the market field of every BetRequest.
     */
    private String marketName = "";
    private String gameName = "Choice Pana";
    /**
     * Only "close_only" has special meaning: it forces the CLOSE session and locks the session
     * selector; any other value behaves as open.
     */
    private String marketPhase = "open";
    /**
     * Stamped onto each BetItem when it is added, so changing the session later does not change
     * bets already in the list.
     */
    private String selectedSession = "OPEN";
    /**
     * Integer wallet used for balance checks, while walletStr holds the text shown to the user;
     * both are replaced by the dashboard and bet responses.
     */
    private int walletBalance = 0;
    private String walletStr = "0";
    private String authToken = "";
    /**
     * Defaults used until the dashboard settings arrive; the value 10 also acts as the "not yet
     * set" marker for the min_bet setting.
     */
    private int minBet = 10;
    private int maxBet = 10000;

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(AppResources.layout.activity_choice_pana_game);

        // getStringExtra returns null when the extra is absent, so each value falls back to a
        // default that later string use can rely on.
        marketName = getIntent().getStringExtra("market_name");
        if (marketName == null) marketName = "";
        String gn = getIntent().getStringExtra("game_name");
        // The game name is replaced only by a non-empty extra, so a blank extra keeps "Choice
        // Pana".
        if (gn != null && !gn.isEmpty()) gameName = gn;
        marketPhase = getIntent().getStringExtra("market_phase");
        if (marketPhase == null) marketPhase = "open";

        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        // An empty token is kept as "" rather than null so that onSubmitClicked can test it with
        // isEmpty.
        authToken = sharedPreferences.getString("auth_token", "");
        apiService = ApiClient.getClient().create(ApiService.class);

        // initViews must run first because the later setup steps use the view fields it assigns;
        // loadWalletBalance comes last because it is asynchronous and updates views that must
        // already exist.
        initViews();
        setupCheckboxes();
        setupListeners();
        setupAutoFocus();
        applyMarketPhase();
        loadWalletBalance();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Init
    // ─────────────────────────────────────────────────────────────────────────

    private void initViews() {
        ivBack = findViewById(AppResources.id.iv_back);
        tvMarketName = findViewById(AppResources.id.tv_market_name);
        tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);
        llGameTypeSelector = findViewById(AppResources.id.ll_game_type_selector);
        tvSelectedGameType = findViewById(AppResources.id.tv_selected_game_type);
        cbSp = findViewById(AppResources.id.cb_sp);
        cbDp = findViewById(AppResources.id.cb_dp);
        cbTp = findViewById(AppResources.id.cb_tp);

        // Give each checkbox its own mutable copy of the orange selector
        Drawable spDrawable = ContextCompat.getDrawable(this, AppResources.drawable.cb_orange_selector).mutate();
        Drawable dpDrawable = ContextCompat.getDrawable(this, AppResources.drawable.cb_orange_selector).mutate();
        Drawable tpDrawable = ContextCompat.getDrawable(this, AppResources.drawable.cb_orange_selector).mutate();

        cbSp.setButtonDrawable(spDrawable);
        cbDp.setButtonDrawable(dpDrawable);
        cbTp.setButtonDrawable(tpDrawable);

        // Clearing the tint lets the selector drawable's own colours show instead of the theme's
        // checkbox tint.
        cbSp.setButtonTintList(null);
        cbDp.setButtonTintList(null);
        cbTp.setButtonTintList(null);

        etLeftDigit = findViewById(AppResources.id.et_left_digit);
        etMiddleDigit = findViewById(AppResources.id.et_middle_digit);
        etRightDigit = findViewById(AppResources.id.et_right_digit);
        etPoints = findViewById(AppResources.id.et_points);
        btnAddMore = findViewById(AppResources.id.btn_add_more);
        rvBets = findViewById(AppResources.id.rv_bets);
        llTableHeader = findViewById(AppResources.id.ll_table_header);
        vHeaderDivider = findViewById(AppResources.id.v_header_divider);
        tvBidsCount = findViewById(AppResources.id.tv_bids_count);
        tvTotalPoints = findViewById(AppResources.id.tv_total_points);
        btnSubmit = findViewById(AppResources.id.btn_submit);

        tvMarketName.setText((marketName + " " + gameName).trim());
        tvMarketName.setSelected(true);
        // The cached wallet is shown at once until the dashboard answers; "250.75" parses to 250,
        // and unparseable text gives 0 for checks while the raw text is still displayed.
        walletStr = sharedPreferences.getString("wallet_balance", "0");
        try {
            walletBalance = (int) Double.parseDouble(walletStr);
        } catch (NumberFormatException e) {
            walletBalance = 0;
        }
        tvWalletBalance.setText(walletStr.trim());

        // The on-screen list passes true and the confirm dialog's list passes false, over the same
        // betList.
        betAdapter = new BetListAdapter(betList, true);
        // The adapter reports the row index, and removeBetAt bounds-checks it before removing
        // anything.
        betAdapter.setOnDeleteListener(this::removeBetAt);
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betAdapter);
    }

    private void setupCheckboxes() {
        // Makes the three boxes behave like a radio group. Unchecking a box only triggers the
        // early return, so the other boxes' setChecked(false) calls cannot recurse. All three may
        // end up unchecked, and getSelectedType then returns null.
        CompoundButton.OnCheckedChangeListener cbListener = (btn, isChecked) -> {
            if (!isChecked) return;
            if (btn == cbSp) {
                cbDp.setChecked(false);
                cbTp.setChecked(false);
            } else if (btn == cbDp) {
                cbSp.setChecked(false);
                cbTp.setChecked(false);
            } else if (btn == cbTp) {
                cbSp.setChecked(false);
                cbDp.setChecked(false);
            }
        };
        cbSp.setOnCheckedChangeListener(cbListener);
        cbDp.setOnCheckedChangeListener(cbListener);
        cbTp.setOnCheckedChangeListener(cbListener);
    }

    private void setupListeners() {
        ivBack.setOnClickListener(v -> onBackPressed());
        llGameTypeSelector.setOnClickListener(v -> showGameTypeDialog());
        btnAddMore.setOnClickListener(v -> addBid());
        btnSubmit.setOnClickListener(v -> onSubmitClicked());
    }

    /**
     * Runs one second after the last bet is removed and checks again, so a bet added during that
     * delay keeps the header visible.
     */
    void hideHeaderIfEmpty() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    void removeBetAt(int index) {
        // Guards against a stale index coming from the adapter.
        if (index < 0 || index >= betList.size()) return;
        betList.remove(index);
        betAdapter.notifyItemRemoved(index);
        // Rebinds every row after the removed one so that their delete positions match the shifted
        // list.
        betAdapter.notifyItemRangeChanged(index, betList.size());
        updateSummary();
        // The header is shown at once. If the list is now empty, it is hidden after a delay;
        // otherwise updateHeaderVisibility also re-enables submit. In the empty case the submit
        // button is left as it was, and onSubmitClicked still rejects an empty list.
        llTableHeader.setVisibility(View.VISIBLE);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);
        
        if (betList.isEmpty()) {
            llTableHeader.postDelayed(this::hideHeaderIfEmpty, 1000);
        } else {
            updateHeaderVisibility();
        }
    }

    /**
     * Moves focus left → middle → right → points as soon as a field holds exactly one character.
     * Clearing a field to empty does not move focus back.
     */
    private void setupAutoFocus() {
        etLeftDigit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1)
                    etMiddleDigit.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        etMiddleDigit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1)
                    etRightDigit.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        etRightDigit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1)
                    etPoints.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    private void applyMarketPhase() {
        // In close_only the selector is disabled, so its click listener never fires and the
        // session stays CLOSE.
        if ("close_only".equals(marketPhase)) {
            selectedSession = "CLOSE";
            tvSelectedGameType.setText("Close");
            llGameTypeSelector.setEnabled(false);
            llGameTypeSelector.setAlpha(0.6f);
        } else {
            selectedSession = "OPEN";
            tvSelectedGameType.setText("Open");
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Add Bid
    // ─────────────────────────────────────────────────────────────────────────

    void addBid() {
        // The keyboard is hidden first so that toasts and the list update are not covered by it.
        KeyboardUtils.hide(this);
        String betType = getSelectedType();
        if (betType == null) {
            Toast.makeText(this, "Please select SP, DP, or TP", Toast.LENGTH_SHORT).show();
            return;
        }

        String l = UiHelpers.ViewHelper.getTrimmedText(etLeftDigit);
        String m = UiHelpers.ViewHelper.getTrimmedText(etMiddleDigit);
        String r = UiHelpers.ViewHelper.getTrimmedText(etRightDigit);

        if (TextUtils.isEmpty(l) || TextUtils.isEmpty(m) || TextUtils.isEmpty(r)) {
            Toast.makeText(this, "Enter all three digits", Toast.LENGTH_SHORT).show();
            return;
        }

        int dl, dm, dr;
        try {
            // parseInt also accepts input such as "-1" or "12", which is why the 0–9 range check
            // below is still needed.
            dl = Integer.parseInt(l);
            dm = Integer.parseInt(m);
            dr = Integer.parseInt(r);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid digit entered", Toast.LENGTH_SHORT).show();
            return;
        }

        if (dl < 0 || dl > 9 || dm < 0 || dm > 9 || dr < 0 || dr > 9) {
            Toast.makeText(this, "Each digit must be 0–9", Toast.LENGTH_SHORT).show();
            return;
        }

        // Because the expression starts with a string, the ints are appended and not summed: 1, 2,
        // 7 gives "127", not "10".
        String digit = "" + dl + dm + dr;
        // Counts distinct characters: "127" → 3 (SP), "266" → 2 (DP), "555" → 1 (TP). Digit order
        // is not checked, so "721" is stored as typed.
        int uniqueCount = countUniqueDigits(digit);

        switch (betType) {
            case "SP":
                if (uniqueCount != 3) {
                    Toast.makeText(this, "SP requires 3 different digits (e.g. 1,2,7)", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "DP":
                if (uniqueCount != 2) {
                    Toast.makeText(this, "DP requires exactly 2 different digits (e.g. 2,6,6)", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "TP":
                if (uniqueCount != 1) {
                    Toast.makeText(this, "TP requires all 3 digits the same (e.g. 5,5,5)", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }

        String pointStr = UiHelpers.ViewHelper.getTrimmedText(etPoints);
        if (TextUtils.isEmpty(pointStr)) {
            Toast.makeText(this, "Enter points", Toast.LENGTH_SHORT).show();
            return;
        }

        int points;
        try {
            points = Integer.parseInt(pointStr);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid points", Toast.LENGTH_SHORT).show();
            return;
        }

        // The > 0 check comes first, so a zero or negative minBet from the server still cannot
        // admit a non-positive bet.
        if (points <= 0) {
            etPoints.setError("Points must be > 0");
            etPoints.requestFocus();
            return;
        }
        if (points < minBet) {
            etPoints.setError("Minimum points: " + minBet);
            etPoints.requestFocus();
            return;
        }
        if (points > maxBet) {
            etPoints.setError("Maximum points: " + maxBet);
            etPoints.requestFocus();
            return;
        }
        // Counts the new bet together with those already listed: with a wallet of 100 and 60
        // already listed, a new 50 gives 110 and is rejected.
        if (getTotalPoints() + points > walletBalance) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        // The session is captured at this moment from selectedSession.
        BetItem newItem = new BetItem(digit, points, selectedSession);
        betList.add(newItem);
        betAdapter.notifyItemInserted(betList.size() - 1);
        updateHeaderVisibility();

        btnSubmit.setEnabled(true);
        // Clearing the digit fields gives the watchers a length of 0, so these setText calls cause
        // no focus jumps.
        etLeftDigit.setText("");
        etMiddleDigit.setText("");
        etRightDigit.setText("");
        etPoints.setText("");
        updateSummary();
    }

    private int countUniqueDigits(String digit) {
        HashSet<Character> set = new HashSet<>();
        for (char c : digit.toCharArray())
            set.add(c);
        return set.size();
    }

    private String getSelectedType() {
        // Checks in SP, DP, TP order; the checkbox listener keeps at most one box checked.
        if (cbSp.isChecked()) return "SP";
        if (cbDp.isChecked()) return "DP";
        if (cbTp.isChecked()) return "TP";
        return null;
    }

    private void updateHeaderVisibility() {
        // The header, the divider and the submit button all follow whether the list is empty.
        int vis = betList.isEmpty() ? View.GONE : View.VISIBLE;
        llTableHeader.setVisibility(vis);
        vHeaderDivider.setVisibility(vis);
        btnSubmit.setEnabled(!betList.isEmpty());
    }

    private void updateSummary() {
        tvBidsCount.setText(String.valueOf(betList.size()));
        tvTotalPoints.setText(String.valueOf(getTotalPoints()));
    }

    private int getTotalPoints() {
        // Summed as int over every listed bet; addBid uses it to keep the total within
        // walletBalance.
        int sum = 0;
        for (BetItem b : betList)
            sum += b.getPoints();
        return sum;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Bottom Sheet
    // ─────────────────────────────────────────────────────────────────────────

    private void showConfirmSheet() {
        // Computed once when the dialog opens; the confirm dialog is not cancelable, so the list
        // cannot change while it is showing.
        int totalPoints = getTotalPoints();
        View sheetView = LayoutInflater.from(this).inflate(AppResources.layout.bottom_sheet_confirm_bet, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Make the bottom sheet container transparent and fully expanded
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // This block runs only when the dialog holds the Material bottom-sheet container;
        // otherwise it is skipped, and the window sizing further down still applies.
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // Setting the peek height to the full screen height means even the collapsed state
            // shows the whole sheet.
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        TextView tvMarket = sheetView.findViewById(AppResources.id.tv_confirm_market);
        TextView tvGame = sheetView.findViewById(AppResources.id.tv_confirm_game);
        TextView tvDate = sheetView.findViewById(AppResources.id.tv_confirm_date);
        TextView tvGameType = sheetView.findViewById(AppResources.id.tv_confirm_game_type);
        TextView btnClose = sheetView.findViewById(AppResources.id.btn_confirm_close);

        // The month abbreviation from the dd-MMM-yyyy pattern is upper-cased in the default
        // locale.
        String today = TextHelpers.formatToday(new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())).toUpperCase(Locale.getDefault());

        if (tvMarket != null)
            tvMarket.setText(marketName);
        if (tvGame != null)
            tvGame.setText(gameName);
        if (tvDate != null)
            tvDate.setText(today);
        if (tvGameType != null) {
            // Only the first bet's session is shown, though bets added before and after a session
            // change can differ. "CLOSE" in any case picks the close badge, and every other value
            // picks the open badge.
            String gt = betList.isEmpty() ? selectedSession : betList.get(0).getGameType();
            tvGameType.setText(gt);
            tvGameType.setBackgroundResource("CLOSE".equalsIgnoreCase(gt)
                            ? AppResources.drawable.badge_close_bg
                            : AppResources.drawable.badge_open_bg);
        }
        if (btnClose != null)
            btnClose.setOnClickListener(v -> dialog.dismiss());

        RecyclerView rvConfirm = sheetView.findViewById(AppResources.id.rv_confirm_bets);
        // A second adapter over the same betList, so the dialog shows exactly the bets that will
        // be submitted.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        TextView tvConfirmBids = sheetView.findViewById(AppResources.id.tv_total_bids);
        TextView tvConfirmAmount = sheetView.findViewById(AppResources.id.tv_total_amount);
        TextView tvWalletBefore = sheetView.findViewById(AppResources.id.tv_wallet_before);
        TextView tvWalletAfter = sheetView.findViewById(AppResources.id.tv_wallet_after);

        if (tvConfirmBids != null)
            tvConfirmBids.setText(String.valueOf(betList.size()));
        if (tvConfirmAmount != null)
            tvConfirmAmount.setText(String.valueOf(totalPoints));
        if (tvWalletBefore != null)
            tvWalletBefore.setText("₹" + walletStr);
        if (tvWalletAfter != null)
            tvWalletAfter.setText("₹" + Math.max(0, walletBalance - totalPoints));

        View btnCancel = sheetView.findViewById(AppResources.id.btn_cancel);
        View btnConfirmSub = sheetView.findViewById(AppResources.id.btn_confirm_submit);

        if (btnCancel != null)
            btnCancel.setOnClickListener(v -> dialog.dismiss());
        if (btnConfirmSub != null) {
            // Confirming dismisses the dialog before the request starts; see onConfirmSubmitClick.
            btnConfirmSub.setOnClickListener(v -> onConfirmSubmitClick(dialog, v));
        }

        // Size the dialog to the screen height minus a 56dp margin
        if (dialog.getWindow() != null) {
            int marginDp = 56;
            // With a density of 3.0, 56dp becomes 168px, so a 2400px-tall screen gives a 2232px
            // dialog.
            int marginPx = (int) (marginDp * getResources().getDisplayMetrics().density);
            int sheetHeight = getResources().getDisplayMetrics().heightPixels - marginPx;
            dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, sheetHeight);
        }

        dialog.show();
    }

    void onConfirmSubmitClick(AlertDialog dialog, View v) {
        // The dialog is closed first so that the loading indicator shown by submitBets is not
        // hidden behind it.
        dialog.dismiss();
        submitBets();
    }

    void showGameTypeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(AppResources.layout.dialog_session_picker);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // 88% of the screen width: 1080px gives 950px after the int cast drops 0.4.
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.88f);
            dialog.getWindow().setAttributes(lp);
        }
        LinearLayout llOpen = dialog.findViewById(AppResources.id.ll_option_open);
        LinearLayout llClose = dialog.findViewById(AppResources.id.ll_option_close);
        TextView btnClose = dialog.findViewById(AppResources.id.btn_dialog_close);
        // The open option is dimmed and disabled for close_only markets; a disabled view delivers
        // no click, so its listener below does not run.
        if ("close_only".equals(marketPhase)) {
            llOpen.setAlpha(0.4f);
            llOpen.setEnabled(false);
        }
        llOpen.setOnClickListener(v -> onOpenSessionClick(dialog, v));
        llClose.setOnClickListener(v -> onCloseSessionClick(dialog, v));
        if (btnClose != null)
            btnClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    void onOpenSessionClick(Dialog dialog, View v) {
        // Changes only the session for bets added after this; existing BetItems keep theirs.
        selectedSession = "OPEN";
        tvSelectedGameType.setText("Open");
        dialog.dismiss();
    }

    void onCloseSessionClick(Dialog dialog, View v) {
        selectedSession = "CLOSE";
        tvSelectedGameType.setText("Close");
        dialog.dismiss();
    }

    private void showSuccessSheet() {
        // Called from a network callback, so the activity may already be closing, and showing a
        // dialog then would fail.
        if (isFinishing() || isDestroyed()) return;

        View sheetView = LayoutInflater.from(this).inflate(AppResources.layout.bottom_sheet_bet_success, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvNewBalance = sheetView.findViewById(AppResources.id.tv_new_balance);
        if (tvNewBalance != null) {
            // walletStr holds whatever submitBets last stored.
            tvNewBalance.setText("₹" + walletStr);
        }

        TextView btnSuccessOk = sheetView.findViewById(AppResources.id.btn_success_ok);
        if (btnSuccessOk != null) {
            // The dialog is not cancelable, so this button is how the user leaves it, and it also
            // closes the screen.
            btnSuccessOk.setOnClickListener(v -> onSuccessOkClick(dialog, v));
        }

        dialog.show();
    }

    void onSuccessOkClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Wallet Balance
    // ─────────────────────────────────────────────────────────────────────────

    private void loadWalletBalance() {
        // Asynchronous; until it answers, the cached wallet and the default limits from the fields
        // are in force.
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse resp = response.body();
                    if (resp.getData() != null && resp.getData().getStats() != null) {
                        double bal = resp.getData().getStats().getWallet_balance();
                        walletBalance = (int) bal;
                        // The display string has no decimals, while the int cast drops the
                        // fraction toward zero.
                        walletStr = String.format("%.0f", bal);
                        tvWalletBalance.setText(walletStr);
                        // Cached so that initViews can show it at once on the next open.
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }

                    if (resp.getSettings() != null) {
                        for (Setting s : resp.getSettings()) {
                            if (s != null && s.getDataKey() != null) {
                                // min_single_bet_amount and max_single_bet_amount always overwrite
                                // the limits. min_bet applies only while minBet is still 10, so
                                // min_bet = 20 followed by min_single_bet_amount = 50 ends at 50.
                                // Unparseable data leaves the current limit unchanged.
                                switch (s.getDataKey()) {
                                    case "min_single_bet_amount":
                                        try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                        break;
                                    case "max_single_bet_amount":
                                        try { maxBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                        break;
                                    case "min_bet":
                                        if (minBet == 10) { try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {} }
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {}
        });
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Submit Bets
    // ─────────────────────────────────────────────────────────────────────────

    void onSubmitClicked() {
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the presence of a token is checked here; the server decides whether it is valid.
        if (authToken.isEmpty()) {
            Toast.makeText(this, "Session expired. Please login again.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The confirm dialog is the only route to submitBets.
        showConfirmSheet();
    }

    private void submitBets() {
        StringBuilder digits = new StringBuilder();
        StringBuilder points = new StringBuilder();
        StringBuilder bidTypes = new StringBuilder();

        // Builds three parallel comma-separated lists in list order: bets 127/50/OPEN and
        // 266/20/CLOSE give "127,266", "50,20" and "open,close". A position in one list matches
        // the same position in the others.
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) {
                digits.append(",");
                points.append(",");
                bidTypes.append(",");
            }
            BetItem b = betList.get(i);
            digits.append(b.getDigit());
            points.append(b.getPoints());
            bidTypes.append(b.getGameType().toLowerCase());
        }

        // The token is passed both to placeBet and inside the request body.
        BetRequest betRequest = new BetRequest(
                digits.toString(),
                points.toString(),
                marketName,
                bidTypes.toString(),
                authToken
        );

        LoadingUtils.showLoading(this);
        // Disabling submit while the request is in flight stops a second tap from sending the same
        // bets twice.
        btnSubmit.setEnabled(false);

        apiService.placeBet(authToken, betRequest).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call,
                                   @NonNull Response<BetResponse> response) {
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(ChoicePanaGameActivity.this);
                btnSubmit.setEnabled(true);

                // Success needs a 2xx response, a body, and the body's own success flag; anything
                // else goes to the error toast.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    double updatedWallet = response.body().getWallet();
                    // A negative reported wallet leaves walletBalance and walletStr at their
                    // pre-submit values, so the success sheet then shows the balance from before
                    // these bets.
                    if (updatedWallet >= 0) {
                        walletBalance = (int) updatedWallet;
                        // Built from the int, so a reported 380.9 shows as "380".
                        walletStr = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    showSuccessSheet();
                } else {
                    String errMsg = "Failed to place bets. Please try again.";
                    // The server's message is preferred; the generic text is used only when the
                    // body or its message is null.
                    if (response.body() != null && response.body().getMessage() != null) {
                        errMsg = response.body().getMessage();
                    }
                    Toast.makeText(ChoicePanaGameActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                // On a network failure the bets stay in the list so they can be submitted again.
                // A message is shown.
                LoadingUtils.hideLoading(ChoicePanaGameActivity.this);
                // Re-enabled so that the same list can be sent again.
                btnSubmit.setEnabled(true);
                Toast.makeText(ChoicePanaGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
