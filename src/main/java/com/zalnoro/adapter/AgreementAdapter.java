package com.zalnoro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

import java.io.File;
import java.util.List;

/**
 * The picked document files of a form (agreement, proof): one row a file with its name and a
 * remove button that hands the file's path to the listener.
 */
public class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.AgreementHolder> {

    public interface AgreementInterface {
        void clickRemove(String path);
    }

    private List<String> paths;
    private AgreementInterface agreementInterface;

    public AgreementAdapter(List<String> paths) {
        this.paths = paths;
    }

    public void setUpInterface(AgreementInterface agreementInterface) {
        this.agreementInterface = agreementInterface;
    }

    public void upDateData(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AgreementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AgreementHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agreement_doc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AgreementHolder holder, int position) {
        String path = paths.get(position);
        holder.tvDocName.setText(new File(path).getName());
        holder.ivRemove.setOnClickListener(v -> {
            if (agreementInterface != null) {
                agreementInterface.clickRemove(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths == null ? 0 : paths.size();
    }

    public static class AgreementHolder extends RecyclerView.ViewHolder {
        public final TextView tvDocName;
        public final ImageView ivRemove;

        public AgreementHolder(@NonNull View itemView) {
            super(itemView);
            tvDocName = itemView.findViewById(R.id.tvDocName);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }
    }
}
