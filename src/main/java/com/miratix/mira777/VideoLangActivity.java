/*
 * Language picker for the video list: the back arrow and four language cards each get a click
 * listener with its own index, and each card leads through a private handler to openVideos, which
 * starts VideosActivity with the chosen language in the "lang" extra. The header title and the
 * stored wallet balance are set only when those views exist in the layout.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class VideoLangActivity extends BaseActivity {

    private void backClick(View view) { onBackPressed(); }

    private void selectEnglish(View view) { openVideos("english"); }

    private void selectHindi(View view)   { openVideos("hindi"); }

    private void selectKannada(View view) { openVideos("kannada"); }

    private void selectTelugu(View view)  { openVideos("telugu"); }

    /**
     * Public static wrappers like this let the listener class reach the private handlers.
     */
    public static void onTeluguClick(VideoLangActivity activity, View view) { activity.selectTelugu(view); }

    /**
     * Every language handler ends here; the lowercase code, such as "kannada", is read back by
     * VideosActivity for its request and title.
     */
    private void openVideos(String lang) {
        android.content.Intent intent = new android.content.Intent(this, VideosActivity.class);
        intent.putExtra("lang", lang);
        startActivity(intent);
    }

    public static void onBackClick(VideoLangActivity activity, View view) { activity.backClick(view); }

    public static void onKannadaClick(VideoLangActivity activity, View view) { activity.selectKannada(view); }

    public static void onEnglishClick(VideoLangActivity activity, View view) { activity.selectEnglish(view); }

    public static void onHindiClick(VideoLangActivity activity, View view) { activity.selectHindi(view); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_video_lang);
        applyWhiteStatusBar();

        ImageView ivBack = findViewById(AppResources.id.iv_back);
        View tvMarket   = findViewById(AppResources.id.tv_market_name);
        View tvWallet   = findViewById(AppResources.id.tv_wallet_balance);

        if (ivBack != null) ivBack.setOnClickListener(new VideoLangClickListener(this, 0));
        if (tvMarket != null) {
            ((TextView) tvMarket).setText("SELECT LANGUAGE");
            ((TextView) tvMarket).setSelected(true);
        }
        // Shows "0" when no balance has been stored.
        if (tvWallet != null) {
            ((TextView) tvWallet).setText(getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE)
                    .getString("wallet_balance", "0"));
        }

        CardView cardEnglish  = findViewById(AppResources.id.card_english);
        CardView cardHindi    = findViewById(AppResources.id.card_hindi);
        CardView cardKannada  = findViewById(AppResources.id.card_kannada);
        CardView cardTelugu   = findViewById(AppResources.id.card_telugu);

        // Cards get listener indices 1 to 4 for English, Hindi, Kannada and Telugu, after index 0
        // for the back arrow.
        if (cardEnglish  != null) cardEnglish.setOnClickListener(new VideoLangClickListener(this,1));
        if (cardHindi    != null) cardHindi.setOnClickListener(new VideoLangClickListener(this,2));
        if (cardKannada  != null) cardKannada.setOnClickListener(new VideoLangClickListener(this,3));
        if (cardTelugu   != null) cardTelugu.setOnClickListener(new VideoLangClickListener(this,4));
    }
}
