/*
 * Abstracts how a SpeedTestRequest is obtained through the single factory method createRequest.
 */
package com.kuaishou.godzilla.idc;

public interface RequestProvider {
    SpeedTestRequest createRequest();
}
