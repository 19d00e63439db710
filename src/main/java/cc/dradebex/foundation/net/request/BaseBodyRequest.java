package cc.dradebex.foundation.net.request;

import cc.dradebex.foundation.net.callback.UIProgressResponseCallBack;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A request with a body. Which body it gets:
 * files added: multipart/form-data, the parameters as plain parts;
 * an object given to upObject: that object as JSON, the parameters in the query string;
 * parameters only: a url-encoded form;
 * nothing: an empty body.
 */
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private Object object;
    private final List<FilePart> fileParts = new ArrayList<>();
    private UIProgressResponseCallBack uploadProgress;

    protected BaseBodyRequest(String url) {
        super(url);
    }

    /**
     * The body becomes the object serialized by fastjson (public fields, nulls left out).
     */
    public R upObject(Object object) {
        this.object = object;
        return self();
    }

    /**
     * Adds every file under the same part name; progress gets the bytes written of the whole
     * body.
     */
    public R addFileParams(String key, List<File> files, UIProgressResponseCallBack progress) {
        if (files != null) {
            for (File file : files) {
                fileParts.add(new FilePart(key, file));
            }
        }
        if (progress != null) {
            uploadProgress = progress;
        }
        return self();
    }

    /**
     * Parameters travel in the query string only when the body is taken by a JSON object.
     */
    protected boolean paramsInUrl() {
        return fileParts.isEmpty() && object != null;
    }

    protected RequestBody buildBody() {
        if (!fileParts.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.getUrlParamsMap().entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (FilePart part : fileParts) {
                builder.addFormDataPart(part.key, part.file.getName(),
                        RequestBody.create(guessMediaType(part.file.getName()), part.file));
            }
            RequestBody body = builder.build();
            return uploadProgress == null ? body : new ProgressRequestBody(body, uploadProgress);
        }
        if (object != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, JSON.toJSONString(object));
        }
        if (!params.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.getUrlParamsMap().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            return builder.build();
        }
        return RequestBody.create(null, new byte[0]);
    }

    private static MediaType guessMediaType(String fileName) {
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }

    private static class FilePart {
        final String key;
        final File file;

        FilePart(String key, File file) {
            this.key = key;
            this.file = file;
        }
    }
}
