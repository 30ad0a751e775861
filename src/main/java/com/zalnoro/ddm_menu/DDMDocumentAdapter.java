/*
 * Shows a filterable list of DDM documents in a RecyclerView, one row per item of
 * documentsSearchList, each with an icon chosen from the file name, a title, a description and an
 * upload date. documentsList holds every item and documentsSearchList holds the items on screen:
 * search rebuilds the shown list from the full one, and UpdateData resets both. Row taps go to the
 * DocInterface callback, which can come from the second constructor or from setInterface later;
 * without one, taps do nothing.
 */
package com.zalnoro.ddm_menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.DDMDocumentResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class DDMDocumentAdapter extends RecyclerView.Adapter<DDMDocumentAdapter.myHolder> {

    private DDMDocumentResponse documentResponse;
    private List<DDMDocumentResponse.DDMList> documentsList;
    /**
     * getItemCount and onBindViewHolder read this list. search either points it back at
     * documentsList or swaps in a new ArrayList, and never changes the contents of documentsList.
     */
    private List<DDMDocumentResponse.DDMList> documentsSearchList;
    private final Context context;
    private DocInterface docInterface;
    private final String userId;

    /**
     * Both lists come from the response, so it must not be null. No callback is set here, so taps
     * have no effect until setInterface is called.
     */
    public DDMDocumentAdapter(Context context, DDMDocumentResponse documentResponse, String userId) {
        this.context = context;
        this.documentResponse = documentResponse;
        this.userId = userId;
        documentsList = documentResponse.getList();
        documentsSearchList = documentResponse.getList();
    }

    /**
     * The DDM document screen builds the adapter from the list and the callback. The date fields,
     * preferences and list kind it also passes change nothing in the rows.
     */
    public DDMDocumentAdapter(Context context, EditText fromDate, EditText toDate, PreferenceManager preferenceManager,
                              List<DDMDocumentResponse.DDMList> list, DocInterface docInterface, String kind) {
        this.context = context;
        // preferenceManager must not be null, because the user id is read from it here.
        this.userId = preferenceManager.getRegisteredUserId();
        this.docInterface = docInterface;
        documentsList = list;
        documentsSearchList = list;
    }

    /**
     * Replaces both lists from the new response, so any earlier filter is dropped and every item
     * shows again.
     */
    public void UpdateData(DDMDocumentResponse documentResponse) {
        this.documentResponse = documentResponse;
        documentsList = documentResponse.getList();
        documentsSearchList = documentResponse.getList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the rows on screen, so after a filter this is the number of matches, not the
        // full total.
        return documentsSearchList.size();
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_document_raw, parent, false);
        return new myHolder(view);
    }

    /**
     * Keeps the items whose title contains the trimmed query, ignoring case, and blank input
     * restores the full list. For example, " Tax " becomes "tax", which keeps "Tax Return" and
     * "Property tax" and drops "Invoice". Any exception, such as one from a null title, is printed
     * and swallowed.
     */
    public void search(CharSequence value, LinearLayout layout_empty, RecyclerView rv) {
        try {
            String charString = value.toString().trim();
            if (charString.isEmpty()) {
                documentsSearchList = documentsList;
                rv.setVisibility(View.VISIBLE);
                layout_empty.setVisibility(View.GONE);
                notifyDataSetChanged();
                Tools.log("###", "search: 1     " + documentsSearchList.size());
            } else {
                boolean listContainsValue = false;
                List<DDMDocumentResponse.DDMList> filteredList = new ArrayList<>();
                for (DDMDocumentResponse.DDMList list : documentsList) {
                    if (list.getDucumentTitle().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(list);
                        listContainsValue = true;
                    }
                }
                Tools.log("###", "search: 2");
                if (listContainsValue) {
                    documentsSearchList = filteredList;
                    rv.setVisibility(View.VISIBLE);
                    layout_empty.setVisibility(View.GONE);
                } else {
                    // With no match, documentsSearchList keeps its previous contents. Only the
                    // list is hidden and the empty layout is shown.
                    rv.setVisibility(View.GONE);
                    layout_empty.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInterface(DocInterface docInterface) {
        this.docInterface = docInterface;
    }

    @Override
    public void onBindViewHolder(@NonNull final myHolder h, @SuppressLint("RecyclerView") final int i) {
        // The icon comes from the first check that matches, in this order, and contains matches
        // anywhere in the string, so "report.pdf.zip" gets the pdf icon. ".doc" already matches
        // ".docx", and the same holds for xls and ppt. A null document string throws here.
        if (documentsSearchList.get(i).getDucument().contains(".pdf")) {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pdf));
        } else if (documentsSearchList.get(i).getDucument().contains(".doc") || documentsSearchList.get(i).getDucument().contains(".docx")) {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc));
        } else if (documentsSearchList.get(i).getDucument().contains(".xls") || documentsSearchList.get(i).getDucument().contains(".xlsx")) {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xls));
        } else if (documentsSearchList.get(i).getDucument().contains(".ppt") || documentsSearchList.get(i).getDucument().contains(".pptx")) {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ppt));
        } else if (documentsSearchList.get(i).getDucument().contains(".jpg") || documentsSearchList.get(i).getDucument().contains(".jpeg")) {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jpg));
        } else if (documentsSearchList.get(i).getDucument().contains(".png")) {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.png));
        } else if (documentsSearchList.get(i).getType() != null && (documentsSearchList.get(i).getType().equalsIgnoreCase("1") || documentsSearchList.get(i).getType().equalsIgnoreCase("2"))) {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.web_link));
        } else if (documentsSearchList.get(i).getDucument().contains(".zip")) {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zip));
        } else if (documentsSearchList.get(i).getDucument().contains(".txt")) {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.txt));
        } else {
            h.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.document_new));
        }
        h.tv_doc_name.setText(documentsSearchList.get(i).getDucumentTitle());
        h.txt_ducument_description.setText(documentsSearchList.get(i).getDucumentDescription());
        h.txt_uploade_date.setText(documentsSearchList.get(i).getUploadeDate());

        // Each bind sets a new listener that captures position i. docInterface is read at tap
        // time, so a callback set after binding still receives taps.
        h.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (docInterface != null) {
                    docInterface.openDoc(documentsSearchList.get(i), h.itemView);
                }
            }
        });
        // The delete control is hidden on every row, so this adapter never triggers remove.
        h.iv_delete.setVisibility(View.GONE);
    }

    /**
     * Holds the row views. ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class, which throws if any of these ids is missing.
     */
    public static class myHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doc_name)
        public FincasysTextView tv_doc_name;
        @BindView(R.id.txt_ducument_description)
        public FincasysTextView txt_ducument_description;
        @BindView(R.id.txt_uploade_date)
        public FincasysTextView txt_uploade_date;
        @BindView(R.id.imgDoc)
        public ImageView imgDoc;
        @BindView(R.id.iv_delete)
        public FincasysTextView iv_delete;

        public myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This adapter calls only openDoc, passing the tapped item and its row view.
     */
    public interface DocInterface {
        void remove(DDMDocumentResponse.DDMList ddmList);

        void openDoc(DDMDocumentResponse.DDMList ddmList, View view);
    }
}
