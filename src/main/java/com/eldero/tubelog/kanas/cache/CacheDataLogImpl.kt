/*
 * Holds element show events tagged with a page other than the current one and releases them when
 * that page is entered. cacheElement stores an element under its tag when the tag names a
 * different page than the current Kanas page; otherwise it flushes that tag and sends the element
 * at once. cachePage sets the current page, then drains the cached tasks and elements for its name
 * on the io scheduler.
 */
package com.eldero.tubelog.kanas.cache

import com.eldero.tubelog.kanas.LogPage
import com.kwai.kanas.Kanas
import com.kwai.kanas.interfaces.Element
import com.kwai.kanas.interfaces.Task
import io.reactivex.schedulers.Schedulers

internal class CacheDataLogImpl : CacheDataLog {
    override fun cacheElement(tag: String?, element: Element) {
        // Example: with current page "Home", an element tagged "Detail" is cached, while one
        // tagged "Home" or null is sent right away.
        val inTag = if (tag == null) false else {
            tag != Kanas.get().currentPageName
        }

        if (inTag) {
            val c = mCacheElement
            if (tag != null) {
                c.getMap().let {
                    val list = it[tag] ?: mutableListOf<Element>().apply {
                        it[tag] = this
                    }
                    list.add(element)
                }
            }
        } else {
            flushTag(tag)
            sendElement(element)
        }
    }

    override fun cachePage(page: LogPage) {
        page.getPageInfo()?.also {
            Kanas.get().setCurrentPage(it)
        }

        val tag = page.getPageName()
        if (tag != null) {
            if (tag != null) {
                // takeByTag removes the list, so each cached entry is sent at most once; the list
                // is taken on the calling thread, and only the sending runs on the io thread.
                val tasks = mCacheTasks.takeByTag(tag)
                Schedulers.io().scheduleDirect(Runnable {
                    tasks?.forEach {
                        sendTaskFromCache(it)
                    }
                })
            }

            flushTag(tag)
        }


    }

    private fun flushTag(tag: String?) {
        if (tag == null) {
            return
        }

        val elements = mCacheElement.takeByTag(tag)


        Schedulers.io().scheduleDirect(Runnable {
            elements?.forEach {
                sendElementFromCache(it)
            }
        })
    }


    private val mCacheTasks by lazy {
        CacheHolder<Task>()
    }
    private val mCacheElement by lazy {
        CacheHolder<Element>()
    }

    class CacheHolder<T> {
        private val mHolder by lazy {
            HashMap<String, MutableList<T>>()
        }

        fun getMap() = mHolder

        fun takeByTag(tag: String): MutableList<T>? {
            return getMap().remove(tag)
        }
    }

    companion object {
        private fun sendElementFromCache(e: Element) = sendElement(e)

        private fun sendTaskFromCache(k: Task) {
            Kanas.get().addTaskEvent(k)
        }

        private fun sendElement(e: Element) {
            Kanas.get().addElementShowEvent(e)
        }
    }


}
