/*
 * Decides how a poll's attachment is opened once the list reports a click, choosing by substrings
 * of the attachment address. Images go to an image dialog, office documents and text files go to
 * CurrentPollFragment.openFile, videos go to a full-screen player, and anything else goes to a
 * system view intent with one retry and a toast if both attempts fail.
 */
package com.zalnoro.poll;

import android.content.Intent;
import android.net.Uri;

import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.networkResponce.VotingListResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.videoplay.FullscreenVideoActivity;

class PollAttachmentClickListener implements PollingAdapter.PollInterFace {
    public final CurrentPollFragment fragment;

    public PollAttachmentClickListener(CurrentPollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void click(VotingListResponse.Voting voting) {
        // Checks are plain, case-sensitive substring tests run in order, so "photo.JPG" matches no
        // image test and ends in the final fallback branch, while any address containing "jpg"
        // anywhere is treated as an image.
        if (voting.getPollAttachment().contains("jpg") || voting.getPollAttachment().contains("jpeg") || voting.getPollAttachment().contains("png")) {
            new ImageViewFragment(voting.getPollAttachment(), false, true).show(this.fragment.getChildFragmentManager(), "dialogPop");
        } else if (voting.getPollAttachment().contains(".doc") || voting.getPollAttachment().contains(".docx") || voting.getPollAttachment().contains(".ppt") || voting.getPollAttachment().contains(".pptx") || voting.getPollAttachment().contains(".xls") || voting.getPollAttachment().contains(".xlsx") || voting.getPollAttachment().contains(".xlsx") || voting.getPollAttachment().contains(".xlsx")) {
            // The attachment address is URL-encoded and embedded as a parameter of an online
            // document viewer, wrapped in a full-size iframe, which WebViewActivity receives as
            // HTML rather than as an address.
            String viewerHtml = new StringBuilder("<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=").append(Uri.encode(voting.getPollAttachment())).append("' width='100%' height='100%' frameborder='0'></iframe>").toString();
            this.fragment.openFile(voting.getPollAttachment(), voting.getPollAttachment(), viewerHtml, false);
        } else if (voting.getPollAttachment().contains(".txt")) {
            this.fragment.openFile(voting.getPollAttachment(), voting.getPollAttachment(), voting.getPollAttachment(), true);
        } else if (voting.getPollAttachment().contains(".mp4") || voting.getPollAttachment().contains(".mov") || voting.getPollAttachment().contains(".mkv")) {
            Intent intent = new Intent(this.fragment.getActivity(), FullscreenVideoActivity.class);
            intent.putExtra("url", voting.getPollAttachment());
            this.fragment.startActivity(intent);
        } else {
            try {
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                Uri attachmentUri = Uri.parse(voting.getPollAttachment());
                // Only the ".pdf" test lower-cases the address, so "report.PDF" also gets the PDF
                // type.
                if (voting.getPollAttachment().toLowerCase().contains(".pdf")) {
                    viewIntent.setDataAndType(attachmentUri, "application/pdf");
                }
                // The first attempt adds the new-task flag; the retry below uses a bare view
                // intent with only the parsed address as data.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(viewIntent);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Uri retryUri = Uri.parse(voting.getPollAttachment());
                    Intent retryIntent = new Intent("android.intent.action.VIEW");
                    retryIntent.setData(retryUri);
                    this.fragment.startActivity(retryIntent);
                } catch (Exception retryException) {
                    retryException.printStackTrace();
                    // Shown only after both attempts throw; the message text comes from the
                    // language key "app_not_installed".
                    Tools.toast(this.fragment.getContext(), this.fragment.preferenceManager.getJSONKeyStringObject("app_not_installed"), 1);
                }
            }
        }
    }
}
