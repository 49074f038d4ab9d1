/*
 * Mutable holder for two flags, webinar and lobby visibility, both false until set; toString
 * prints them as isWebinar and isShowLobby, for example ZmLobbyUIInfo{isWebinar=true,
 * isShowLobby=false}.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public class LobbyUiInfo {

  private boolean webinar = false;
  private boolean showLobby = false;


  public void setShowLobby(boolean showLobby) {
    this.showLobby = showLobby;
  }

  public boolean getShowLobby() { return showLobby; }

  public void setWebinar(boolean webinar) {
    this.webinar = webinar;
  }

  public boolean getWebinar() { return webinar; }

  @NonNull
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("ZmLobbyUIInfo{");
    builder.append("isWebinar=");
    builder.append(webinar);
    builder.append(", isShowLobby=");
    builder.append(showLobby);
    builder.append('}');
    return builder.toString();
  }
}
