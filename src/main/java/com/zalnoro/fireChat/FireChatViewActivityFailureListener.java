package com.zalnoro.fireChat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener for many chat tasks; the id alone decides which handler receives the exception.
 */
public final /* synthetic */ class FireChatViewActivityFailureListener implements OnFailureListener {
    public final /* synthetic */ int classId;

    public /* synthetic */ FireChatViewActivityFailureListener(int i) {
        this.classId = i;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Ids 0 and 8 to 24 go to FireChatViewActivity, and 4 to 7 go to
        // FireChatGroupViewActivity. Any id above 24, or a negative one, falls through to
        // GroupProfileActivity instead of failing, so a mistyped id still runs a handler.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$ez_Drm58dNce9u4eJ9o2oS8ZrXY(exc);
                return;
            case 1:
                exc.getLocalizedMessage();
                return;
            case 2:
                exc.getLocalizedMessage();
                return;
            case 3:
                exc.getLocalizedMessage();
                return;
            case 4:
                FireChatGroupViewActivity.$r8$lambda$OspfPDmGZGFJfg8MAIHcjB3P0Ao(exc);
                return;
            case 5:
                FireChatGroupViewActivity.$r8$lambda$Q7WOBkcD9o_9BnXdq1tPPjl3W6E(exc);
                return;
            case 6:
                FireChatGroupViewActivity.$r8$lambda$vD0FxdiNtXooanyVtvwZ0Fe7n4k(exc);
                return;
            case 7:
                FireChatGroupViewActivity.$r8$lambda$c6g3p5qMv8gygR35_q6W_Ql7_Nk(exc);
                return;
            case 8:
                FireChatViewActivity.$r8$lambda$__X_cBwpMG3UsDi7h3hRIzA17MI(exc);
                return;
            case 9:
                FireChatViewActivity.$r8$lambda$LonlIeo5_WtFPB_FOmPQmYbnUdo(exc);
                return;
            case 10:
                FireChatViewActivity.$r8$lambda$0_DyJpd613brG3aIv4ppouEpAII(exc);
                return;
            case 11:
                FireChatViewActivity.$r8$lambda$_ve5fqiL61iHaikctLhrgGvRwzw(exc);
                return;
            case 12:
                FireChatViewActivity.$r8$lambda$z8QVSr7pujz0NfEP6o_PS2mE84c(exc);
                return;
            case 13:
                FireChatViewActivity.$r8$lambda$VoqV5urlaKmtzn0RtSfeHWzqjIY(exc);
                return;
            case 14:
                FireChatViewActivity.$r8$lambda$JA7nh0Js71_FyHv4tL_UZhdXosc(exc);
                return;
            case 15:
                FireChatViewActivity.$r8$lambda$Yyb_2Co_50Ll4Jehm1BsTLmEj_I(exc);
                return;
            case 16:
                FireChatViewActivity.$r8$lambda$KEkmNQWRsCqpAVGeZ__3h7dN6BM(exc);
                return;
            case 17:
                FireChatViewActivity.$r8$lambda$6KTHFINvix1C86qWfJR_F1Jx6iM(exc);
                return;
            case 18:
                FireChatViewActivity.$r8$lambda$R_RziWeQ__jZhMdF1NTGtB7CSs8(exc);
                return;
            case 19:
                FireChatViewActivity.$r8$lambda$Dcu33zFh9BDMqAyyPH0xmlKrgL4(exc);
                return;
            case 20:
                FireChatViewActivity.$r8$lambda$7907ZeAX1tr4H1YcRUNorhsoj14(exc);
                return;
            case 21:
                FireChatViewActivity.$r8$lambda$7tdbZajfCvIc3WO1yLH2sSQGdhE(exc);
                return;
            case 22:
                FireChatViewActivity.$r8$lambda$el0VbQ91kl2IA2IGLgzvNiuUVj0(exc);
                return;
            case 23:
                FireChatViewActivity.$r8$lambda$utE3GEm9T_9tJb7SugDgS4cIuXc(exc);
                return;
            case 24:
                FireChatViewActivity.$r8$lambda$VW0XpnP_NZ3eBB4DYtAGuN9eULg(exc);
                return;
            default:
                GroupProfileActivity.$r8$lambda$0MgP87PlFMnI5rCHzp36fp_4Zv4(exc);
                return;
        }
    }
}
