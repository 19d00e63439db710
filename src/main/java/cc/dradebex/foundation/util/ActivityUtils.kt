package cc.dradebex.foundation.util

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

/**
 * This provides methods to help Activities load their UI.
 */
object ActivityUtils {
    /**
     * The `fragment` is added to the container view with id `frameId`. The operation is
     * performed by the `fragmentManager`.
     */
    fun addFragmentToActivity(fragmentManager: FragmentManager, fragment: Fragment, frameId: Int) {
        // commit() schedules the transaction instead of running it now, and throws if the activity
        // has already saved its state.
        fragmentManager.beginTransaction().apply {
            add(frameId, fragment)
        }.commit()
    }
}
