package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bundled assets/config.json: per-page settings, each a page URL and the query (hyId, title)
 * to open it with.
 */
public class InitConfigParams {
  @SerializedName("yodaConfig")
  public YodaConfig mYodaConfig;

  public static class YodaConfig {
    @SerializedName("pageConfigs")
    public List<PageConfig> mPageConfigs;
  }

  public static class PageConfig {
    @SerializedName("page")
    public Page mPage;
  }

  public static class Page {
    @SerializedName("url")
    public String mUrl;

    @SerializedName("query")
    public String mQuery;
  }
}
