/*
 * Declares the roam-city plugin: three ways to open the roam-city screen from an activity (with no
 * arguments, with a city and distance, or with a city and tag category), a check for hot photo
 * page lists, and a wrapper that converts one.
 */
package com.velbeno.gifshow.plugin.impl.roamcity;

import android.app.Activity;

import com.kuaishou.android.model.mix.Distance;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.pagelist.convert.ConvertedPageList;
import com.velbeno.utility.plugin.Plugin;

public interface RoamCityPlugin extends Plugin {
    void startRoamCityActivity(Activity activity);

    void startRoamCityActivity(Activity activity, String cityCode, String cityName,
                               Distance distance, String title);

    void startRoamCityActivity(Activity activity, String cityCode, String cityName,
                               String title, String tagCategoryName);

    boolean isHotPhotoItemPageList(PageList pageList);

    ConvertedPageList getHotPhotoItemPageListWrapper(PageList pageList);
}
