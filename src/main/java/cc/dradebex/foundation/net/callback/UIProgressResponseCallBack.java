package cc.dradebex.foundation.net.callback;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Upload progress. The request body reports to onResponseProgress on the thread that writes it;
 * onUIResponseProgress receives the same values on the main thread. contentLength is never 0.
 */
public abstract class UIProgressResponseCallBack {

    public UIProgressResponseCallBack() {
    }

    /**
     * Called by the writing thread; hands the values on to the main thread.
     */
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                onUIResponseProgress(bytesWritten, contentLength, done);
            }
        });
    }

    public abstract void onUIResponseProgress(long bytesWritten, long contentLength, boolean done);
}
