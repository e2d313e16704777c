/*
 * Immutable pair of counts. Totals grow through toBuilder, merge and build, which copy the counts,
 * add the other stat's and return a new instance.
 */
package com.kuaishou.android.vader.stat;

/** Logs handed to Vader and logs it stored; two stats merge by adding their counts. */
public final class CollectedStat {
  public final int loggedCount;
  public final int storedCount;

  public CollectedStat(int loggedCount, int storedCount) {
    this.loggedCount = loggedCount;
    this.storedCount = storedCount;
  }

  public Builder toBuilder() {
    return new Builder(loggedCount, storedCount);
  }

  @Override
  public String toString() {
    return "logged=" + loggedCount + ", stored=" + storedCount;
  }

  public static final class Builder {
    private int loggedCount;
    private int storedCount;

    Builder(int loggedCount, int storedCount) {
      this.loggedCount = loggedCount;
      this.storedCount = storedCount;
    }

    public Builder merge(CollectedStat other) {
      // A null stat adds nothing; merging (1, 0) into (2, 1) gives (3, 1).
      if (other != null) {
        loggedCount += other.loggedCount;
        storedCount += other.storedCount;
      }
      return this;
    }

    public CollectedStat build() {
      return new CollectedStat(loggedCount, storedCount);
    }
  }
}
