/*
 * Shows documents in a RecyclerView, one row per entry of a shown list, and passes row taps and
 * delete taps to a DocInterface callback. documentsList holds the full set and documentsSearchList
 * holds the rows on screen. search narrows the shown list to name matches, and UpdateData resets
 * both lists from a new response. onBindViewHolder picks an icon from the file name or type and
 * fills the text views. It shows the delete control only when the entry's user id matches the
 * adapter's userId. The public list constructors all delegate to one private constructor.
 */
package com.zalnoro.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.DocumentResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.myHolder> {
    private final Context context;
    private final String userId;
    /**
     * Set only by the response constructor and UpdateData; the list constructors leave it null.
     */
    private DocumentResponse documentResponse;

    /**
     * The rows on screen. It starts as the same list object as documentsList and differs only
     * after a search finds matches.
     */
    private List<DocumentResponse.List2> documentsSearchList;
    private List<DocumentResponse.List2> documentsList;
    /**
     * Null after the response constructor until setInterface is called; every callback checks it
     * before use.
     */
    private DocInterface docInterface;

    public DocumentAdapter(Context context, DocumentResponse documentResponse, String userId) {
        this.context = context;
        this.documentResponse = documentResponse;
        this.userId = userId;
        // Both fields point at the same list returned by getList, so no filter is active at first.
        documentsList = documentResponse.getList();
        documentsSearchList = documentResponse.getList();
    }

    /**
     * The document and daily news screens build the adapter from the list and the callback. Only
     * the registered user's documents show the delete control.
     */
    public DocumentAdapter(Context context, String[] sectionName, List<DocumentResponse.List2> list, DocInterface docInterface) {
        // The delete control's owner check uses the registered user's id from PreferenceManager.
        this(context, list, docInterface, new PreferenceManager(context).getRegisteredUserId());
    }

    public DocumentAdapter(Context context, List<DocumentResponse.List2> list, int spanCount, String isDownload, DocInterface docInterface,
                           LinearLayout noDataLayout, String userId, int type, String noDataIcon, int userType) {
        // Only the list, the callback and userId are passed on to the private constructor.
        this(context, list, docInterface, userId);
    }

    private DocumentAdapter(Context context, List<DocumentResponse.List2> list, DocInterface docInterface, String userId) {
        this.context = context;
        this.userId = userId;
        this.docInterface = docInterface;
        documentsList = list;
        documentsSearchList = list;
    }

    /**
     * Replacing both lists drops any active search filter, and every row is redrawn.
     */
    public void UpdateData(DocumentResponse documentResponse) {
        this.documentResponse = documentResponse;
        documentsList = documentResponse.getList();
        documentsSearchList = documentResponse.getList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so during a search only the matches are counted.
        return documentsSearchList.size();
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_document_raw, parent, false);
        return new myHolder(inflate);
    }

    //Search
    public void search(CharSequence s, LinearLayout nodata_layout, RecyclerView recyclerView) {
        try {
            // Trimming makes whitespace-only input count as empty, which restores the full list.
            String charString = s.toString().trim();

            if (charString.isEmpty()) {
                documentsSearchList = documentsList;
                recyclerView.setVisibility(View.VISIBLE);
                nodata_layout.setVisibility(View.GONE);
                notifyDataSetChanged();
                Tools.log("###", "search: 1     " + documentsSearchList.size());

            } else {
                List<DocumentResponse.List2> filteredList = new ArrayList<>();
                boolean isDataFound = false;

                // The match is a case-insensitive substring of the name: "inv" matches "Invoice
                // March" but not "Bill".
                for (DocumentResponse.List2 documents : documentsList) {
                    if (documents.getDucumentName().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(documents);
                        isDataFound = true;
                    }
                }
                Tools.log("###", "search: 2");
                // When nothing matches, documentsSearchList keeps its earlier contents and only
                // visibility changes, so the no-data layout covers the stale rows.
                if (isDataFound) {
                    documentsSearchList = filteredList;
                    recyclerView.setVisibility(View.VISIBLE);
                    nodata_layout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    nodata_layout.setVisibility(View.VISIBLE);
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
    public void onBindViewHolder(@NonNull myHolder holder, @SuppressLint("RecyclerView") final int i) {
        // The checks run in order and use contains on the whole file string, so the first hit
        // wins; for example, "report.pdf.zip" gets the pdf icon.
        if (documentsSearchList.get(i).getDucumentFile().contains(".pdf")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pdf));
        } else if (documentsSearchList.get(i).getDucumentFile().contains(".doc")
                || documentsSearchList.get(i).getDucumentFile().contains(".docx")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc));
        } else if (documentsSearchList.get(i).getDucumentFile().contains(".xls")
                || documentsSearchList.get(i).getDucumentFile().contains(".xlsx")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xls));
        } else if (documentsSearchList.get(i).getDucumentFile().contains(".ppt")
                || documentsSearchList.get(i).getDucumentFile().contains(".pptx")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ppt));
        } else if (documentsSearchList.get(i).getDucumentFile().contains(".jpg")
                || documentsSearchList.get(i).getDucumentFile().contains(".jpeg")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jpg));
        } else if (documentsSearchList.get(i).getDucumentFile().contains(".png")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.png));
        } else if (documentsSearchList.get(i).getType() != null && (documentsSearchList.get(i).getType().equalsIgnoreCase("1") ||
                documentsSearchList.get(i).getType().equalsIgnoreCase("2"))) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.web_link));
        } else if (documentsSearchList.get(i).getDucumentFile().contains(".zip")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zip));
        } else if (documentsSearchList.get(i).getDucumentFile().contains(".txt")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.txt));
        } else {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.document_new));
        }

        holder.tv_doc_name.setText(documentsSearchList.get(i).getDucumentName());
        holder.txt_ducument_description.setText(documentsSearchList.get(i).getDucumentDescription());
        holder.txt_uploade_date.setText(documentsSearchList.get(i).getUploadeDate());
        holder.txt_share_with.setText(documentsSearchList.get(i).getShareWith());

        // The listener captured position i at bind time and reads documentsSearchList when
        // clicked, so it uses whichever list is current at that moment.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (docInterface != null) {
                    docInterface.openDoc(documentsSearchList.get(i), holder.itemView);
                }
            }
        });

        // The user id comparison ignores case, and entries without a user id never get delete.
        // Visibility is set in both branches because holders are reused, so a recycled row hides a
        // delete control it showed before.
        if (documentsSearchList.get(i).getUserId() != null && userId.equalsIgnoreCase(documentsSearchList.get(i).getUserId())) {
            holder.iv_delete.setOnClickListener((View v) -> {
                if (docInterface != null) {
                    docInterface.remove(documentsSearchList.get(i));
                }
            });
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.iv_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the screen that owns the list: openDoc receives the tapped entry and its row
     * view, and remove receives the entry whose delete control was tapped.
     */
    public interface DocInterface {
        void openDoc(DocumentResponse.List2 myDocs, View view);

        void remove(DocumentResponse.List2 myDocs);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are ready when
     * onBindViewHolder runs.
     */
    public static class myHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doc_name)
        public FincasysTextView tv_doc_name;
        @BindView(R.id.txt_ducument_description)
        public FincasysTextView txt_ducument_description;
        @BindView(R.id.txt_uploade_date)
        public FincasysTextView txt_uploade_date;
        @BindView(R.id.txt_share_with)
        public FincasysTextView txt_share_with;
        @BindView(R.id.imgDoc)
        public ImageView imgDoc;
        @BindView(R.id.iv_delete)
        public FincasysTextView iv_delete;

        public myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
