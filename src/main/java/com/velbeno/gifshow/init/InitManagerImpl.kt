/*
 * Runs each module supplied by InitModuleProvider at every app phase and logs how long each phase
 * took. App and activity lifecycle callbacks call dispatchTasks directly, while login, home,
 * background and foreground events come off the EventBus on the main thread through onBusEvent.
 * Each activity creation re-arms the two home phases and posts fallback home events, so each of
 * those phases runs at most once per creation, on whichever event arrives first. Once the card
 * phase has run, reportSuppressed stops cost reports for every later phase, since nothing here
 * sets it back to false.
 */
package com.velbeno.gifshow.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import androidx.annotation.Keep
import com.eldero.accountinterface.info.LoginInfo2
import com.eldero.accountinterface.event.LoginEvent
import com.google.gson.Gson
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.homepage.model.HomepageCardModel
import com.velbeno.gifshow.homepage.model.HomepageTabModel
import com.velbeno.gifshow.init.event.BackgroundEvent
import com.velbeno.gifshow.init.event.ForegroundEvent
import com.velbeno.gifshow.log.EventLogger
import com.velbeno.gifshow.logging.ErrorEventReporter
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.AppDebugFlags
import com.velbeno.utility.impl.ImplManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins

class InitManagerImpl : InitCallbacks {
    companion object {
        /**
         * A module taking at least this long gets its own entry in the report; at 12 ms it is
         * listed, at 9 ms it only adds to the total.
         */
        private var slowTaskThresholdMs = 10L
        /**
         * Only the first fallback uses this delay; the second uses a fixed 10000 ms.
         */
        private var firstReportDelayMs = 5000L
    }

    /**
     * Gson builds the JSON keys from the field names by reflection, so keeping this class
     * unrenamed keeps the keys cost, method and details.
     */
    @Keep
    private data class MethodCostReport(val cost: Long, val method: String, val details: Map<String, Long>)

    /**
     * Entries may be null; dispatchTasks skips them through task?.run.
     */
    private val tasks = ImplManager.create(InitModuleProvider::class.java).get()

    private var reportSuppressed = false
    private var firstHomeEventHandled = false
    private var secondHomeEventHandled = false

    private var reportLogs: MutableList<String> = mutableListOf()

    init {
        // LoginEvent and LoginInfo2 run the same login phase, so one login that posts both
        // dispatches it twice.
        EventBus.observe(LoginEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe({
            val f = InitModule::onLoginFinished
            onBusEvent { dispatchTasks(f, f.name) }
        }, {

        })
        EventBus.observe(LoginInfo2::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe({
            val f = InitModule::onLoginFinished
            onBusEvent { dispatchTasks(f, f.name) }
        }, {

        })
        EventBus.observe(HomepageTabModel::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe({
            onBusEvent { onEventMainThread(it) }
        }, {

        })
        EventBus.observe(HomepageCardModel::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe({
            onBusEvent { onEventMainThread(it) }
        }, {

        })
        EventBus.observe(BackgroundEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe({
            onBusEvent { onEventMainThread(it) }
        }, {

        })
        EventBus.observe(ForegroundEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe({
            onBusEvent { onEventMainThread(it) }
        }, {

        })
    }

    // A module's error, rethrown by dispatchTasks in a debug build, would end the bus subscription
    // and its phase would never run again; RxJava's error handler gets it instead.
    private inline fun onBusEvent(dispatch: () -> Unit) {
        try {
            dispatch()
        } catch (e: Throwable) {
            RxJavaPlugins.onError(e)
        }
    }

    override fun onAttach(base: Context) {
        // The reference also needs the context, so it is wrapped in a lambda of type InitModule.()
        // -> Unit, and inside that lambda this is the module, not this manager.
        val f = InitModule::onAttach
        dispatchTasks({ f(this, base) }, f.name)
    }

    override fun onAppCreate(application: Application) {
        val f = InitModule::onAppCreate
        dispatchTasks({ f(this, application) }, f.name)
    }

    override fun onActivityCreatedWithState(activity: Activity, savedInstanceState: Bundle?) {
        // Clearing both flags lets the home phases run again for this activity.
        secondHomeEventHandled = false
        firstHomeEventHandled = false
        val f = InitModule::onActivityCreatedWithState
        dispatchTasks({
            f(this, activity, savedInstanceState)
        }, f.name)
        // Fallback home events, posted after 5s and 10s
        Handler().run {
            postDelayed({
                EventBus.post(HomepageTabModel())
            }, firstReportDelayMs)
            postDelayed({
                EventBus.post(HomepageCardModel())
            }, 10000)
        }
    }

    override fun onActivityCreated(activity: Activity) {
        val f = InitModule::onActivityCreated
        dispatchTasks({ f(this, activity) }, f.name)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val f = InitModule::onActivityDestroyed
        dispatchTasks({ f(this, activity) }, f.name)
    }

    private fun onEventMainThread(event: HomepageTabModel) {
        // If the real tab event arrives at 2 s, it sets the flag and the fallback at 5 s does
        // nothing.
        if (!firstHomeEventHandled) {
            firstHomeEventHandled = true
            val f = InitModule::onHomeActivityDisplayedOrAfterCreate5s
            dispatchTasks(f, f.name)
        }
    }

    private fun onEventMainThread(event: HomepageCardModel) {
        if (!secondHomeEventHandled) {
            secondHomeEventHandled = true
            val f = InitModule::onHomeActivityLoadFinishedOrAfterCreate10s
            dispatchTasks(f, f.name)
            // This blocks the report for this dispatch too, because the check in dispatchTasks
            // runs after the modules.
            reportSuppressed = true
        }
    }

    private fun onEventMainThread(event: BackgroundEvent) {
        val f = InitModule::onStop
        dispatchTasks(f, f.name)
    }

    private fun onEventMainThread(event: ForegroundEvent) {
        val f = InitModule::onResume
        dispatchTasks(f, f.name)
    }

    // Runs block on every module, timing each one and reporting the summed cost
    private fun dispatchTasks(block: InitModule.() -> Unit, name: String) {
        val details = mutableMapOf<String, Long>()
        var cost = 0L
        tasks.forEach { task ->
            task?.run {
                val taskStart = SystemClock.elapsedRealtime()
                try {
                    // The module is the receiver here, so a member reference such as onStop is
                    // called on that module.
                    block()
                } catch (e: Throwable) {
                    ErrorEventReporter.onErrorEvent("error", e)
                    // This rethrow leaves the loop, so the remaining modules don't run and no
                    // report is logged.
                    if (AppDebugFlags.debug) {
                        throw e
                    } else {
                        ClientEvent.ExceptionEvent().also {
                            it.flag = "InitModuleException"
                            it.type = 2
                            it.message = Log.getStackTraceString(e)
                        }
                    }
                }
                // This is measured after a caught error too, so a failing module's time still
                // counts.
                val taskCost = SystemClock.elapsedRealtime() - taskStart
                cost += taskCost
                if (taskCost >= slowTaskThresholdMs) {
                    // Entries are keyed by simple class name, so two slow modules with the same
                    // simple name keep only the later time.
                    details[task.javaClass.simpleName] = taskCost
                }
            }
        }
        if (!reportSuppressed) {
            MethodCostReport(cost, name, details).let {
                var json = Gson().toJson(it)
                // For onAppCreate the key is method_cost_onAppCreate, and the JSON holds the
                // summed cost and the slow modules.
                reportLogs.add("method_cost_$name: $json\n")
                EventLogger.log("method_cost_$name", json)
            }
        }
    }
}
