package com.kwai.player.debuginfo.model;

/**
 * The player's debug snapshot that a DebugInfoSink is given; its sink takes it by type only.
 */
public class VodDebugInfo {
}
