/*
 * Loads the emotion package list and sorts it into groups keyed by package type. The network comes
 * first and the local database is the fallback. loadPackages chains a network request, which
 * retries under EmotionRetryPolicy and writes its result to the database, with a database read.
 * The first non-empty list is grouped on the main scheduler into packagesByType, which
 * getPackageGroup and getAllPackages then read.
 */
package com.velbeno.plugin.emotion.manager;

import com.kwai.async.AppSchedulers;
import com.velbeno.plugin.emotion.api.EmotionApi;
import com.velbeno.plugin.emotion.api.EmotionRetryPolicy;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.data.EmotionResponse;
import com.velbeno.plugin.emotion.db.EmotionDbHelper;
import com.velbeno.gifshow.retrofit.config.ElderoRetrofitConfig;
import com.velbeno.retrofit.RetrofitFactory;
import com.velbeno.retrofit.consumer.ResponseMapper;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmotionPackageManager {
    /**
     * Cleared and refilled by groupByType on each load that finds packages, keyed by
     * EmotionPackage.mType.
     */
    public final Map<Integer, EmotionPackageGroup> packagesByType = new ConcurrentHashMap<>();
    private int packageCount;
    private EmotionApi emotionApi;

    public EmotionPackageManager() {
    }

    /**
     * Created lazily under the lock, so concurrent callers share one Retrofit API instance.
     */
    private synchronized EmotionApi getEmotionApi() {
        if (emotionApi == null) {
            emotionApi = RetrofitFactory.create(new ElderoRetrofitConfig(), EmotionApi.class);
        }
        return emotionApi;
    }

    /**
     * The network source is subscribed first. firstOrError cancels the concatenation after the
     * first non-empty list, so the database is read only when the network gives an empty list or
     * fails. Errors from either source become empty lists. If both lists are empty, the returned
     * Single fails with NoSuchElementException.
     */
    public final synchronized Single<Map<Integer, EmotionPackageGroup>> loadPackages(boolean loadFromNetwork) {
        packagesByType.isEmpty();

        // Local database source
        Single<List<EmotionPackage>> localSource = Single.fromCallable(() -> EmotionDbHelper.getInstance().getDaoSession().getEmotionPackageDao().loadAll())
                .subscribeOn(AppSchedulers.NETWORKING)
                .observeOn(AppSchedulers.MAIN)
                .onErrorReturn(EmotionPackageManager::emptyListOnError);

        // Network source, stored to the database on success
        Single<List<EmotionPackage>> remoteSource = getEmotionApi().getEmotionPackages()
                .retryWhen(new EmotionRetryPolicy())
                .subscribeOn(AppSchedulers.NETWORKING)
                .map(new ResponseMapper<>())
                .map(EmotionPackageManager::cacheResponse)
                .observeOn(AppSchedulers.MAIN)
                .firstOrError()
                .onErrorReturn(EmotionPackageManager::emptyListOnFailure);
                
        // The first non-empty list wins
        return Single.concat(remoteSource, localSource)
                .filter(EmotionPackageManager::hasItems)
                .firstOrError()
                .observeOn(AppSchedulers.MAIN)
                .map(this::groupByType)
                .observeOn(AppSchedulers.MAIN);
    }
    private static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }

    private static List<EmotionPackage> emptyListOnError(Throwable throwable) {
        return Collections.emptyList();
    }

    /**
     * Runs on the networking scheduler, before observeOn. It writes the fetched packages to the
     * database in one transaction, and localSource reads them back on later loads.
     */
    private static List<EmotionPackage> cacheResponse(EmotionResponse response) {
        EmotionDbHelper.getInstance().getDaoSession().getEmotionPackageDao().insertOrReplaceInTx(response.mEmotionPackageList);
        return response.mEmotionPackageList;
    }

    private static List<EmotionPackage> emptyListOnFailure(Throwable throwable) {
        return Collections.emptyList();
    }

    private Map<Integer, EmotionPackageGroup> groupByType(List<EmotionPackage> packages) {
        // Groups from an earlier load are dropped. For packages of types [1, 2, 1], two groups
        // result: type 1 with two packages and type 2 with one. packageCount ends at 3.
        packagesByType.clear();
        packageCount = 0;
        for (EmotionPackage pkg : packages) {
            packageCount++;
            EmotionPackageGroup group = packagesByType.get(pkg.mType);
            if (group != null) {
                group.addPackage(pkg.mId, pkg);
                continue;
            }
            group = new EmotionPackageGroup();
            group.addPackage(pkg.mId, pkg);
            packagesByType.put(pkg.mType, group);
        }
        return packagesByType;
    }

    public final EmotionPackageGroup getPackageGroup(int type) {
        return packagesByType.get(type);
    }

    /**
     * Joins the groups of types 1, 2 and 3 in that order. Packages of any other type are left out,
     * and a missing group adds nothing.
     */
    public final List<EmotionPackage> getAllPackages() {
        List<EmotionPackage> all = new ArrayList<>();
        EmotionPackageGroup g1 = getPackageGroup(1);
        if (g1 != null && !CollectionUtils.isEmpty(g1.getPackages())) {
            all.addAll(g1.getPackages());
        }
        EmotionPackageGroup g2 = getPackageGroup(2);
        if (g2 != null && !CollectionUtils.isEmpty(g2.getPackages())) {
            all.addAll(g2.getPackages());
        }
        EmotionPackageGroup g3 = getPackageGroup(3);
        if (g3 != null && !CollectionUtils.isEmpty(g3.getPackages())) {
            all.addAll(g3.getPackages());
        }
        return all;
    }

}
