/*
 * One click listener class serves several chat screen buttons and picks the ChatActivity handler
 * by the selector fixed at construction.
 */
package com.miratix.mira777;

import android.view.View;

public final class ChatClickListener implements View.OnClickListener {
    public final int selector;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 4 map to back, send, record, pick image and cancel recording. Any other
        // value, not just 5, stops recording.
        switch (this.selector) {
            case 0:
                ChatActivity.handleBackClick(this.activity, view);
                return;
            case 1:
                ChatActivity.handleSendClick(this.activity, view);
                return;
            case 2:
                ChatActivity.handleRecordAudioClick(this.activity, view);
                return;
            case 3:
                ChatActivity.handlePickImageClick(this.activity, view);
                return;
            case 4:
                ChatActivity.handleCancelRecordingClick(this.activity, view);
                return;
            default:
                ChatActivity.handleStopRecordingClick(this.activity, view);
                return;
        }
    }
}
