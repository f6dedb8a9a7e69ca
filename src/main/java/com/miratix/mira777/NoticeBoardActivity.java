/*
 * Acts as a small menu: each entry builds an explicit Intent to ContentActivity carrying a type
 * string under EXTRA_CONTENT_TYPE, and ContentActivity picks what to show from that string.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The notices the backend serves through api/content and ContentActivity shows: the privacy
 * policy and the terms and conditions. Each entry opens ContentActivity for its type.
 */
public class NoticeBoardActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);
        applyWhiteStatusBar();

        findViewById(R.id.iv_back).setOnClickListener(new ActivityNavigationClickListener(this, 9));
        // Each lambda captures only a constant, so both entries share one launch path and differ
        // only in the type passed.
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> openContent(ContentActivity.TYPE_PRIVACY_POLICY));
        findViewById(R.id.tv_terms_conditions).setOnClickListener(v -> openContent(ContentActivity.TYPE_TERMS_CONDITIONS));
    }

    /**
     * Starts ContentActivity on top of this screen without finishing it, so back returns here.
     */
    private void openContent(String contentType) {
        Intent intent = new Intent(this, ContentActivity.class);
        intent.putExtra(ContentActivity.EXTRA_CONTENT_TYPE, contentType);
        startActivity(intent);
    }

    void handleBackClick(View view) {
        onBackPressed();
    }
}
