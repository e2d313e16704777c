/*
 * Defines one speed-test request whose request() call reports its outcome as a result holding a
 * response code, a tsp code and an exception text.
 */
package com.kuaishou.godzilla.idc;

public interface SpeedTestRequest {
  SpeedTestRequestResult request();

  class SpeedTestRequestResult {
    /**
     * -1 means no response code was recorded.
     */
    public int responseCode = -1;
    public String tspCode = "";
    public String exception = "";

    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SpeedTestRequestResult:{");
      sb.append("responseCode:").append(responseCode).append(", ");
      sb.append("tspCode:").append(tspCode).append(", ");
      sb.append("exception:").append(exception).append("}");
      return sb.toString();
    }
  }
}
