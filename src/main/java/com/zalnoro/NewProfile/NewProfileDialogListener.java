/*
 * Collects the confirm-dialog, add-entry and social-link callbacks of the profile screens in one
 * class, with kind choosing the branch and first and second carrying the objects that branch casts
 * to. onClick handles delete confirmations, onSuccess handles the commercial and emergency entry
 * sheets, and onUpdate handles the social links sheet. onUpdate does not look at kind.
 */
package com.zalnoro.NewProfile;

import com.zalnoro.networkResponce.FamilyMemberResponse;
import com.zalnoro.utils.FincasysDialog;

/**
 * first is the NewProfileFragment (YourAboutInfoActivity for social links). Each kind expects its
 * own type in second; a mismatched pair passed at construction
 * fails with ClassCastException when the callback fires.
 */
public final class NewProfileDialogListener
        implements FincasysDialog.FincasysDialogListener,
        AddCommercialEntryFragment.OnSuccess,
        AddEmergencyNumberFragment.OnSuccess,
        SocialLinksFragment.onUpdateClick {

    /**
     * A single instance serves only one interface in practice, because the value of kind that
     * makes onClick meaningful conflicts with the value onSuccess expects.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public NewProfileDialogListener(int kind, Object first, Object second) {
        this.kind = kind; this.first = first; this.second = second;
    }

    @Override
    public final void onClick(FincasysDialog dialog) {
        // Kind 0 passes the dialog, still open, to onDeleteConfirmed together with the id in
        // second. Kinds 1 and 2 dismiss the dialog first and then call the matching delete method
        // with the id in second.
        switch (kind) {
            case 0:
                NewProfileFragment.onDeleteConfirmed(
                        (NewProfileFragment) first, (String) second, dialog);
                return;
            case 1: {
                NewProfileFragment fragment = (NewProfileFragment) first;
                String emergencyId = (String) second;
                dialog.dismiss();
                fragment.deleteEmergencyNumber(emergencyId);
                return;
            }
            case 2: {
                NewProfileFragment fragment = (NewProfileFragment) first;
                String commercialUserId = (String) second;
                dialog.dismiss();
                fragment.deleteCommercialUser(commercialUserId);
                return;
            }
            // Any kind outside 0 to 2 is treated as deleting a family member, so second must be a
            // Member; its user id, not the member object, is passed on.
            default: {
                NewProfileFragment fragment = (NewProfileFragment) first;
                FamilyMemberResponse.Member member = (FamilyMemberResponse.Member) second;
                dialog.dismiss();
                fragment.deleteFamilyMember(member.getUserId());
            }
        }
    }

    @Override
    public final void onSuccess(boolean toBeClosed) {
        // Only kind 4 means a commercial entry. Every other kind is treated as an emergency number
        // save, so second must then be an AddEmergencyNumberFragment.
        if (kind == 4) {
            NewProfileFragment.onCommercialSaved(
                    (NewProfileFragment) first,
                    (AddCommercialEntryFragment) second,
                    toBeClosed);
        } else {
            NewProfileFragment.onEmergencySaved(
                    (NewProfileFragment) first,
                    (AddEmergencyNumberFragment) second,
                    toBeClosed);
        }
    }

    @Override
    public final void onUpdate(boolean isUpdated) {
        YourAboutInfoActivity.onSocialLinksUpdated(
                (YourAboutInfoActivity) first,
                (SocialLinksFragment) second,
                isUpdated);
    }
}
