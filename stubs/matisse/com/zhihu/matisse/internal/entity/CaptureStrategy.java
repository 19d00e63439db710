// Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy of Matisse, which no registry
// serves: where a photo taken with the camera goes.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /**
     * Whether the photo is meant to be public. The stand-in keeps every photo in the app's cache,
     * shared with the camera through the FileProvider of {@link #authority}.
     */
    public final boolean isPublic;
    /** Authority of the app's FileProvider that hands the camera a Uri to write to. */
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
