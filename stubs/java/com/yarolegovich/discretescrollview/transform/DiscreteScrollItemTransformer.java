// Stand-in for DiscreteScrollView's
// com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    /** position: 0 for the centred item, -1 / 1 for an item one width to the left / right. */
    void transformItem(View item, float position);
}
