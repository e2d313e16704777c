/*
 * Shows the photo owner's name and opens that user's profile when the name is tapped. The text and
 * the listener are set on each bind, and the click reads mPhoto at tap time, so it uses whichever
 * photo is bound then.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.helper.UserUtils;
import com.velbeno.gifshow.widget.DebouncedClickListener;
import com.velbeno.plugin.RequestTube2Plugin;
import com.velbeno.utility.plugin.PluginManager;

public class MarqueeUserNamePresenter
  extends PresenterV2
{
  QPhoto mPhoto;
  private TextView mUserNameView;
  
  @Override
  protected final void onCreate()
  {
    super.onCreate();
    this.mUserNameView = ((TextView)getRootView().findViewById(DetailResources.IdRes.user_name_text_view));
  }
  
  @Override
  protected final void onBind()
  {
    this.mUserNameView.setText(UserUtils.getName(this.mPhoto.getUser()));
    // Clicks reach doClick through DebouncedClickListener; setting a new listener on every bind
    // replaces the one set before.
    this.mUserNameView.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public final void doClick(View view)
      {
        openUserProfile();
      }
    });
  }
  
  private void openUserProfile()
  {
    PluginManager.get(RequestTube2Plugin.class).startUserProfileActivity(getActivity(), this.mPhoto.getUserId());
  }
}
