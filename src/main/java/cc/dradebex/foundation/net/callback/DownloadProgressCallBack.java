package cc.dradebex.foundation.net.callback;

/**
 * Callback of a download: update reports progress, onComplete the saved file's absolute path,
 * onError a failure; all on the main thread. update gets contentLength -1 while the length is
 * unknown, never 0, and its last call has done == true.
 */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {

    public DownloadProgressCallBack() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Downloads report their result through onComplete, so this is not called.
     */
    @Override
    public void onSuccess(T t) {
    }

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);
}
