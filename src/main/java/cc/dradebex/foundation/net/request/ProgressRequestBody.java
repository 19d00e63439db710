package cc.dradebex.foundation.net.request;

import cc.dradebex.foundation.net.callback.UIProgressResponseCallBack;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Wraps a request body and reports the bytes written so far to an upload progress callback.
 * Nothing is reported while the length is unknown, so the callback never sees a length of 0.
 */
class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final UIProgressResponseCallBack progress;

    ProgressRequestBody(RequestBody delegate, UIProgressResponseCallBack progress) {
        this.delegate = delegate;
        this.progress = progress;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long contentLength = contentLength();
        BufferedSink countingSink = Okio.buffer(new CountingSink(sink, contentLength));
        delegate.writeTo(countingSink);
        countingSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private final long contentLength;
        private long bytesWritten;

        CountingSink(Sink delegate, long contentLength) {
            super(delegate);
            this.contentLength = contentLength;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (contentLength > 0) {
                progress.onResponseProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        }
    }
}
