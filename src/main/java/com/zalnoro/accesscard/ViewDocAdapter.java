/*
 * Lists the ID-proof documents of an access card as one name per row. A tap hands the document
 * object itself, not its position, to the listener set through SetpUp. The list is fixed at
 * construction, and the adapter has no method to replace it.
 */
package com.zalnoro.accesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ViewAccessCardDetails;

import java.util.List;

/** The ID proofs of an access card, by name; a tap asks to open the document. */
public class ViewDocAdapter extends RecyclerView.Adapter<ViewDocAdapter.Holder> {

    public interface ViewDocClick {
        void DataOpen(ViewAccessCardDetails.IdProofDoc idProofDoc);
    }

    private final Context context;
    private final List<ViewAccessCardDetails.IdProofDoc> docs;
    /**
     * Null until SetpUp is called. Taps before that do nothing.
     */
    private ViewDocClick viewDocClick;

    public ViewDocAdapter(Context context, List<ViewAccessCardDetails.IdProofDoc> docs) {
        this.context = context;
        this.docs = docs;
    }

    public void SetpUp(ViewDocClick viewDocClick) {
        this.viewDocClick = viewDocClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_access_card_doc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ViewAccessCardDetails.IdProofDoc doc = docs.get(position);
        holder.name.setText(doc.getDocName());
        // The listener is rebuilt on every bind and captures the document bound to this row. A
        // recycled row therefore reports its new document, never the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (viewDocClick != null) viewDocClick.DataOpen(doc);
        });
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_access_card_doc);
        }
    }
}
