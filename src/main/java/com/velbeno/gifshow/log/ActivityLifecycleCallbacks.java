/*
 * Builds, for each task, a record of its activities and the pages shown inside them. On create, an
 * ActivityRecord is placed in its task's TaskRecord and linked to the page of the activity that
 * was current. Start and resume make that record current, and resume also replays queued
 * PageEvents into it. Pause leaves the current page and moves records of finishing activities to
 * finishedRecords, whose extras are cleared at the next destroy. Activities are keyed by hashCode
 * and mapped to task ids through activityTaskIds, so create must come first for the other
 * callbacks to find a record.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import android.util.SparseArray;

import com.google.common.base.Optional;
import com.velbeno.gifshow.log.event.PageEvent;
import com.velbeno.gifshow.log.session.LogSession;
import com.velbeno.utility.NumberFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver
{
    /**
     * Task of the activity most recently created, started or resumed; onActivityPaused acts only
     * on activities in this task.
     */
    private TaskRecord currentTask;
    private boolean resumed;
    private ActivityRecord currentRecord;
    /**
     * Elapsed-realtime timestamp written by d.
     */
    private long pausedAt;
    private boolean started;
    /**
     * Keyed by task id. onActivityResumed re-inserts the resumed task, so the most recently
     * resumed task comes last in iteration order.
     */
    private LinkedHashMap<Integer, TaskRecord> taskStates = new LinkedHashMap<>();
    /**
     * Maps an activity's hashCode to its task id; the start, resume, pause and destroy callbacks
     * find records only through this map.
     */
    private SparseArray<Integer> activityTaskIds = new SparseArray<>();
    /**
     * Page events waiting for the next resume with a current record; an absent Optional is
     * skipped.
     */
    private Queue<Optional<PageEvent>> pendingEvents = new LinkedList<>();
    /**
     * Records of finishing or destroyed activities, whose extras are cleared at the next destroy.
     */
    private List<ActivityRecord> finishedRecords = new ArrayList<>();
    private LogSession logSession;

    public final void a(@NonNull LifecycleOwner owner)
    {
        SystemClock.elapsedRealtime();
    }

    public final void b(@NonNull LifecycleOwner owner)
    {

    }

    public final void c(@NonNull LifecycleOwner owner)
    {

    }

    public final void d(@NonNull LifecycleOwner owner)
    {
        this.pausedAt = SystemClock.elapsedRealtime();
    }

    public final void e(@NonNull LifecycleOwner owner)
    {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {
        if ( !this.started )
        {
            this.started = true;
        }

        int taskId = activity.getTaskId();
        // An activity with task id -1 is never mapped, so later callbacks find no task for it.
        if ( taskId != -1 )
        {
            this.activityTaskIds.put( activity.hashCode(), taskId );
            TaskRecord task;
            // The first activity seen in a task creates that task's TaskRecord.
            if ( !this.taskStates.containsKey( taskId ) )
            {
                task = new TaskRecord( taskId );
                this.taskStates.put( taskId, task );
            }

            task = this.taskStates.get( taskId );
            int activityId = activity.hashCode();
            // Creating an activity that is already known keeps its existing record and referrer.
            if ( !task.contains( activityId ) )
            {
                PageRecord referPage = null;
                // The referrer page is taken only while the current record still belongs to the
                // current task.
                if ( this.currentRecord != null && this.currentTask.contains( this.currentRecord.getActivityId() ) )
                {
                    referPage = this.currentRecord.currentPage;
                }

                ActivityRecord record = new ActivityRecord( activity, referPage, this.logSession );
                task.activityRecords.put( record.getActivityId(), record );
            }

            this.currentTask = task;
            // Made current at once, so the next activity created can use its page as the referrer.
            this.currentRecord = this.currentTask.get( activityId );
        }

    }

    @Override
    public void onActivityStarted( Activity activity )
    {
        Integer taskId = this.activityTaskIds.get( activity.hashCode() );
        if ( taskId != null )
        {
            // Start only points the current task and record at this activity; nothing else
            // changes.
            int id = taskId.intValue();
            this.currentTask = this.taskStates.get( id );
            this.currentRecord = this.currentTask.get( activity.hashCode() );
        }

    }

    @Override
    public void onActivityResumed( Activity activity )
    {
        Integer taskId = this.activityTaskIds.get( activity.hashCode() );
        if ( taskId != null )
        {
            int id = taskId.intValue();
            this.currentTask = this.taskStates.get( id );
            this.currentRecord = this.currentTask.get( activity.hashCode() );
            // Removing and putting the task back moves it to the end of the map's insertion order.
            this.taskStates.remove( id );
            this.taskStates.put( id, this.currentTask );
            if (this.currentRecord != null)
            {
                this.resumed = true;

                // apply queued page events to the resumed activity
                while( this.pendingEvents.size() > 0 )
                {
                    ActivityRecord record = this.currentRecord;
                    PageEvent event = this.pendingEvents.remove().orNull();
                    if ( event != null )
                    {
                        PageRecord page;
                        // The first event for this page key in the activity builds a new
                        // PageRecord.
                        if ( !record.pageRecords.containsKey( record.getPageKey( event ) ) )
                        {
                            boolean fromLaunch = false;
                            PageRecord referPage;
                            long enterTime;
                            // A real current page (not the initial page, with non-zero category
                            // and pageId) becomes the referrer, timed from now. Otherwise the new
                            // page counts as the launch page: it takes the activity's referrer and
                            // is timed from the activity's createTime.
                            if ( !record.isInitialPage() && record.currentPage.category != 0 && record.currentPage.pageId != 0 )
                            {
                                referPage = record.currentPage;
                                enterTime = System.currentTimeMillis();
                            }
                            else
                            {
                                referPage = record.referPage;
                                enterTime = record.createTime;
                                fromLaunch = true;
                            }

                            page = new PageRecord( record, event, referPage, enterTime );
                            // Launch pages carry the activity's launch params, plus its launch
                            // source and detail when they are not empty.
                            if ( fromLaunch )
                            {
                                page.setLaunchParams( record.launchParams );
                                String launchText = record.getLaunchSource();
                                if ( !NumberFormatter.isEmpty( launchText ) )
                                {
                                    page.launchSource = launchText;
                                }

                                launchText = record.getLaunchDetail();
                                if ( !NumberFormatter.isEmpty( launchText ) )
                                {
                                    page.launchDetail = launchText;
                                }
                            }

                            // The order matters: register the page and report it shown, leave the
                            // old current page, then make the new page current and enter it.
                            record.pageRecords.put( record.getPageKey( event ), page );
                            record.onPageShown( page );
                            record.leaveCurrentPage();
                            record.currentPage = page;
                            record.enterCurrentPage();
                        }
                        else
                        {
                            page = record.pageRecords.get( record.getPageKey( event ) );
                            // A paused current page is updated and entered again here; because it
                            // is already current, the switch below skips it.
                            if ( record.currentPage == page && record.currentPage.paused )
                            {
                                record.currentPage.update( event );
                                record.enterCurrentPage();
                            }

                            page.update( event );
                            record.onPageShown( page );
                            // Moving to a page seen before leaves the old page before entering the
                            // revisited one.
                            if ( record.currentPage != page )
                            {
                                record.leaveCurrentPage();
                                record.currentPage = page;
                                record.enterCurrentPage();
                            }
                        }
                    }
                }

                // After the queue is drained, the record is marked resumed and its current page
                // entered, even when no events were waiting.
                ActivityRecord resumedRecord = this.currentRecord;
                resumedRecord.resumed = true;
                resumedRecord.enterCurrentPage();
            }
        }

    }

    @Override
    public void onActivityPaused( Activity activity )
    {
        activity.isFinishing();
        int activityId = activity.hashCode();
        // Pauses are ignored for activities outside the current task.
        if ( this.currentTask != null && this.currentTask.contains( activityId ) )
        {
            Integer taskId = this.activityTaskIds.get( activityId );
            if ( taskId != null )
            {
                int id = taskId.intValue();
                ActivityRecord record = this.taskStates.get( id ).get( activityId );
                if ( record != null )
                {
                    // A finishing activity is queued for cleanup and dropped from the maps, but
                    // its record still leaves its page below.
                    if ( activity.isFinishing() )
                    {
                        this.finishedRecords.add( record );
                        this.forgetActivity( activity );
                    }

                    record.leaveCurrentPage();
                    record.resumed = false;
                    // Marks the page paused, so a later event with the same page key enters it
                    // again.
                    record.currentPage.paused = true;
                }

                this.resumed = false;
            }
        }

    }

    @Override
    public void onActivityStopped( Activity activity )
    {

    }

    @Override
    public void onActivitySaveInstanceState( Activity activity, Bundle bundle )
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        Integer taskId = this.activityTaskIds.get( activity.hashCode() );
        int activityId = activity.hashCode();
        // Only an activity still in its task is added here; one forgotten when it paused while
        // finishing was already added then.
        if ( taskId != null && this.taskStates.get( taskId ).contains( activityId ) )
        {
            this.finishedRecords.add( this.taskStates.get( taskId ).get( activityId ) );
        }

        this.forgetActivity( activity );
        // Every queued finished record has its extras cleared, then the list is emptied. So
        // records gathered during pauses are cleaned at the next destroy of any activity.
        Iterator finishIterator = this.finishedRecords.iterator();

        while ( finishIterator.hasNext() )
        {
            ActivityRecord finishedRecord = (ActivityRecord) finishIterator.next();
            if ( finishedRecord != null )
            {
                Iterator recordIterator = finishedRecord.extras.values().iterator();

                while ( recordIterator.hasNext() )
                {
                    recordIterator.next();
                }

                finishedRecord.extras.clear();
            }
        }

        this.finishedRecords.clear();
    }

    /**
     * Removes the activity from its TaskRecord and from activityTaskIds, after which later
     * callbacks for it find no task.
     */
    private void forgetActivity( Activity activity )
    {
        Integer taskId = this.activityTaskIds.get(activity.hashCode());
        if ( taskId != null )
        {
            this.taskStates.get(taskId).remove( activity );
            this.activityTaskIds.remove( activity.hashCode() );
        }
    }
}
