/*
 * Draws each AddFileModel of the registration form as an item_attach_file row with an editable
 * title, the picked file's name, and pick and delete icons. The list is the caller's own, so rows
 * added or removed there appear after onUpdate or another refresh. Typed titles are written
 * straight back into the row's model; picks and deletes go to the OnSelectFile given to onSetUp,
 * which must be set before any icon is tapped. When the context is a
 * PrimaryUserRegistrationActivity, a pick first stores the row's position in its pos field.
 */
package com.zalnoro.registration;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

import java.util.List;

/**
 * The registration documents (AddFileModel rows): a title to type, the picked file's name, a pick
 * button and a delete button. A pick remembers the row in the registration screen's pos, where
 * its pick results are stored.
 */
public class AttachFileAdapter extends RecyclerView.Adapter<AttachFileAdapter.AttachHolder> {

    public interface OnSelectFile {
        void onImageEdit(int position, boolean permission);

        void onFileSelectPathEdit();

        void onDeleteFile(int position);
    }

    private final Context context;
    /**
     * Shared with the caller, not copied; getItemCount reads its current size each time.
     */
    private final List<AddFileModel> list;
    private OnSelectFile onSelectFile;

    public AttachFileAdapter(Context context, List<AddFileModel> list) {
        this.context = context;
        this.list = list;
    }

    public void onSetUp(OnSelectFile onSelectFile) {
        this.onSelectFile = onSelectFile;
    }

    /**
     * Redraws every row, for use after the caller changed the list or a model, for example when a
     * pick result has been stored.
     */
    public void onUpdate() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AttachHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttachHolder(LayoutInflater.from(context).inflate(R.layout.item_attach_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AttachHolder holder, int position) {
        AddFileModel model = list.get(position);
        // The watcher from this holder's previous binding still writes to the old model, so it is
        // removed before setText, which would otherwise copy this row's title into the old row.
        if (holder.watcher != null) {
            holder.etTitle.removeTextChangedListener(holder.watcher);
        }
        holder.etTitle.setText(model.getDocumentTitle());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is saved into the model at once, so the typed title survives the row
                // being recycled and bound again.
                model.setDocumentTitle(s.toString());
            }
        };
        holder.etTitle.addTextChangedListener(holder.watcher);
        holder.tvFileName.setText(model.getSelectedFileName());
        holder.ivPick.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time, so after rows above were deleted it gives
            // the current index rather than the one bound earlier.
            if (context instanceof PrimaryUserRegistrationActivity) {
                ((PrimaryUserRegistrationActivity) context).pos = holder.getAdapterPosition();
            }
            onSelectFile.onImageEdit(holder.getAdapterPosition(), true);
        });
        holder.tvFileName.setOnClickListener(v -> {
            if (context instanceof PrimaryUserRegistrationActivity) {
                ((PrimaryUserRegistrationActivity) context).pos = holder.getAdapterPosition();
            }
            // No position is passed here; the receiver learns which row was tapped only from the
            // pos set just above.
            onSelectFile.onFileSelectPathEdit();
        });
        holder.ivDelete.setOnClickListener(v -> {
            onSelectFile.onDeleteFile(holder.getAdapterPosition());
            // Every row is redrawn after the delete callback, whether or not that callback removed
            // a row.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class AttachHolder extends RecyclerView.ViewHolder {
        public final EditText etTitle;
        public final TextView tvFileName;
        public final ImageView ivPick;
        public final ImageView ivDelete;
        public TextWatcher watcher;

        public AttachHolder(@NonNull View itemView) {
            super(itemView);
            etTitle = itemView.findViewById(R.id.etDocumentTitle);
            tvFileName = itemView.findViewById(R.id.tvSelectedFileName);
            ivPick = itemView.findViewById(R.id.ivPickFile);
            ivDelete = itemView.findViewById(R.id.ivDeleteFile);
        }
    }
}
