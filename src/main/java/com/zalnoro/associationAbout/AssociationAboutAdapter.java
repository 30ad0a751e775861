/*
 * Feeds a list of association "about" entries into a RecyclerView and shows each one as plain
 * text, HTML in a WebView, a tappable hyperlink or a captioned image, chosen by the entry's type
 * string. The owner builds the adapter with a context and the list, then calls SetUp to register
 * the click listener. Hyperlink rows and image rows pass taps to that listener along with their
 * entry. Every row inflates the same layout, and binding hides or shows its cards for each type.
 */
package com.zalnoro.associationAbout;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.AssociationAboutResponse;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class AssociationAboutAdapter extends RecyclerView.Adapter<AssociationAboutAdapter.AssociationAboutViewHolder> {
    public Context context;
    /**
     * Backing list that getItemCount and onBindViewHolder read directly, so it must not be null.
     */
    public List<AssociationAboutResponse.AssociationAbout> associationAbouts;
    /**
     * Stays null until SetUp runs. The tap handlers of hyperlink and image rows call it with no
     * null check, so SetUp must run before such a row is tapped.
     */
    public AssociationAboutAdapter.OnClickListener onClickListener;

    public AssociationAboutAdapter(Context context, List<AssociationAboutResponse.AssociationAbout> associationAbouts) {
        this.context = context;
        this.associationAbouts = associationAbouts;
    }

    public void SetUp(AssociationAboutAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public int getItemCount() {
        return associationAbouts.size();
    }


    @NonNull
    @Override
    public AssociationAboutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_about_type, parent, false);
        return new AssociationAboutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssociationAboutViewHolder holder, int position) {
        AssociationAboutResponse.AssociationAbout associationAbout = associationAbouts.get(position);
        // Type "0" shows plain text inside carddata. The type string must not be null, since each
        // branch calls equalsIgnoreCase on it. Any type other than "0", "1" or "2" falls through
        // to the image branch.
        if (associationAbout.getAssociationAboutType().equalsIgnoreCase("0")) {
            holder.carddata.setVisibility(View.VISIBLE);
            holder.normal_text.setVisibility(View.VISIBLE);
            holder.web_notice.setVisibility(View.GONE);
            holder.tv_hyperlink.setVisibility(View.GONE);
            holder.cardImage.setVisibility(View.GONE);
            holder.normal_text.setText(associationAbout.getAssociationAboutData());
        } else if (associationAbout.getAssociationAboutType().equalsIgnoreCase("1")) {
            holder.carddata.setVisibility(View.VISIBLE);
            holder.web_notice.setVisibility(View.VISIBLE);
            holder.normal_text.setVisibility(View.GONE);
            holder.tv_hyperlink.setVisibility(View.GONE);
            holder.cardImage.setVisibility(View.GONE);
            holder.web_notice.getSettings().setJavaScriptEnabled(true);
            // Both API-level branches run the same encode and load steps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // URLEncoder turns spaces into "+" and the replace turns them back into
                    // spaces, while a literal plus stays encoded as %2B. For example, "a b&c"
                    // becomes "a+b%26c" and then "a b%26c" before loadData reads it as
                    // percent-encoded UTF-8 HTML.
                    String html_formate = URLEncoder.encode(associationAbout.getAssociationAboutData(), "utf-8").replaceAll("\\+", " ");
                    holder.web_notice.loadData(html_formate, "text/html; charset=UTF-8", "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    String html_formate = URLEncoder.encode(associationAbout.getAssociationAboutData(), "utf-8").replaceAll("\\+", " ");
                    holder.web_notice.loadData(html_formate, "text/html; charset=UTF-8", "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        } else if (associationAbout.getAssociationAboutType().equalsIgnoreCase("2")) {
            // Hyperlink rows hide both cards and show only tv_hyperlink, with the entry's data as
            // its label. A tap reports the whole entry and leaves the choice of target to the
            // listener.
            holder.carddata.setVisibility(View.GONE);
            holder.cardImage.setVisibility(View.GONE);
            holder.tv_hyperlink.setVisibility(View.VISIBLE);
            holder.tv_hyperlink.setText(associationAbout.getAssociationAboutData());
            holder.tv_hyperlink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.ClickHyperLink(associationAbout);
                }
            });
        } else {
            holder.carddata.setVisibility(View.GONE);
            holder.tv_hyperlink.setVisibility(View.GONE);
            holder.cardImage.setVisibility(View.VISIBLE);
            holder.txtImageName.setText(associationAbout.getAssociationAboutData());

            // The image is loaded from the entry's hyperlink field, and its data field becomes the
            // caption.
            Tools.displayImage(context, holder.img_iv, associationAbout.getAboutHyperLink());

            holder.cardImage.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onClickListener.ClickHyperLink(associationAbout);
                }
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, so they are set before
     * onBindViewHolder touches them.
     */
    public class AssociationAboutViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.carddata)
        public CardView carddata;
        @BindView(R.id.normal_text)
        public FincasysTextView normal_text;
        @BindView(R.id.web_notice)
        public WebView web_notice;
        @BindView(R.id.tv_hyperlink)
        public FincasysTextView tv_hyperlink;
        @BindView(R.id.cardImage)
        public CardView cardImage;
        @BindView(R.id.img_iv)
        public ImageView img_iv;
        @BindView(R.id.txtImageName)
        public FincasysTextView txtImageName;

        public AssociationAboutViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the adapter's owner, and receives the tapped entry from hyperlink rows and
     * image rows.
     */
    public static interface OnClickListener {
        void ClickHyperLink(AssociationAboutResponse.AssociationAbout associationAbout);
    }


}
