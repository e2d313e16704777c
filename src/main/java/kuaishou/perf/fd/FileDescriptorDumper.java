/*
 * Snapshots the process's open file descriptors as JSON for leak reports. Each entry in
 * MonitorConfig.FD_DIRECTORY is read as a symbolic link, giving a map from entry name to link
 * target. The entries are sorted by target and wrapped with a header that holds the count, the
 * leak threshold and the limit. A custom Gson serializer then writes that wrapper. toJson returns
 * null when the map cannot be built.
 */
package kuaishou.perf.fd;

import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kuaishou.perf.core.monitor.MonitorConfig;

public final class FileDescriptorDumper {

    @Nullable
    public static String toJson() {
        Map<String, String> fdInfo = readFdLinks();
        if (fdInfo == null) {
            return null;
        }

        List<Map.Entry<String, String>> detail = new ArrayList<>(fdInfo.entrySet());
        // Sorting by target puts descriptors that point at the same file or resource next to each
        // other. The sort is stable, so ties keep HashMap iteration order.
        Collections.sort(detail, FileDescriptorDumper::compareEntries);

        // Counts only links that were read without error, so it can be lower than the number of
        // directory entries.
        final int OPEN_FILE_COUNT = detail.size();
        final int THRESHOLD = FileDescriptorMonitor.FD_COUNT_THRESHOLD;
        final int LIMIT = MonitorConfig.MAX_OPEN_FILES;
        FileDescriptorInfo info = new FileDescriptorInfo();
        info.mHeader = "当前文件句柄数 " + OPEN_FILE_COUNT + "\n超过阈值 " + THRESHOLD + "\n上限 " + LIMIT + "\n";
        info.mDetail = detail;
        // The adapter is registered for the wrapper's exact runtime class. The output is
        // {"mHeader": "...", "mDetail": [{"descriptor": entry name, "file": link target}, ...]}.
        Gson json = new GsonBuilder().registerTypeAdapter(info.getClass(), new FileDescriptorInfoSerializer()).create();

        return json.toJson(info);
    }

    private static int compareEntries(Map.Entry e1, Map.Entry e2) {
        String v1 = (String) e1.getValue();
        String v2 = (String) e2.getValue();
        return v1.compareTo(v2);
    }

    private static final class FileDescriptorInfoSerializer implements JsonSerializer<FileDescriptorInfo> {

        @Override
        public JsonElement serialize(FileDescriptorInfo src, Type typeOfSrc, JsonSerializationContext context) {
            List<Map.Entry<String, String>> list = src.mDetail;
            JsonArray array = new JsonArray();
            for (Map.Entry<String, String> item : list) {
                JsonObject obj = new JsonObject();
                obj.addProperty("descriptor", item.getKey());
                obj.addProperty("file", item.getValue());
                array.add(obj);
            }

            JsonObject obj = new JsonObject();
            obj.addProperty("mHeader", src.mHeader);
            obj.add("mDetail", array);
            return obj;
        }
    }

    @Nullable
    private static Map<String, String> readFdLinks() {
        // android.system.Os, and so readlink, exists only from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        File dir = MonitorConfig.FD_DIRECTORY;
        // listFiles returns null when the directory cannot be listed, and that case is treated
        // like an empty one.
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return null;
        }

        // The initial capacity is the configured limit, so a process near that limit fills the map
        // without rehashing.
        Map<String, String> links = new HashMap<>(MonitorConfig.MAX_OPEN_FILES);
        for (File f : files) {
            try {
                // A failure skips only that entry, for example a descriptor closed between listing
                // and reading.
                links.put(f.getName(), Os.readlink(f.getPath()));
            } catch (ErrnoException e) {
                e.printStackTrace();
            }
        }

        // An empty map becomes null, so callers check for a single "nothing to report" value.
        return links.size() > 0 ? links : null;
    }

    private static final class FileDescriptorInfo implements Serializable {

        private static final long serialVersionUID = -7692420229530841826L;

        String mHeader;
        List<Map.Entry<String, String>> mDetail;
    }
}
