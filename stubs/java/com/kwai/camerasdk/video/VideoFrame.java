/*
 * Stand-in for the camera SDK's video frame (com.kwai.camerasdk; native, served by no registry).
 * The editor code only hands frames on, so it carries nothing.
 */
package com.kwai.camerasdk.video;

public class VideoFrame {}
