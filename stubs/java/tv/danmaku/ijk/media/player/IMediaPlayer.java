/*
 * Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk:ijkplayer-java, served by no registry).
 * Only the callback interfaces the app uses. The object handed to them is the stand-in vod player
 * (com.kwai.video.ksvodplayerkit.KSVodPlayer), which decodes nothing and reports prepared,
 * started, progress and completion on the main looper.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

  interface OnPreparedListener {
    void onPrepared(IMediaPlayer player);
  }

  interface OnCompletionListener {
    void onCompletion(IMediaPlayer player);
  }

  interface OnErrorListener {
    boolean onError(IMediaPlayer player, int what, int extra);
  }

  interface OnInfoListener {
    boolean onInfo(IMediaPlayer player, int what, int extra);
  }

  interface OnSeekCompleteListener {
    void onSeekComplete(IMediaPlayer player);
  }

  interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(IMediaPlayer player, int width, int height, int sarNum, int sarDen);
  }
}
