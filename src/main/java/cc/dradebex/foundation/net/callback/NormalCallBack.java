package cc.dradebex.foundation.net.callback;

/**
 * A callback that only needs onSuccess and onError; start and completion are ignored.
 */
public abstract class NormalCallBack<T> extends CallBack<T> {

    public NormalCallBack() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
