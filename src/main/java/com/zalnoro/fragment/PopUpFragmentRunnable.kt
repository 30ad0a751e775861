package com.zalnoro.fragment

import com.zalnoro.networkResponce.OccupationResponse
import com.zalnoro.networkResponce.ProfessionCategoryResponse

/**
 * Hands a search-by-business reply to its handler on the main thread: 14 the profession
 * categories (ProfessionCatSubscriber), 15 the occupation list (OccupationSubscriber).
 */
class PopUpFragmentRunnable(
    private val classId: Int,
    private val response: Any,
    private val fragment: SearchOccupationFragment
) : Runnable {

    override fun run() {
        when (classId) {
            14 -> ProfessionCatSubscriber.handleProfessionCategories(response as ProfessionCategoryResponse, fragment)
            15 -> OccupationSubscriber.handleOccupations(response as OccupationResponse, fragment)
        }
    }
}
