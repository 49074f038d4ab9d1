package us.zoom.sdk;

/**
 * Here is the enum of the types of resources that can be shared.
 */
public interface ShareOptions {
	/**
	 * Share images.
	 */
	int SHARE_IMAGE = 0;

	/**
	 * Share web URLs.
	 */
	int SHARE_WEB_URL = 1;

	/**
	 * Share bookmarks.
	 */
    int SHARE_BOOKMARK = 2;
	
	/**
	 * Share documents.
	 */
	int SHARE_DOCUMENT = 3;

	/**
	 * Share mobile device screen.
	 */
	int SHARE_SCREEN = 4;

    /**
	 * Share mobile device's camera.
	 */
    int SHARE_CAMERA = 5;

    /**
	 * Share whiteboard
	 */
    int SHARE_WHITEBOARD = 6;
}
