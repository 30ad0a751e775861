/*
 * Shows emergency contacts as rows, each with a name, a number, the relation in parentheses, an
 * initial-letter avatar and call and delete buttons. The list is kept by reference, so the row
 * count and the row contents follow the caller's list, and the caller must notify the adapter of
 * any change. Taps are passed to the EmergencyClick set through setEgUpInterFace, which must be
 * set before a row is tapped. Each holder gets its views from ButterKnife through the generated
 * binding class.
 */
package com.zalnoro.NewProfile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.KBG.GameListAdpterHelpers;
import com.zalnoro.R;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class EmergencyNumberAdapter extends RecyclerView.Adapter<EmergencyNumberAdapter.EmergencyNumberHolder> {
    private final List<LoginResponse.Emergency> emergencyList;
    private EmergencyClick emergencyClick;
    public Context context;

    public EmergencyNumberAdapter(Context context, List<LoginResponse.Emergency> emergencyList) {
        this.emergencyList = emergencyList;

        this.context = context;
    }


    @Override
    public int getItemCount() {
        return emergencyList.size();
    }

    @NonNull
    @Override
    public EmergencyNumberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = GameListAdpterHelpers.inflateView(parent, R.layout.item_view_emergency_number, parent, false); // the outline helper's m is inflateView in the given KBG file
        return new EmergencyNumberHolder(view);
    }

    public void setEgUpInterFace(EmergencyClick emergencyClick) {
        this.emergencyClick = emergencyClick;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(@NonNull EmergencyNumberHolder holder, @SuppressLint("RecyclerView") final int i) {
        holder.tvEmergencyNumberName.setTextWithMarquee(emergencyList.get(i).getPersonName());
        holder.tvEmergencyNumber.setText(emergencyList.get(i).getPersonMobile());
        // The relation is wrapped in parentheses, e.g. "Father" shows "(Father)", and a null
        // relation shows "(null)".
        holder.tvEmergencyNumberRelation.setText("(" + emergencyList.get(i).getRelation() + ")");
        // An avatar is drawn only for a name with non-blank text; its letter is the first
        // character of the untrimmed name, so a name with leading spaces yields a space.
        if (emergencyList.get(i).getPersonName() != null && emergencyList.get(i).getPersonName().trim().length() > 0) {
            Tools.displayImage(context, holder.ivEmergencyNumber, Tools.getAlphabetImage(context, emergencyList.get(i).getPersonName().charAt(0) + ""));
        } else {
            // Clearing the image keeps a recycled holder from showing the previous row's avatar.
            Glide.with(context).clear(holder.ivEmergencyNumber);
        }
        // Both listeners capture the bound position i and read the list only when tapped, so they
        // report whatever entry is at that index at that moment.
        holder.llBtnDelete.setOnClickListener(v -> emergencyClick.onDelete(emergencyList.get(i).getEmergencyContactId(), i));
        holder.llBtnCall.setOnClickListener(v -> emergencyClick.onCall(emergencyList.get(i).getPersonMobile(), i));
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class EmergencyNumberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivEmergencyNumber)
        public CircularImageView ivEmergencyNumber;
        @BindView(R.id.tvEmergencyNumber)
        public TextView tvEmergencyNumber;
        @BindView(R.id.tvEmergencyNumberName)
        public FincasysTextView tvEmergencyNumberName;
        @BindView(R.id.tvEmergencyNumberRelation)
        public FincasysTextView tvEmergencyNumberRelation;

        @BindView(R.id.llBtnCall)
        public LinearLayout llBtnCall;
        @BindView(R.id.llBtnDelete)
        public LinearLayout llBtnDelete;

        public EmergencyNumberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that owns the list; each method gets the value from the tapped row
     * and its bound position.
     */
    public interface EmergencyClick {
        void onDelete(String emergencyContactId, int position);

        void onCall(String mobile, int position);
    }
}
