/*
 * Turns a list of WriteIoRecord into report text for the monitor. Each builder counts records in a
 * HashMap keyed by file name or by file-and-key pair, wraps the counts in WriteCountEntry, sorts
 * them most-written first and appends one tab-indented line per entry; the two top-list methods
 * stop after 20 lines. The monitor's dump task reads format and startTimeMillis and resets
 * startTimeMillis.
 */
package kuaishou.perf.sp;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SpStatReport {
    /**
     * Prints one fraction digit and forces no integer digit: 3 prints as 3.0 and 0.5 as .5.
     */
    final DecimalFormat format = new DecimalFormat(".0");
    /**
     * Start of the current report window; the monitor sets it to now each time it prints a report.
     */
    long startTimeMillis = System.currentTimeMillis();

    void appendTopFiles(List<WriteIoRecord> ioList, StringBuilder sb, final int n) {
        HashMap<String, Integer> countMap = new HashMap<>();
        for (WriteIoRecord record : ioList) {
            String fileName = record.fileName;
            // Example: records for a, a and b give a=2 and b=1, which become the lines for 2次 a
            // and then 1次 b.
            if (!countMap.containsKey(fileName)) {
                countMap.put(fileName, 1);
            } else {
                int c = countMap.get(fileName);
                countMap.put(fileName, c + 1);
            }
        }

        ArrayList<WriteCountEntry> entryList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            entryList.add(new WriteCountEntry(entry.getKey(), entry.getValue()));
        }
        Collections.sort(entryList);

        appendTopEntries(sb, entryList, 20);
    }

    final void appendTopFileKeyPairs(List<WriteIoRecord> ioList, StringBuilder sb, final int n) {
        HashMap<String, Integer> countMap = new HashMap<>();
        for (WriteIoRecord record : ioList) {
            String fileName = record.fileName;
            // String concatenation turns a null file or key into the text null, so such records
            // are still counted.
            String pair = fileName + " :: " + record.key;
            if (!countMap.containsKey(pair)) {
                countMap.put(pair, 1);
            } else {
                int c = countMap.get(pair);
                countMap.put(pair, c + 1);
            }
        }

        ArrayList<WriteCountEntry> entryList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            entryList.add(new WriteCountEntry(entry.getKey(), entry.getValue()));
        }
        Collections.sort(entryList);

        appendTopEntries(sb, entryList, 20);
    }

    /**
     * Lists each distinct written file once, most-written first, without counts.
     */
    static void appendFileList(List<WriteIoRecord> ioList, StringBuilder sb) {
        HashMap<String, Integer> countMap = new HashMap<>();
        for (WriteIoRecord record : ioList) {
            String fileName = record.fileName;
            if (!countMap.containsKey(fileName)) {
                countMap.put(fileName, 1);
            } else {
                int c = countMap.get(fileName);
                countMap.put(fileName, c + 1);
            }
        }

        ArrayList<WriteCountEntry> entryList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            entryList.add(new WriteCountEntry(entry.getKey(), entry.getValue()));
        }
        Collections.sort(entryList);

        for (WriteCountEntry entry : entryList) {
            sb.append("\t").append(entry.key).append("\n");
        }
    }

    private static void appendTopEntries(StringBuilder sb, ArrayList<WriteCountEntry> entryList, int n) {
        // Ends after n lines or when the list runs out, whichever comes first.
        int topN = n;
        for (WriteCountEntry entry : entryList) {
            if (topN <= 0) break;
            else topN--;

            sb.append("\t").append(entry.count).append("次").append(" \t ")
                    .append(entry.key).append("\n");
        }
    }

    /**
     * Sorting uses count while equals and hashCode use key only; Collections.sort is stable, so
     * entries with equal counts keep the HashMap iteration order.
     */
    static final class WriteCountEntry implements Comparable {
        String key;

        int count;

        // sorts by count, highest first
        @Override
        public int compareTo(@NonNull Object o) {
            // Subtracts this count from the other's: this 3 and other 5 give 2, which places this
            // after the other. Counts never exceed the size of the record list, so the subtraction
            // cannot overflow.
            return ((WriteCountEntry) o).count - count;
        }

        WriteCountEntry(String key, int count) {
            this.key = key;
            this.count = count;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof WriteCountEntry &&
                    key.equals(((WriteCountEntry) obj).key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }
}
