// Stand-in for the ksuploader SDK (com.ks.ksuploader), which is not public: the queued files are
// POSTed whole over plain HTTP to the first HTTP gateway (http://host:port/upload?upload_token=...),
// and the listener hears success only for a 2xx answer.
package com.ks.ksuploader;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class KSUploader {

    public enum KSUploaderMode {
        KSUploaderMode_Whole
    }

    /** A file of the session: the upload token it goes under and its content hash. */
    public static class FileInfo {
        public String token;
        public String fileHash;
    }

    private final KSGateWayInfo[] gateways;
    private final OkHttpClient client = new OkHttpClient();
    private final List<Object[]> pending = new ArrayList<>();
    private FileInfo[] fileInfoArray = new FileInfo[0];
    private KSUploaderEventListener listener;
    private volatile Call call;
    private volatile boolean released;

    public KSUploader(Context context, KSGateWayInfo[] gateways, KSUploaderMode mode) {
        this.gateways = gateways;
    }

    public void setFileInfoArray(FileInfo[] fileInfoArray) {
        this.fileInfoArray = fileInfoArray;
    }

    public FileInfo[] getFileInfoArray() {
        return fileInfoArray;
    }

    public void setEventListener(KSUploaderEventListener listener) {
        this.listener = listener;
    }

    public void onUploadReady() {
        pending.clear();
    }

    /**
     * Queues {@code filePath} under {@code token}. Only whole files are sent: offset 0 with a
     * negative length; {@code data}, when given, is sent instead of the file's content.
     */
    public void startUploadFragment(String token, String filePath, long offset, long length, int index, byte[] data) {
        pending.add(new Object[]{token, filePath, data});
    }

    public void onFileFinished(String token) {
    }

    /** Ends the session: the queued files are sent on a background thread, then the listener is told. */
    public void onFinished(String extra) {
        final List<Object[]> files = new ArrayList<>(pending);
        pending.clear();
        new Thread(() -> notifyListener(upload(files)), "ksuploader").start();
    }

    public void release() {
        released = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    private KSUploaderCloseReason upload(List<Object[]> files) {
        KSGateWayInfo gateway = null;
        for (KSGateWayInfo info : gateways != null ? gateways : new KSGateWayInfo[0]) {
            if (info != null && info.protocol != 0) {
                gateway = info;
                break;
            }
        }
        if (gateway == null) {
            return KSUploaderCloseReason.KSUploaderCloseReason_NoGateway;
        }
        for (Object[] file : files) {
            String token = (String) file[0];
            MediaType type = MediaType.parse("application/octet-stream");
            RequestBody body = file[2] != null ? RequestBody.create(type, (byte[]) file[2])
                    : RequestBody.create(type, new File((String) file[1]));
            if (released) {
                return KSUploaderCloseReason.KSUploaderCloseReason_Cancelled;
            }
            // the port comes in a short: ports above 32767 read back unsigned
            HttpUrl url = new HttpUrl.Builder().scheme("http").host(gateway.host).port(gateway.port & 0xFFFF)
                    .addPathSegment("upload").addQueryParameter("upload_token", token).build();
            Request.Builder request = new Request.Builder().url(url)
                    .post(body);
            String hash = hashOf(token);
            if (hash != null) {
                request.header("X-File-Hash", hash);
            }
            call = client.newCall(request.build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    return KSUploaderCloseReason.KSUploaderCloseReason_UploadFailed;
                }
            } catch (IOException | RuntimeException e) {
                return released ? KSUploaderCloseReason.KSUploaderCloseReason_Cancelled
                        : KSUploaderCloseReason.KSUploaderCloseReason_UploadFailed;
            }
        }
        return files.isEmpty() ? KSUploaderCloseReason.KSUploaderCloseReason_UploadFailed
                : KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded;
    }

    private String hashOf(String token) {
        for (FileInfo info : fileInfoArray) {
            if (info != null && token.equals(info.token)) {
                return info.fileHash;
            }
        }
        return null;
    }

    private void notifyListener(KSUploaderCloseReason reason) {
        KSUploaderEventListener current = listener;
        if (current != null) {
            current.onComplete(reason);
        }
    }
}
