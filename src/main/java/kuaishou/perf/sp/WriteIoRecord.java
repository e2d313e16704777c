package kuaishou.perf.sp;

/** One write to a shared preferences file: the file, the key written and when. */
public final class WriteIoRecord {
    public final String fileName;
    public final String key;
    public final long time;

    public WriteIoRecord(String fileName, String key, long time) {
        this.fileName = fileName;
        this.key = key;
        this.time = time;
    }
}
