/*
 * Keeps a page's current display state as mutable fields. Callers set the URL, ids, name, title,
 * colors, bar positions and back behaviors through plain setters, and read a few of them back
 * through getters. Nothing is validated or defaulted, so each field is null or false until set,
 * and a new value replaces the old one outright. Title-bar buttons work differently: they
 * accumulate in a map keyed by button type.
 */
package com.kwai.yoda.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 记录一些容器内页面的运行时信息
 */
public class RunTimeState implements Serializable {

  private static final long serialVersionUID = 9079145493448604435L;

  private boolean                 mEnableErrorPage;

  private boolean                 mEnableLoading;

  private boolean                 mEnableProgress;

  private String                  mUrl;

  private Set<String>             mHyIdSet;

  private String                  mBizId;

  private String                  mName;

  private String                  mTopBarBgColor;

  private String                  mTopBarBorderColor;

  // 页面标题
  private String                  mTitle;

  // 页面标题颜色
  private String                  mTitleColor;

  // 页面标题栏位置
  private String                  mTopBarPosition;

  // 原生标题栏中的 statusBar 背景颜色
  private String                  mStatusBarBgColor;

  // 原生标题栏中的 statusBar 文本颜色
  private String                  mStatusBarTextColor;

  // 原生标题栏中的 statusBar 位置
  private String                  mStatusBarPosition;

  // 页面 webview 背景色
  private String                  mWebViewBgColor;

  private String                  mProgressBarColor;

  // 主要控制滑动关闭页面
  private String                  mSlideBackBehavior;

  // 主要控制点触原生返回键关闭页面方式
  private String                  mPhysicalBackBehavior;

  // 原生标题栏中的按钮信息
  private Map<String, JSONObject> mTitleButtonInfoMap;

  public void setUrl(String mUrl) {
    this.mUrl = mUrl;
  }

  /**
   * Keeps the caller's set object itself, so later changes to that set show up here.
   */
  public void setHyIdSet(Set<String> mHyIdSet) {
    this.mHyIdSet = mHyIdSet;
  }

  public void setBizId(String mBizId) {
    this.mBizId = mBizId;
  }

  public void setTitle(String mTitle) {
    this.mTitle = mTitle;
  }

  public void setName(String mName) {
    this.mName = mName;
  }

  public void setTitleColor(String mTitleColor) {
    this.mTitleColor = mTitleColor;
  }

  /**
   * Any string, null included, is stored; unlike LaunchModel.Builder there is no check against
   * "default", "fixed" or "none".
   */
  public void setTopBarPosition(String mTopBarPosition) {
    this.mTopBarPosition = mTopBarPosition;
  }

  public void setTopBarBgColor(String mTopBarBgColor) {
    this.mTopBarBgColor = mTopBarBgColor;
  }

  public void setTopBarBorderColor(String mTopBarBorderColor) {
    this.mTopBarBorderColor = mTopBarBorderColor;
  }

  public void setStatusBarBgColor(String mStatusBarBgColor) {
    this.mStatusBarBgColor = mStatusBarBgColor;
  }

  public void setStatusBarTextColor(String mStatusBarTextColor) {
    this.mStatusBarTextColor = mStatusBarTextColor;
  }

  public String getStatusBarTextColor() {
    return mStatusBarTextColor;
  }

  public void setWebViewBgColor(String mWebViewBgColor) {
    this.mWebViewBgColor = mWebViewBgColor;
  }

  public void setProgressBarColor(String mProgressBarColor) {
    this.mProgressBarColor = mProgressBarColor;
  }

  public void setSlideBackBehavior(String mSlideBackBehavior) {
    this.mSlideBackBehavior = mSlideBackBehavior;
  }

  public void setPhysicalBackBehavior(String mPhysicalBackBehavior) {
    this.mPhysicalBackBehavior = mPhysicalBackBehavior;
  }

  public void setStatusBarPosition(String statusBarPosition) {
    this.mStatusBarPosition = statusBarPosition;
  }

  public String getStatusBarPosition() {
    return mStatusBarPosition;
  }

  public String getTopBarPosition() {
    return mTopBarPosition;
  }

  public String getPhysicalBackBehavior() {
    return mPhysicalBackBehavior;
  }

  /**
   * The map is created only on the first call, with initial capacity 2, so it stays null until a
   * button is added. A second entry for the same type replaces the earlier JSONObject, and HashMap
   * also accepts a null type or null info.
   */
  public void addTitleButtonInfoMap(String titleButtonType, JSONObject buttonInfo) {
    if (mTitleButtonInfoMap == null) {
      mTitleButtonInfoMap = new HashMap<>(2);
    }
    mTitleButtonInfoMap.put(titleButtonType, buttonInfo);
  }
}
