/*
 * Routes Java crash reports from JavaCrashHandler, which receives this uploader in initBreakpad,
 * to the configured sink, and names the Java upload directory.
 */
package warpper;

import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.util.CrashDirUtils;

import java.io.File;

final class JavaCrashUploader
        extends CrashMonitor.BaseUploader {

    final CrashMonitor crashMonitor;

    JavaCrashUploader(CrashMonitor crashMonitor) {
        this.crashMonitor = crashMonitor;
    }

    @Override
    public final void uploadMessage(ExceptionMessage exception) {
        // Type id 1 marks Java crashes, sent under the key "exception_1" for KANAS. Any other
        // uploader type leaves the message unsent.
        if (CrashReporter.config.uploaderType == UploaderType.KANAS) {
            logException(exception, 1);
        } else if (CrashReporter.config.uploaderType == UploaderType.LOGGER) {
            CrashReporter.config.uploadListener.onUploadEvent(exception, 1);
        }
    }

    @Override
    public final File getUploadDir() {
        return CrashDirUtils.getDir(CrashType.JAVA_CRASH, DirType.UPLOAD, CrashReporter.config.application, CrashReporter.config.crashRootDirName);
    }
}
