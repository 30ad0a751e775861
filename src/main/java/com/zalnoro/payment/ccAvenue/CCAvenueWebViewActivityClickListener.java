/*
 * Shared dialog button listener for a dozen dialogs. Each one only needs to close itself and end
 * its activity. classId tells the listener the runtime type of captured. Cases 0 to 5 cast to the
 * $9 to $14 types and reach the activity through one owner hop. Cases 6 to 10 and the default cast
 * to the $3$1 to $8$1 types and need two owner hops. Every branch dismisses the dialog and then
 * finishes that activity.
 */
package com.zalnoro.payment.ccAvenue;

import android.content.DialogInterface;

public final class CCAvenueWebViewActivityClickListener implements DialogInterface.OnClickListener {
    /**
     * Must match the runtime type of captured, or the cast in the chosen case throws
     * ClassCastException.
     */
    public final  int classId;
    /**
     * Typed as Object because it holds one of twelve unrelated types, and each case casts it back.
     */
    public final Object captured;

    public CCAvenueWebViewActivityClickListener(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final    void  onClick (DialogInterface dialog, int which) {
        switch (this.classId){
            case 0:
                CCAvenueWebViewActivity$9 subscriber9 = (CCAvenueWebViewActivity$9)this.captured;
                subscriber9.getClass();
                // The dialog is dismissed before finish() so it is not left attached to the window
                // of an activity that is finishing.
                dialog.dismiss();
                subscriber9.owner.finish();
                break;
            case 1:
                CCAvenueWebViewActivity$10 subscriber10 = (CCAvenueWebViewActivity$10)this.captured;
                subscriber10.getClass();
                dialog.dismiss();
                subscriber10.owner.finish();
                break;
            case 2:
                CCAvenueWebViewActivity$11 subscriber11 = (CCAvenueWebViewActivity$11)this.captured;
                subscriber11.getClass();
                dialog.dismiss();
                subscriber11.owner.finish();
                break;
            case 3:
                CCAvenueWebViewActivity$12 subscriber12 = (CCAvenueWebViewActivity$12)this.captured;
                subscriber12.getClass();
                dialog.dismiss();
                subscriber12.owner.finish();
                break;
            case 4:
                CCAvenueWebViewActivity$13 subscriber13 = (CCAvenueWebViewActivity$13)this.captured;
                subscriber13.getClass();
                dialog.dismiss();
                subscriber13.owner.finish();
                break;
            case 5:
                CCAvenueWebViewActivity$14 subscriber14 = (CCAvenueWebViewActivity$14)this.captured;
                subscriber14.getClass();
                dialog.dismiss();
                subscriber14.owner.finish();
                break;
            case 6:
                // Nested runnable types reach the activity through two owner hops: the runnable's
                // owner, then that object's owner.
                CCAvenueWebViewActivity$3$1 runnable3 = (CCAvenueWebViewActivity$3$1)this.captured;
                runnable3.getClass();
                dialog.dismiss();
                runnable3.owner.owner.finish();
                break;
            case 7:
                CCAvenueWebViewActivity$4$1 runnable4 = (CCAvenueWebViewActivity$4$1)this.captured;
                runnable4.getClass();
                dialog.dismiss();
                runnable4.owner.owner.finish();
                break;
            case 8:
                CCAvenueWebViewActivity$5$1 runnable5 = (CCAvenueWebViewActivity$5$1)this.captured;
                runnable5.getClass();
                dialog.dismiss();
                runnable5.owner.owner.finish();
                break;
            case 9:
                CCAvenueWebViewActivity$6$1 runnable6 = (CCAvenueWebViewActivity$6$1)this.captured;
                runnable6.getClass();
                dialog.dismiss();
                runnable6.owner.owner.finish();
                break;
            case 10:
                CCAvenueWebViewActivity$7$1 runnable7 = (CCAvenueWebViewActivity$7$1)this.captured;
                runnable7.getClass();
                dialog.dismiss();
                runnable7.owner.owner.finish();
                break;
            // Catches 11 and any other value not listed, always casting to the $8$1 type.
            default:
                CCAvenueWebViewActivity$8$1 runnable8 = (CCAvenueWebViewActivity$8$1)this.captured;
                runnable8.getClass();
                dialog.dismiss();
                runnable8.owner.owner.finish();
        }

    }
}
