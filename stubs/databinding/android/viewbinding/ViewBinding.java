// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding), which no
// registry serves; the served ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

/**
 * A binding that holds the root view of the layout it was made for.
 */
public interface ViewBinding {
    View getRoot();
}
