/*
 * Shows a searchable list of DDM types in a RecyclerView, each row with an icon loaded from the
 * item and the type name. documentsList keeps every type and documentsSearchList holds the types
 * on screen: search rebuilds the shown list from the full one, and UpdateData resets both. Taps
 * reach the DocInterface set through setInterface, and are ignored until one is set.
 */
package com.zalnoro.ddm_menu;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.DDMTypeResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class DDMTypeAdapter extends RecyclerView.Adapter<DDMTypeAdapter.myHolder> {

    private DDMTypeResponse documentResponse;
    private List<DDMTypeResponse.DdmType> documentsList;
    private List<DDMTypeResponse.DdmType> documentsSearchList;
    private final Context context;
    private DocInterface docInterface;
    private final String userId;

    /**
     * Both lists come from getDdmTypeList, so the response must not be null. No callback exists
     * until setInterface is called.
     */
    public DDMTypeAdapter(Context context, DDMTypeResponse documentResponse, String userId) {
        this.context = context;
        this.documentResponse = documentResponse;
        this.userId = userId;
        documentsList = documentResponse.getDdmTypeList();
        documentsSearchList = documentResponse.getDdmTypeList();
    }

    public void UpdateData(DDMTypeResponse documentResponse) {
        this.documentResponse = documentResponse;
        documentsList = documentResponse.getDdmTypeList();
        documentsSearchList = documentResponse.getDdmTypeList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return documentsSearchList.size();
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_raw, parent, false);
        return new myHolder(view);
    }

    /**
     * Keeps the types whose name contains the trimmed query, ignoring case, and blank input shows
     * every type again. For example, "ban" keeps "Bank Statements" but not "Agreements". With no
     * match, the old rows stay in the list while the list view is hidden and the empty layout is
     * shown. Exceptions, such as one from a null name, are printed and ignored.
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
                List<DDMTypeResponse.DdmType> filteredList = new ArrayList<>();
                for (DDMTypeResponse.DdmType list : documentsList) {
                    if (list.getDdmName().toLowerCase().contains(charString.toLowerCase())) {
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
        // Unlike document rows, the icon is loaded from the item's own icon value through
        // Tools.displayImage rather than chosen by file extension.
        Tools.displayImage(context, h.imgDoc, documentsSearchList.get(i).getDocumentIcon());

        h.tv_doc_name.setText(documentsSearchList.get(i).getDdmName());

        // Position i is captured when the row binds, and docInterface is read at tap time, so a
        // callback set later still works.
        h.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (docInterface != null) {
                    docInterface.openDoc(documentsSearchList.get(i), h.itemView);
                }
            }
        });
    }

    /**
     * Holds the name and icon views of a type row. Binding throws if the layout lacks any of the
     * three ids.
     */
    public static class myHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doc_name)
        public TextView tv_doc_name;
        @BindView(R.id.imgDoc)
        public ImageView imgDoc;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        public myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This adapter calls only openDoc, passing the tapped type and its row view.
     */
    public interface DocInterface {
        void remove(DDMTypeResponse.DdmType ddmList);

        void openDoc(DDMTypeResponse.DdmType ddmList, View view);
    }
}
