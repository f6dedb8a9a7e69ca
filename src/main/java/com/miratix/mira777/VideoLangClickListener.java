/*
 * Sends a click to one of five static VideoLangActivity handlers, picked by the action code fixed
 * at construction, so one class serves several buttons.
 */
package com.miratix.mira777;

import android.view.View;

public final class VideoLangClickListener implements View.OnClickListener {
    public final int action;
    public final VideoLangActivity activity;

    public VideoLangClickListener(VideoLangActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: VideoLangActivity.onBackClick(activity, view); break;
            case 1: VideoLangActivity.onEnglishClick(activity, view); break;
            case 2: VideoLangActivity.onHindiClick(activity, view); break;
            case 3: VideoLangActivity.onKannadaClick(activity, view); break;
            // Any code other than 0 to 3 goes to the Telugu handler.
            default: VideoLangActivity.onTeluguClick(activity, view); break;
        }
    }
}
