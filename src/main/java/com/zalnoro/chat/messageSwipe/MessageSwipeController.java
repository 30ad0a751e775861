package com.zalnoro.chat.messageSwipe;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe a chat row to the right to reply to it. The row springs back (it is never removed) and the
 * actions are told its adapter position.
 */
public class MessageSwipeController extends ItemTouchHelper.SimpleCallback {
    private final SwipeControllerActions actions;

    public MessageSwipeController(Context context, SwipeControllerActions actions) {
        super(0, ItemTouchHelper.RIGHT);
        this.actions = actions;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // the row stays in the list: redraw it in place
        if (viewHolder.getBindingAdapter() != null) {
            viewHolder.getBindingAdapter().notifyItemChanged(position);
        }
        if (position != RecyclerView.NO_POSITION) {
            actions.showReplyUI(position);
        }
    }
}
