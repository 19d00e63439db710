package cc.dradebex.foundation.util

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

/**
 * Replace the `fragment` to activity with view id `frameId`.
 */
fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, @IdRes frameId: Int) {
    // Any fragments already added to frameId are removed before this one is added.
    supportFragmentManager.transact { replace(frameId, fragment) }
}

/**
 * Add the `fragment` to activity with view tag `tag`.
 */
fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    // No container id is given, so the fragment takes no place in the layout and the tag
    // identifies it.
    supportFragmentManager.transact { add(fragment, tag) }
}

/**
 * Setup the actionBar of toolbar in the activity layout file.
 */
inline fun AppCompatActivity.setupActionBar(@IdRes toolbarId: Int, action: ActionBar.() -> Unit) {
    setSupportActionBar(findViewById<Toolbar>(toolbarId))
    // If no action bar is set, action is skipped without error.
    supportActionBar?.run { action() }
}

/* The Inline function */

private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply { action() }.commit()
}
