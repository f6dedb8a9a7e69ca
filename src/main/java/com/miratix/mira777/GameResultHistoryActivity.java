/*
 * Shows the results of one game type for a single chosen day, fetched from the server, together
 * with the wallet balance. onCreate reads the game type extra, defaulting to "main", then runs
 * initViews, initApi, setupRecyclerView and setupClickListeners in that order, because later steps
 * use the views, service and adapter set by earlier ones. The shared selectedDate calendar is
 * changed by the date picker and the previous and next buttons, and every change reformats the
 * date label and calls loadResults. loadResults hides the list, shows a loading indicator and
 * swaps the adapter's items when the response arrives. The wallet balance is drawn first from the
 * cache, then replaced if the dashboard request succeeds.
 */
package com.miratix.mira777;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.ResultHistoryAdapter;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.ResultHistoryApiResponse;
import com.miratix.mira777.models.ResultHistoryItem;
import com.miratix.mira777.models.ResultHistoryRequest;
import com.miratix.mira777.utils.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameResultHistoryActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle, tvWalletBalance, btnSelectDate, tvEmpty;
    private ImageButton btnPrevDay, btnNextDay;
    private RecyclerView rvResults;
    private ResultHistoryAdapter adapter;

    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    private String authToken;
    private String gameType;
    /**
     * Holds the day being viewed, starting at the current moment; it is the single source for both
     * the label text and the date sent to the server.
     */
    private final Calendar selectedDate = Calendar.getInstance();

    /**
     * The request date uses yyyy-MM-dd in Locale.US so its digits stay ASCII whatever the device
     * locale; the label uses dd/MM/yyyy in the default locale.
     */
    private final SimpleDateFormat apiDateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat displayDateFormat =
            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_result_history);
        applyWhiteStatusBar();

        gameType = getIntent().getStringExtra("game_type");
        // A missing extra falls back to "main", which also picks the default title in initViews
        // and is passed on to the adapter and the request.
        if (gameType == null) gameType = "main";

        initViews();
        initApi();
        setupRecyclerView();
        setupClickListeners();
        loadCachedWalletBalance();
        loadWalletBalance();
        loadResults();
    }

    // ------------------------------------------------------------------
    // Init
    // ------------------------------------------------------------------

    private void initViews() {
        ivBack           = findViewById(R.id.iv_back);
        tvTitle          = findViewById(R.id.tv_market_name);
        tvWalletBalance  = findViewById(R.id.tv_wallet_balance);
        btnSelectDate    = findViewById(R.id.btn_select_date);
        tvEmpty          = findViewById(R.id.tv_empty);
        rvResults        = findViewById(R.id.rv_results);
        btnPrevDay       = findViewById(R.id.btn_prev_day);
        btnNextDay       = findViewById(R.id.btn_next_day);
        // Only "starline" and "jackpot" get their own titles; any other value, "main" included,
        // shows the generic title.
        switch (gameType) {
            case "starline": tvTitle.setText("STARLINE RESULT HISTORY"); break;
            case "jackpot":  tvTitle.setText("JACKPOT RESULT HISTORY");  break;
            default:         tvTitle.setText("GAME RESULT HISTORY");     break;
        }
        btnSelectDate.setText(displayDateFormat.format(selectedDate.getTime()));
        tvTitle.setSelected(true);
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        // Read once here and reused by both requests; it is an empty string when no token is
        // stored.
        authToken = sharedPreferences.getString("auth_token", "");
    }

    private void setupRecyclerView() {
        // The adapter starts empty and is filled later through updateItems in loadResults.
        List<ResultHistoryItem> emptyList = new ArrayList<>();
        adapter = new ResultHistoryAdapter(emptyList, gameType);
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setAdapter(adapter);
    }

    // ------------------------------------------------------------------
    // Click Listeners
    // ------------------------------------------------------------------

    private void setupClickListeners() {
        // Back and the date label are bound without a null check; the two day buttons are bound
        // only when present.
        ivBack.setOnClickListener(this::exitScreen);
        if (btnPrevDay != null)
            btnPrevDay.setOnClickListener(this::moveToPreviousDay);
        if (btnNextDay != null)
            btnNextDay.setOnClickListener(this::moveToNextDay);
        btnSelectDate.setOnClickListener(this::showDatePickerDialog);
    }

    // ------------------------------------------------------------------
    // Date Handling
    // ------------------------------------------------------------------

    void showDatePickerDialog(View view) {
        int year  = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day   = selectedDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
            (picker, y, m, d) -> {
                // The picker's month is zero-based like Calendar's, so y, m and d go straight into
                // set; the time of day stays as it was.
                selectedDate.set(y, m, d);
                btnSelectDate.setText(displayDateFormat.format(selectedDate.getTime()));
                loadResults();
            }, year, month, day
        );
        // Days after the current moment cannot be picked.
        datePickerDialog.getDatePicker()
                .setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    void moveToPreviousDay(View view) {
        // Going back has no lower limit, and add rolls across month and year boundaries: day 1 of
        // a month minus one gives the last day of the previous month.
        selectedDate.add(Calendar.DATE, -1);
        btnSelectDate.setText(displayDateFormat.format(selectedDate.getTime()));
        loadResults();
    }

    void moveToNextDay(View view) {
        Calendar today = Calendar.getInstance();
        // Only the hour and minute are zeroed, so seconds and milliseconds keep their current
        // values. A step forward happens only while selectedDate is before that instant. Example:
        // a selection of yesterday at 15:00 is before today at 00:00, so it moves to today at
        // 15:00; pressing again, today at 15:00 is not before it, so nothing happens.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        if (selectedDate.before(today)) {
            selectedDate.add(Calendar.DATE, 1);
            btnSelectDate.setText(displayDateFormat.format(selectedDate.getTime()));
            loadResults();
        }
    }

    void exitScreen(View view) {
        finish();
    }

    // ------------------------------------------------------------------
    // API Calls
    // ------------------------------------------------------------------

    private void loadCachedWalletBalance() {
        String balance = sharedPreferences.getString("wallet_balance", "0");
        try {
            // A stored value that is not a number shows as "0"; "%.0f" rounds to a whole number,
            // so "1234.6" is shown as 1235.
            float amount = Float.parseFloat(balance);
            tvWalletBalance.setText(String.format("%.0f", amount));
        } catch (NumberFormatException e) {
            tvWalletBalance.setText("0");
        }
    }

    private void loadWalletBalance() {
        // Runs after the cached balance is shown and overwrites it on success; the new value is
        // not written back to preferences.
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call,
                                   Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getStats() != null) {
                    // Every link in the response chain is null-checked before this read.
                    double balance = response.body().getData().getStats().getWallet_balance();
                    tvWalletBalance.setText(String.format("%.0f", balance));
                }
            }
            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // Keep cached balance already displayed
            }
        });
    }

    private void loadResults() {
        String formattedDate = apiDateFormat.format(selectedDate.getTime());
        // The list and the empty label are hidden and the loading indicator shown until a callback
        // arrives; both callbacks hide the indicator before touching the views.
        rvResults.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        LoadingUtils.showLoading(this);
        // The request carries the game type and the API-format date.
        ResultHistoryRequest request = new ResultHistoryRequest(gameType, formattedDate);
        apiService.getResultHistory(authToken, request).enqueue(new Callback<ResultHistoryApiResponse>() {
            @Override
            public void onResponse(Call<ResultHistoryApiResponse> call,
                                   Response<ResultHistoryApiResponse> response) {
                LoadingUtils.hideLoading(GameResultHistoryActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    List<ResultHistoryItem> results = response.body().getResults();
                    // A null or empty list clears the adapter so results from a previously viewed
                    // date do not remain.
                    if (results != null && !results.isEmpty()) {
                        adapter.updateItems(results);
                        rvResults.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    } else {
                        adapter.updateItems(new ArrayList<>());
                        rvResults.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("No results found for this date.");
                    }
                } else {
                    // On an HTTP error the adapter keeps its previous items, but the list is
                    // hidden behind the message.
                    showError("Failed to load results. Please try again.");
                }
            }
            @Override
            public void onFailure(Call<ResultHistoryApiResponse> call, Throwable t) {
                LoadingUtils.hideLoading(GameResultHistoryActivity.this);
                // String concatenation shows "null" here when the throwable carries no message.
                showError("Network error: " + t.getMessage());
            }
        });
    }

    /**
     * Reuses the empty-state label to show errors and hides the list so only the message is
     * visible.
     */
    private void showError(String message) {
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(message);
        rvResults.setVisibility(View.GONE);
    }

}
