/*
 * Opens the property's brochure when the attached view is clicked, by sending a view intent
 * carrying the brochure string from the response, started from the given activity so the system
 * picks the handling app.
 */
package com.zalnoro.property.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalnoro.property.response.PropertyDetailsResponse;
import com.zalnoro.utils.OnSingleClickListener;

class BrochureClickListener extends OnSingleClickListener {
    public final PropertyDetailsActivity activity;
    public final PropertyDetailsResponse propertyDetailsResponse;

    public BrochureClickListener(PropertyDetailsActivity activity, PropertyDetailsResponse propertyDetailsResponse) {
        this.activity = activity;
        this.propertyDetailsResponse = propertyDetailsResponse;
    }

    @Override
    public final void onSingleClick(View view) {
        String propertyBrochure = this.propertyDetailsResponse.getPropertyBrochure();
        Intent intent = new Intent("android.intent.action.VIEW");
        // The brochure text is parsed into a URI as is; which app handles it depends on that URI.
        intent.setData(Uri.parse(propertyBrochure));
        this.activity.startActivity(intent);

    }
}
