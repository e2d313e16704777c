/*
 * Contract for persisting report events. insert returns a long used as the event's ID, and the
 * other methods take that ID to read events back, delete them, or record failure counts and the
 * first-failure time.
 */
package com.velbeno.gifshow.log.storage;

import com.kuaishou.client.log.packages.nano.ClientLog;

public interface LogStore {
    long insert(ClientLog.ReportEvent event);

    ClientLog.ReportEvent[] queryUnsentEvents(int limit);

    ClientLog.ReportEvent[] queryLatestEvents(int limit);

    ClientLog.ReportEvent[] queryEventsBefore(long id);

    void deleteEvents(ClientLog.ReportEvent[] events);

    ClientLog.ReportEvent getEvent(long id);

    void deleteEvent(long id);

    void clear();

    void markFailed(long id);

    int getFailedCount(long id);

    long getFirstFailTimestamp(long id);
}
