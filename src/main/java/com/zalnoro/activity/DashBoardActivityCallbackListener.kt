/*
 * Turns callbacks from the home adapters, the activity-result API, FincasysDialog and the showcase
 * library into calls on static handlers of DashBoardActivity, each handler receiving the activity
 * held since construction. The three click overloads forward directly, while menu clicks, activity
 * results, dialog clicks and view inflation pick a handler by classId. Because one classId feeds
 * every switch, an instance built with 0 routes menu clicks to onMenuClick and inflation to
 * onShowCaseViewInflated, and sends results and dialog clicks to the fallback handlers.
 */
package com.zalnoro.activity

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalnoro.adapter.HomeMenuAdapter
import com.zalnoro.adapter.ImageSliderInfiniteAdapter
import com.zalnoro.adapter.MemberHomeAdapter
import com.zalnoro.adapter.VendorHomeAdapter
import com.zalnoro.networkResponce.HomeMenuResponse
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse
import com.zalnoro.networkResponce.SliderResponse
import com.zalnoro.utils.FincasysDialog
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class DashBoardActivityCallbackListener(
    private val activity: DashBoardActivity,
    private val classId: Int
) : OnViewInflateListener, HomeMenuAdapter.MenuClickInterFace,
    ImageSliderInfiniteAdapter.PagerClickInterface,
    VendorHomeAdapter.VendorInterFace, MemberHomeAdapter.MembersInterFace,
    ActivityResultCallback<ActivityResult>, FincasysDialog.FincasysDialogListener {
    override fun click(position: Int, data: SliderResponse.Slider?) {
        DashBoardActivity.onSliderClick(this.activity, position, data)
    }

    override fun click(provider: ServiceProviderDetailsResponse.LocalServiceProvider?) {
        DashBoardActivity.onServiceProviderClick(this.activity, provider)
    }

    override fun click(member: SliderResponse.Member?) {
        DashBoardActivity.onMemberClick(this.activity, member)
    }

    override fun clickMenu(
        menuTitle: String?,
        menuClick: String?,
        position: Int,
        menuPhoto: String?,
        menuLink: String?,
        appmenu: HomeMenuResponse.Appmenu?
    ) {
        // Only classId 0 goes to onMenuClick; any other value, for example 5, goes to
        // onMenuItemClick with the same arguments.
        when (classId) {
            0 -> DashBoardActivity.onMenuClick(
                this.activity,
                position,
                menuTitle,
                menuClick,
                menuPhoto,
                menuLink,
                appmenu
            )
            else -> DashBoardActivity.onMenuItemClick(
                this.activity,
                position,
                menuTitle,
                menuClick,
                menuPhoto,
                menuLink,
                appmenu
            )
        }
    }

    override fun onActivityResult(activityResult: ActivityResult?) {
        // Values 5 and 6 pick their own result handler; everything else, including 0, reaches
        // onActivityResultReceived, and a null result is passed on unchecked.
        when (classId) {
            5 -> DashBoardActivity.onLauncherResult(this.activity, activityResult)
            6 -> DashBoardActivity.onLaunchResult(this.activity, activityResult)
            else -> DashBoardActivity.onActivityResultReceived(this.activity, activityResult)
        }
    }

    override fun onClick(dialog: FincasysDialog) {
        // 8 confirms and 9 cancels; any other classId reaches onDialogAction.
        when (classId) {
            8 -> DashBoardActivity.onDialogConfirm(this.activity, dialog)
            9 -> DashBoardActivity.onDialogCancel(this.activity, dialog)
            else -> DashBoardActivity.onDialogAction(this.activity, dialog)
        }
    }

    override fun onViewInflated(view: View) {
        // 0 and 1 have their own inflation handlers; other values, such as 8, reach
        // onShowCaseInflated.
        when (classId) {
            0 -> DashBoardActivity.onShowCaseViewInflated(
                this.activity,
                view
            )
            1 -> DashBoardActivity.onShowCaseLayoutInflated(
                this.activity,
                view
            )
            else -> DashBoardActivity.onShowCaseInflated(
                this.activity,
                view
            )
        }
    }
}
