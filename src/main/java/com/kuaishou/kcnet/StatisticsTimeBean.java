/*
 * Holds one request's timing marks, byte counts and connection-reuse flag. Values are set once in
 * the constructor and read through getters. A timestamp argument of -1 is stored as 0, so readers
 * see 0 for a phase that has no mark.
 */
package com.kuaishou.kcnet;

public class StatisticsTimeBean {
  private long connectStart = 0;
  private long connectEnd = 0;
  private long requestStart = 0;
  private long requestEnd = 0;
  private long dnsStart = 0;
  private long dnsEnd = 0;
  private long sendingStart = 0;
  private long sendingEnd = 0;
  private long sslStart = 0;
  private long sslEnd = 0;
  private long responseStart = 0;
  private boolean isReused = false;
  private long sendbytesCounts = 0;
  private long receiveByteCounts = 0;
  private long totalTimes = 0;

  /**
   * The byte-count parameters come received first, then sent, the reverse of the field declaration
   * order, so callers must match this parameter order.
   */
  public StatisticsTimeBean(long connectStart,
      long connectEnd,
      long requestStart,
      long requestEnd,
      long dnsStart,
      long dnsEnd,
      long sendingStart,
      long sendingEnd,
      long SSLStart,
      long SSLEnd,
      long responseStart,
      long receivedByteCount,
      long sentByteCount,
      boolean reused) {

    // -1 marks a missing timestamp. Only that exact value is filtered, so any other negative
    // number is kept as given; for example, dnsStart = -1 leaves dnsStart at 0.
    if(connectStart != -1) {
      this.connectStart = connectStart;
    }

    if(connectEnd != -1) {
      this.connectEnd = connectEnd;
    }

    if(requestStart != -1) {
      this.requestStart = requestStart;
    }

    if(requestEnd != -1) {
      this.requestEnd = requestEnd;
    }

    if(dnsStart != -1) {
      this.dnsStart = dnsStart;
    }

    if(dnsEnd != -1) {
      this.dnsEnd = dnsEnd;
    }

    if(sendingStart != -1) {
      this.sendingStart = sendingStart;
    }

    if(sendingEnd != -1) {
      this.sendingEnd = sendingEnd;
    }

    if(SSLStart != -1) {
      this.sslStart = SSLStart;
    }

    if(SSLEnd != -1) {
      this.sslEnd = SSLEnd;
    }
    if(responseStart != -1) {
      this.responseStart = responseStart;
    }

    // Byte counts and the reuse flag skip the -1 check, so a -1 count is stored as -1.
    this.receiveByteCounts = receivedByteCount;
    this.sendbytesCounts = sentByteCount;
    this.isReused = reused;

  }


  public long getResponseStart() {
    return responseStart;
  }

  public boolean isReused() {
    return isReused;
  }


  public long getSendByteCounts() {
    return sendbytesCounts;
  }

  public long getReceiveByteCounts() {
    return receiveByteCounts;
  }


  public long getConnectStart() {
    return connectStart;
  }

  public long getConnectEnd() {
    return connectEnd;
  }

  public long getRequestStart() {
    return requestStart;
  }

  public long getRequestEnd() {
    return requestEnd;
  }

  public long getDnsStart() {
    return dnsStart;
  }

  public long getDnsEnd() {
    return dnsEnd;
  }

  public long getSendingStart() {
    return sendingStart;
  }

  public long getSendingEnd() {
    return sendingEnd;
  }

  public long getSslStart() {
    return sslStart;
  }

  public long getSslEnd() {
    return sslEnd;
  }
}
