/*
 * Forwards a click to the chat message adapter together with the message text captured at
 * construction. Id 0 calls the copy handler, and any other id calls the click handler, which also
 * receives the clicked view.
 */
package com.miratix.mira777.adapters;

import android.view.View;

// Click listener for chat messages; id selects the handler.
public final class ChatMessageClickListener implements View.OnClickListener {
    public final int id;
    public final ChatMessageAdapter adapter;
    public final String message;

    public ChatMessageClickListener(ChatMessageAdapter adapter, String message, int id) {
        this.id = id;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                adapter.onMessageCopy(message);
                break;
            default:
                adapter.onMessageClick(message, view);
                break;
        }
    }
}
