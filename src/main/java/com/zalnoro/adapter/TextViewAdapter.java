/*
 * Shows poll options as capsule-shaped text rows and highlights one of them by position. selected
 * starts at -1, so no row is highlighted until update(pos) is called. A tap only reports the
 * option and its position; the highlight moves when update is called with that position.
 */
package com.zalnoro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.VotingOptionResponse;

import java.util.List;

/**
 * The options of an open poll as tappable text rows; the row given to update is marked chosen.
 */
public class TextViewAdapter extends RecyclerView.Adapter<TextViewAdapter.OptionHolder> {

    /** Receives the tapped option and its position. */
    public interface OptionClickInterface {
        void onClick(VotingOptionResponse.Option model, int pos);
    }

    private final Context context;
    private final List<VotingOptionResponse.Option> options;
    private OptionClickInterface optionClickInterface;
    /**
     * -1 matches no position, so nothing is highlighted at first.
     */
    private int selected = -1;

    public TextViewAdapter(Context context, List<VotingOptionResponse.Option> options) {
        this.context = context;
        this.options = options;
    }

    public void setUpInterface(OptionClickInterface optionClickInterface) {
        this.optionClickInterface = optionClickInterface;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void update(int pos) {
        // Redrawing every row clears the old highlight and draws the new one in a single pass.
        selected = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        VotingOptionResponse.Option option = options.get(position);
        holder.tvOption.setText(option.getOptionName());
        // The chosen row gets the primary-colour capsule with white text, and every other row a
        // white bordered capsule with primary-colour text. Both properties are set on every bind,
        // so a recycled row never keeps its old look.
        holder.tvOption.setBackground(ContextCompat.getDrawable(context,
                position == selected ? R.drawable.capsule_shape_colorprimery : R.drawable.capsule_white_border));
        holder.tvOption.setTextColor(ContextCompat.getColor(context, position == selected ? R.color.white : R.color.colorPrimary));
        holder.tvOption.setOnClickListener(v -> {
            if (optionClickInterface != null) {
                // The position is read at tap time, and update needs that value to move the
                // highlight.
                optionClickInterface.onClick(option, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null options give zero rows.
        return options == null ? 0 : options.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView tvOption;

        OptionHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tvOption);
        }
    }
}
