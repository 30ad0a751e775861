/*
 * Lists societies by name and address and tracks one chosen society by id rather than by position,
 * so the tick follows that society if the list order changes. Each tap flips the choice and
 * reports it, passing the society's sub-domain as the base URL along with its API key. A tap does
 * not notify the adapter, so the tick is redrawn only when the caller calls update().
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.SocietyResponse;

import java.util.List;

/**
 * The society list of the society selection. A tap selects that society (a tap on the selected
 * one clears the choice) and tells the listener with the society's id, name, base URL and key.
 * The list is the caller's: after changing it the caller calls update().
 */
public class SocietyAdapter extends RecyclerView.Adapter<SocietyAdapter.SocietyHolder> {

    public interface SocietyInterface {
        void click(String societyId, String sName, int position, String baseUrl, String apiKey,
                   SocietyResponse.Society society, boolean isSelected);
    }

    private final Context context;
    /**
     * The caller's list object itself; changes to it show after update().
     */
    private final List<SocietyResponse.Society> list;
    private final SocietyInterface societyInterface;
    /**
     * Id of the chosen society; null means none is chosen.
     */
    private String selectedSocietyId = null;

    public SocietyAdapter(Context context, List<SocietyResponse.Society> list, SocietyInterface societyInterface) {
        this.context = context;
        this.list = list;
        this.societyInterface = societyInterface;
    }

    public void update() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SocietyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SocietyHolder(LayoutInflater.from(context).inflate(R.layout.item_society, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SocietyHolder holder, int position) {
        SocietyResponse.Society society = list.get(position);
        holder.tvSocietyName.setText(society.getSocietyName());
        holder.tvSocietyAddress.setText(society.getSocietyAddress());
        // A society whose id is null is never shown as selected.
        boolean selected = society.getSocietyId() != null && society.getSocietyId().equals(selectedSocietyId);
        holder.ivSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // selected is the state at bind time: a tap on the ticked row clears the id, and a tap
            // on any other row replaces it. The last argument, !selected, tells the listener
            // whether the row is now chosen.
            selectedSocietyId = selected ? null : society.getSocietyId();
            societyInterface.click(society.getSocietyId(), society.getSocietyName(), holder.getAdapterPosition(),
                    society.getSubDomain(), society.getApiKey(), society, !selected);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class SocietyHolder extends RecyclerView.ViewHolder {
        final TextView tvSocietyName;
        final TextView tvSocietyAddress;
        final ImageView ivSelected;

        SocietyHolder(View itemView) {
            super(itemView);
            tvSocietyName = itemView.findViewById(R.id.tvSocietyName);
            tvSocietyAddress = itemView.findViewById(R.id.tvSocietyAddress);
            ivSelected = itemView.findViewById(R.id.ivSelected);
        }
    }
}
