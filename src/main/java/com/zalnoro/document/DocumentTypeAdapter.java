/*
 * Shows document types as tiles with the type name and a fixed document icon, and filters them by
 * name on request. It keeps two lists: the full list from the last response and the filtered list
 * that the rows bind to. Both start as the same list, and search rebuilds only the filtered one.
 * Taps go to DocInterface.openDoc once setInterface has been called.
 */
package com.zalnoro.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.DocumentTypeResponse;
import com.zalnoro.utils.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Document types (society documents and daily news) as grid tiles with a name filter, in the same
 * form as DDMTypeAdapter; a tap opens the type.
 */
public class DocumentTypeAdapter extends RecyclerView.Adapter<DocumentTypeAdapter.TypeHolder> {

    /** Open and remove requests for a document type. */
    public interface DocInterface {
        /**
         * Receives the tapped type together with its row view.
         */
        void openDoc(DocumentTypeResponse.DocumentType documentType, View view);

        void remove(DocumentTypeResponse.DocumentType documentType);
    }

    /**
     * Full list from the last response; search always filters this one, so narrowing the query and
     * widening it again both work.
     */
    private List<DocumentTypeResponse.DocumentType> documentsList;
    /**
     * Rows that are bound; getItemCount reports a null list as zero rows.
     */
    private List<DocumentTypeResponse.DocumentType> documentsSearchList;
    private DocInterface docInterface;

    public DocumentTypeAdapter(Context context, DocumentTypeResponse response, String userId) {
        documentsList = response.getDocumentType();
        documentsSearchList = response.getDocumentType();
    }

    /** New data drops any active filter. */
    @SuppressLint("NotifyDataSetChanged")
    public void UpdateData(DocumentTypeResponse response) {
        documentsList = response.getDocumentType();
        documentsSearchList = response.getDocumentType();
        notifyDataSetChanged();
    }

    public void setInterface(DocInterface docInterface) {
        this.docInterface = docInterface;
    }

    /** Case-insensitive match on the type name; a blank query restores all types. */
    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        String query = text.toString().trim().toLowerCase();
        List<DocumentTypeResponse.DocumentType> found = new ArrayList<>();
        for (DocumentTypeResponse.DocumentType type : documentsList) {
            // Example: the query "  Bye" becomes "bye" and matches a type named "Society
            // Bye-Laws".
            if (query.isEmpty() || type.getDocumentTypeName().toLowerCase().contains(query)) {
                found.add(type);
            }
        }
        documentsSearchList = found;
        // The caller's list and no-data views are switched here, so the empty state follows every
        // keystroke.
        recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        noData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.document_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        DocumentTypeResponse.DocumentType type = documentsSearchList.get(position);
        holder.tvDocName.setText(type.getDocumentTypeName());
        holder.imgDoc.setImageResource(R.drawable.document_new);
        // The row layout's delete icon is hidden for every type.
        holder.ivDelete.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps that happen before setInterface are ignored instead of failing.
                if (docInterface != null) {
                    docInterface.openDoc(type, holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return documentsSearchList == null ? 0 : documentsSearchList.size();
    }

    /**
     * Keeps the name, icon and delete views of document_raw for binding.
     */
    static class TypeHolder extends RecyclerView.ViewHolder {
        final TextView tvDocName;
        final ImageView imgDoc;
        final ImageView ivDelete;

        TypeHolder(@NonNull View itemView) {
            super(itemView);
            tvDocName = itemView.findViewById(R.id.tv_doc_name);
            imgDoc = itemView.findViewById(R.id.imgDoc);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
