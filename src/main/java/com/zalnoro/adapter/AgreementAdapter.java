/*
 * Lists picked document paths but shows only each file's name. A tap on a row's remove button
 * hands that full path to the AgreementInterface, and upDateData swaps in a new list and redraws
 * every row.
 */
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
 * Picked documents waiting to be uploaded (proofs, agreements): each row shows the file's name and
 * a remove button that reports the file's path.
 */
public class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.Holder> {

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

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list show
     * after the next notify.
     */
    public void upDateData(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agreement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = paths.get(position);
        // getName keeps only the part after the last separator, e.g. "/sdcard/Docs/lease.pdf"
        // shows as "lease.pdf".
        holder.name.setText(new File(path).getName());
        holder.remove.setOnClickListener(v -> {
            // The path, not the position, is reported, so the caller removes by value; nothing
            // happens until setUpInterface is called.
            if (agreementInterface != null) agreementInterface.clickRemove(path);
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView remove;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_agreement_name);
            remove = view.findViewById(R.id.iv_agreement_remove);
        }
    }
}
