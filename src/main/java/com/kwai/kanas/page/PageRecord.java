package com.kwai.kanas.page;

import java.util.UUID;

/**
 * The page record Kanas keeps for one activity: its name, a unique identity, when it was created
 * and whether Kanas reports it by itself when the activity resumes.
 */
public class PageRecord {
  public final String pageName;
  public final String identity = UUID.randomUUID().toString();
  /** When false the activity reports its page itself (see PageLogActivity). */
  public boolean autoPageView = true;
  /** SystemClock.elapsedRealtime() at creation. */
  public long createTime;
  /** The page's params as JSON text; empty when it has none. */
  public String params = "";
  /** The page's category; 0 when it has none. */
  public int category;

  public PageRecord(String pageName, long createTime) {
    this.pageName = pageName;
    this.createTime = createTime;
  }

  public int getCategory() {
    return category;
  }
}
