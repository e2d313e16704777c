package com.velbeno.gifshow.detail.controller;

import com.velbeno.gifshow.detail.player.ExtendedPlayerControl;

/** Interface representing some kind of player used in media-detail. */
public interface DetailPlayer extends ExtendedPlayerControl {}
