/*
 * Routes ANR reports from AnrHandler, which initBreakpad gives this uploader, to the configured
 * sink, and names the ANR upload directory.
 */
package warpper;

import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.util.CrashDirUtils;

import java.io.File;

final class AnrUploader
        extends CrashMonitor.BaseUploader {

    final CrashMonitor crashMonitor;

    AnrUploader(CrashMonitor crashMonitor) {
        this.crashMonitor = crashMonitor;
    }

    @Override
    public final File getUploadDir() {
        return CrashDirUtils.getDir(CrashType.ANR_CRASH, DirType.UPLOAD, CrashReporter.config.application, CrashReporter.config.crashRootDirName);
    }

    @Override
    public final void uploadMessage(ExceptionMessage exception) {
        // Type id 3 marks ANRs; logException sends it under the key "exception_3". An uploader
        // type other than KANAS or LOGGER does nothing with the message.
        if (CrashReporter.config.uploaderType == UploaderType.KANAS) {
            logException(exception, 3);
        } else if (CrashReporter.config.uploaderType == UploaderType.LOGGER) {
            CrashReporter.config.uploadListener.onUploadEvent(exception, 3);
        }
    }
}
