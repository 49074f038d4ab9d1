package us.zoom.proguard;

/**
 * The chats a file was shared in, listed by FileChatListAdapter (which refreshes its rows only while
 * this screen is resumed); the screen itself is not part of this app.
 */
public class FileChatListFragment extends ZMDialogFragment {
}
