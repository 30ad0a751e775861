/*
 * Binds NotesResponse.NotesItem items to item_note rows. The screen supplies the list through the
 * constructor or addItem, and the click handler through setRecyclerOnclickInterFace. Each row then
 * reports view, edit, share or delete with its live position and the bound note. The list may be
 * null, in which case no rows are shown.
 */
package com.zalnoro.mynote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.NotesResponse;

import java.util.List;

/**
 * The user's notes, one row each with title, description and date, and view, edit, share and
 * delete actions that go to the screen's RecyclerOnclickInterFace.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {

    public interface RecyclerOnclickInterFace {
        void onViewClick(int position, NotesResponse.NotesItem item);

        void onEditClick(int position, NotesResponse.NotesItem item);

        void onShareClick(int position, NotesResponse.NotesItem item);

        void onDeleteClick(int position, NotesResponse.NotesItem item);
    }

    /**
     * Used to inflate rows, so the row theme comes from this context rather than from the parent
     * view's.
     */
    private final Context context;
    /**
     * Not final, because addItem swaps it. Null is allowed and counts as empty.
     */
    private List<NotesResponse.NotesItem> notes;
    /**
     * Must be set before a row is tapped, since every listener calls it without a null check.
     */
    private RecyclerOnclickInterFace recyclerOnclickInterFace;
    private MyNotesActivity.UpDateInterFaceNotes upDateInterFaceNotes;

    public NotesAdapter(Context context, List<NotesResponse.NotesItem> notes) {
        this.context = context;
        this.notes = notes;
    }

    public void setRecyclerOnclickInterFace(RecyclerOnclickInterFace recyclerOnclickInterFace) {
        this.recyclerOnclickInterFace = recyclerOnclickInterFace;
    }

    public void setUpInterFace(MyNotesActivity.UpDateInterFaceNotes upDateInterFaceNotes) {
        this.upDateInterFaceNotes = upDateInterFaceNotes;
    }

    /** Shows the given list in place of the old one. */
    public void addItem(List<NotesResponse.NotesItem> notes) {
        // The reference is taken as is, so later changes to the caller's list show up on the next
        // bind.
        this.notes = notes;
        // Every row is rebound, since the old and new lists are never compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoteHolder(LayoutInflater.from(context).inflate(R.layout.item_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        // Only called for positions below getItemCount, so notes is non-null here.
        NotesResponse.NotesItem item = notes.get(position);
        holder.itemNoteTvTitle.setText(item.getNoteTitle());
        holder.itemNoteTvDescription.setText(item.getNoteDescription());
        holder.itemNoteTvDate.setText(item.getCreatedDate());
        // The lambda captures the item from this bind; rebinding a recycled holder replaces all
        // four listeners.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time and is RecyclerView.NO_POSITION (-1) for a row
            // already removed from the adapter.
            recyclerOnclickInterFace.onViewClick(holder.getAdapterPosition(), item);
        });
        holder.itemNoteIvEdit.setOnClickListener(v -> {
            recyclerOnclickInterFace.onEditClick(holder.getAdapterPosition(), item);
        });
        holder.itemNoteIvShare.setOnClickListener(v -> {
            recyclerOnclickInterFace.onShareClick(holder.getAdapterPosition(), item);
        });
        holder.itemNoteIvDelete.setOnClickListener(v -> {
            recyclerOnclickInterFace.onDeleteClick(holder.getAdapterPosition(), item);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which also means onBindViewHolder is never reached with a
        // null list.
        return notes == null ? 0 : notes.size();
    }

    /**
     * Holds the six row views, found once when the row is created.
     */
    static class NoteHolder extends RecyclerView.ViewHolder {
        final TextView itemNoteTvTitle;
        final TextView itemNoteTvDescription;
        final TextView itemNoteTvDate;
        final ImageView itemNoteIvEdit;
        final ImageView itemNoteIvShare;
        final ImageView itemNoteIvDelete;

        NoteHolder(View view) {
            super(view);
            itemNoteTvTitle = view.findViewById(R.id.itemNoteTvTitle);
            itemNoteTvDescription = view.findViewById(R.id.itemNoteTvDescription);
            itemNoteTvDate = view.findViewById(R.id.itemNoteTvDate);
            itemNoteIvEdit = view.findViewById(R.id.itemNoteIvEdit);
            itemNoteIvShare = view.findViewById(R.id.itemNoteIvShare);
            itemNoteIvDelete = view.findViewById(R.id.itemNoteIvDelete);
        }
    }
}
