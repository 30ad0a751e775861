/*
 * Click listener whose onClick does nothing when the view is clicked.
 */
package com.zalnoro.KBG

import android.view.View

class EmptyClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // do nothing
    }
}
