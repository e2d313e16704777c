package kuaishou.perf.core;

import io.reactivex.Observable;

/** Uploads the files a monitor dumped; emits whether the upload succeeded. */
public interface UploadTask {
    Observable<Boolean> upload();
}
