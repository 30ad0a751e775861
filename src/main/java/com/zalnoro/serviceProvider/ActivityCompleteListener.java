/*
 * Routes a finished Play services task by classId. Id 0 goes to NearByServiceProviderActivity's
 * location settings handler; any other id goes to the static
 * $r8$lambda$Fu_TAiOVhF72O6jmQFcqLlsy4nQ of ServiceProviderDetailActivity. Target is cast to
 * match, so the id and the screen passed in must agree.
 */
package com.zalnoro.serviceProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ActivityCompleteListener implements OnCompleteListener {
    public final int classId;
    public final AppCompatActivity target;

    public ActivityCompleteListener(AppCompatActivity appCompatActivity, int i) {
        this.classId = i;
        this.target = appCompatActivity;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.classId) {
            case 0:
                ((NearByServiceProviderActivity) this.target).onLocationSettingsComplete(task);
                return;
            default:
                ServiceProviderDetailActivity.$r8$lambda$Fu_TAiOVhF72O6jmQFcqLlsy4nQ(
                        (ServiceProviderDetailActivity) this.target, task);
                return;
        }
    }
}
