/*
 * Lists videos for one language. onCreate reads the language from the launching intent, fills the
 * header, binds a RecyclerView to an adapter over videoList, builds the API service, and then
 * loadVideos fetches the list with the saved auth token. A good reply with items replaces the list
 * contents in place and shows the RecyclerView, and every other outcome shows the empty view
 * instead.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.VideoAdapter;
import com.miratix.mira777.models.Video;
import com.miratix.mira777.models.VideoResponse;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosActivity extends BaseActivity {

    private RecyclerView  rvVideos;
    private VideoAdapter  videoAdapter;
    /**
     * The adapter is built over this same list, so loadVideos clears and refills it rather than
     * assigning a new one.
     */
    private List<Video>   videoList;
    private View          tvEmpty;
    private ApiService    apiService;
    private SharedPreferences prefs;
    private String        lang;

    private void backClick(View view) { onBackPressed(); }

    private void loadVideos() {
        // An empty string when no token is stored; the request is still sent.
        String token = prefs.getString("auth_token", "");
        LoadingUtils.showLoading(this);
        apiService.getVideos(token, lang).enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                LoadingUtils.hideLoading(VideosActivity.this);
                // Needs an HTTP success, a body and the body's own success flag; failing any one
                // of the three shows the empty view.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    List<Video> data = response.body().getData();
                    if (data != null && !data.isEmpty()) {
                        // Clearing before addAll makes a repeated load replace the rows instead of
                        // appending, and notifyDataSetChanged then redraws them.
                        videoList.clear(); videoList.addAll(data);
                        videoAdapter.notifyDataSetChanged();
                        rvVideos.setVisibility(View.VISIBLE); tvEmpty.setVisibility(View.GONE);
                    } else { showEmpty(); }
                } else { showEmpty(); }
            }
            // A network error takes the same empty path as a bad reply, after hiding the loader.
            @Override public void onFailure(Call<VideoResponse> call, Throwable t) {
                LoadingUtils.hideLoading(VideosActivity.this); showEmpty();
            }
        });
    }

    public static void onBackClick(VideosActivity activity, View view) { activity.backClick(view); }

    private void showEmpty() { rvVideos.setVisibility(View.GONE); tvEmpty.setVisibility(View.VISIBLE); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_videos);
        applyWhiteStatusBar();

        lang = getIntent().getStringExtra("lang");
        // Used when the activity is launched without the extra, so the title and request never get
        // null; with "hindi" the title becomes "HINDI VIDEOS".
        if (lang == null) lang = "english";
        prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        ImageView ivBack = findViewById(AppResources.id.iv_back);
        View tvMarket = findViewById(AppResources.id.tv_market_name);
        View tvWallet = findViewById(AppResources.id.tv_wallet_balance);

        if (ivBack != null) ivBack.setOnClickListener(new ActivityNavigationClickListener(this, 15));
        if (tvMarket != null) {
            ((TextView) tvMarket).setText(lang.toUpperCase() + " VIDEOS");
            ((TextView) tvMarket).setSelected(true);
        }
        if (tvWallet != null) {
            ((TextView) tvWallet).setText(prefs.getString("wallet_balance", "0"));
        }

        rvVideos = findViewById(AppResources.id.rv_videos);
        tvEmpty  = findViewById(AppResources.id.tv_empty);
        videoList    = new ArrayList<>();
        videoAdapter = new VideoAdapter(this, videoList);
        rvVideos.setLayoutManager(new LinearLayoutManager(this));
        rvVideos.setAdapter(videoAdapter);

        ApiClient.init(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        // Called last because the callbacks use rvVideos, tvEmpty, videoAdapter and apiService,
        // all assigned above.
        loadVideos();
    }
}
