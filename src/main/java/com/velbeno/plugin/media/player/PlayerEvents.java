package com.velbeno.plugin.media.player;

/** Player events posted on the default EventBus. */
public interface PlayerEvents {

  /** Posted each time a detail player reports prepared. */
  final class PlayerPreparedEvent {}
}
