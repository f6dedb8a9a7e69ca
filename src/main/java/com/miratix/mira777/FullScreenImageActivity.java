/*
 * Shows the image at the URL in the EXTRA_IMAGE_URL extra, loaded with Glide into a full-screen
 * ImageView, after insets are applied to the content root. Two listener objects route taps. The
 * one on the image holds the close button, which toggleVisibility flips. The one on the button
 * holds this activity, whose onCloseClicked finishes it.
 */
package com.miratix.mira777;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows one image (a chat picture) over the whole screen. Tapping the image shows or hides the
 * close button.
 */
public class FullScreenImageActivity extends BaseActivity {

    /**
     * Callers put the image address under this key; onCreate reads it back with getStringExtra.
     */
    public static final String EXTRA_IMAGE_URL = "image_url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_fullscreen_image);
        applyWindowInsets(findViewById(android.R.id.content));

        ImageView ivFullscreen = findViewById(AppResources.id.iv_fullscreen);
        ImageButton btnClose   = findViewById(AppResources.id.btn_close);

        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        Glide.with(this)
                .load(imageUrl)
                .into(ivFullscreen);

        ivFullscreen.setOnClickListener(new ActivityNavigationClickListener(btnClose, 3));
        btnClose.setOnClickListener(new ActivityNavigationClickListener(this, 4));
    }

    static void toggleVisibility(ImageButton btnClose, View v) {
        // The button flips between VISIBLE and GONE. GONE also removes it from layout. A button
        // that is INVISIBLE counts as not visible and turns VISIBLE.
        btnClose.setVisibility(btnClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onCloseClicked(View v) {
        finish();
    }
}
