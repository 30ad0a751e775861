/*
 * Shows SOS event kinds as cells with an image and a name, giving a different background to each
 * event whose own selected flag is true. The adapter keeps no selection of its own: a tap only
 * reports the event's message, name, id, category and position. The marking changes only when the
 * list passed to UpdateData carries different flags.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.Sos_Event_Response;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The quick SOS kinds of SOSSelectFragment's grid: image and name; the selected one is marked. A
 * tap reports the kind's message, name, id and category with its position.
 */
public class SosAdapter extends RecyclerView.Adapter<SosAdapter.SosHolder> {

    public interface SelectSosClickInterFace {
        void clickSos(String sosMessage, String title, String priorityId, String sosCategory, int position);
    }

    private final Context context;
    /**
     * Replaced as a whole by UpdateData; the selected flags inside it decide which cells are
     * marked.
     */
    private List<Sos_Event_Response.SosEvent> events;
    /**
     * Optional: it is null until setUpListner is called, and taps do nothing while it is null.
     */
    private SelectSosClickInterFace listener;

    public SosAdapter(Context context, List<Sos_Event_Response.SosEvent> events) {
        this.context = context;
        this.events = events;
    }

    public void setUpListner(SelectSosClickInterFace listener) {
        this.listener = listener;
    }

    public void UpdateData(List<Sos_Event_Response.SosEvent> events, int position) {
        // Every cell is redrawn from the new list, which is how a changed selection becomes
        // visible.
        this.events = events;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SosHolder(LayoutInflater.from(context).inflate(R.layout.item_sos, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SosHolder holder, int position) {
        Sos_Event_Response.SosEvent event = events.get(position);
        holder.name.setText(event.getEventName());
        Tools.displayImage(context, holder.image, event.getSosImage());
        // The background follows the event's selected flag in the data, not the position that was
        // tapped.
        holder.item.setBackground(ContextCompat.getDrawable(context, event.getSelected()
                ? R.drawable.square_coner_select_sos : R.drawable.square_coner_unselect_sos));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The event id fills the priorityId slot of the interface, and the position is
                // read at tap time.
                listener.clickSos(event.getSosMessage(), event.getEventName(), event.getSosEventId(), event.getSosCategory(),
                        holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class SosHolder extends RecyclerView.ViewHolder {
        final LinearLayout item;
        final ImageView image;
        final TextView name;

        SosHolder(View view) {
            super(view);
            item = view.findViewById(R.id.lin_sos_item);
            image = view.findViewById(R.id.iv_sos_image);
            name = view.findViewById(R.id.tv_sos_name);
        }
    }
}
