package cc.dradebex.foundation.net.request;

import cc.dradebex.foundation.net.NetTask;
import cc.dradebex.foundation.net.callback.DownloadProgressCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET of a file, saved as savePath/saveName (the folder is created when missing). Progress and
 * the result reach the DownloadProgressCallBack on the main thread.
 */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private static final int BUFFER_SIZE = 8192;

    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest() {
        return newRequestBuilder(buildUrl(true)).get().build();
    }

    public Disposable execute(final DownloadProgressCallBack<?> callBack) {
        Observable<Progress> observable = Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(ObservableEmitter<Progress> emitter) {
                try {
                    final Call call = NetTask.getInstance().getOkHttpClient().newCall(buildRequest());
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            call.cancel();
                        }
                    });
                    Response response = call.execute();
                    try {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new ApiException(ApiException.ERROR_HTTP,
                                    "下载失败(HTTP " + response.code() + ")");
                        }
                        File dir = new File(savePath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File file = new File(dir, saveName);
                        long contentLength = body.contentLength();
                        long bytesRead = 0;
                        InputStream in = body.byteStream();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[BUFFER_SIZE];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                bytesRead += read;
                                // -1 while the server gave no length; the final report
                                // below is the only one with done set.
                                if (contentLength < 0 || bytesRead < contentLength) {
                                    emitter.onNext(new Progress(bytesRead, contentLength < 0 ? -1 : contentLength,
                                            false, null));
                                }
                            }
                            out.flush();
                        } finally {
                            out.close();
                        }
                        // The last report carries the real total, known by now even when the
                        // server sent no length; -1 stands for an empty file.
                        emitter.onNext(new Progress(bytesRead, bytesRead > 0 ? bytesRead : -1, true,
                                file.getAbsolutePath()));
                    } finally {
                        response.close();
                    }
                    emitter.onComplete();
                } catch (Throwable e) {
                    // A cancelled download fails after it was disposed; tryOnError keeps that
                    // away from RxJava's global error handler.
                    emitter.tryOnError(e);
                }
            }
        });
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Progress>() {
                    @Override
                    public void onNext(Progress progress) {
                        callBack.update(progress.bytesRead, progress.contentLength, progress.done);
                        if (progress.done) {
                            callBack.onComplete(progress.filePath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(ApiException.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * One progress report; the last one (done) carries the saved file's path.
     */
    private static final class Progress {
        final long bytesRead;
        final long contentLength;
        final boolean done;
        final String filePath;

        Progress(long bytesRead, long contentLength, boolean done, String filePath) {
            this.bytesRead = bytesRead;
            this.contentLength = contentLength;
            this.done = done;
            this.filePath = filePath;
        }
    }
}
