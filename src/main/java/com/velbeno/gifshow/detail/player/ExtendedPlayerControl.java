package com.velbeno.gifshow.detail.player;

/** Player control exposed to the detail page. */
public interface ExtendedPlayerControl extends PlayerControl {}
