/*
 * Detects the soft keyboard for a FragmentActivity by keeping an invisible popup, zero pixels wide
 * and full height, attached over the activity's content. The popup window resizes with the input
 * method, and each layout change of its view compares that view's height with the content height.
 * getInstance keeps one detector per activity in a static map. The lifecycle observer shows a
 * fresh popup on every ON_RESUME and tears everything down on ON_DESTROY. keyboardOpen and
 * keyboardHeight change only inside layout callbacks, so before the first layout the getters
 * return false and 0.
 */
package us.zoom.uicommon.utils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector.KeyboardListener;

/**
 * The keyboard detector works with Activity as anchor instead of view.
 */
public class ZmActivityKeyboardDetector {

	/**
	 * Also the key of this detector's map entry, which lets release and the posted show step
	 * remove exactly this entry.
	 */
	private final FragmentActivity activity;
	/**
	 * Null until the first addListener; checkKeyboardState tolerates that through the isEmpty
	 * check.
	 */
	private List<ZMKeyboardDetector.KeyboardListener> listeners;
	/**
	 * Replaced on each resume by showPopup; release dismisses whichever one is current.
	 */
	private PopupWindow popup;

	private boolean keyboardOpen;
	/**
	 * In pixels. For example, content height 2000 and popup view height 1200 give 800.
	 */
	private int keyboardHeight;

	/**
	 * One detector per activity; entries are removed on destroy, on a lookup of a destroyed
	 * activity, or when the popup cannot attach to a window.
	 */
	private static final HashMap<Activity, ZmActivityKeyboardDetector> instances = new HashMap<>();

	private ZmActivityKeyboardDetector(@NonNull FragmentActivity activity){
		this.activity= activity;
		activity.getLifecycle().addObserver(new LifecycleEventObserver() {
			@Override
			public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
				// Other events, including ON_PAUSE, are ignored, so a popup stays attached until
				// the next resume replaces it or destroy dismisses it.
				switch (event) {
					case ON_RESUME:
						ZmActivityKeyboardDetector.this.showPopup();
						break;
					case ON_DESTROY:
						ZmActivityKeyboardDetector.this.release();
						break;
				}
			}
		});
	}

	/**
	 * Returns null for a destroyed activity, so callers must check the result.
	 */
	public static synchronized ZmActivityKeyboardDetector getInstance(@NonNull FragmentActivity activity) {
		// The lookup runs before the destroyed check so that a stale entry for a destroyed
		// activity can be dropped in the same call.
		ZmActivityKeyboardDetector instance = instances.get(activity);
		if (activity.isDestroyed()) {
//			Destroyed activity is not allowed
			if (instance != null)
				instances.remove(activity);
			return null;
		}
		// The first call for an activity creates and registers the detector; later calls return
		// that same object until its entry is removed.
		if (instance == null) {
			instance = new ZmActivityKeyboardDetector(activity);
			instances.put(activity, instance);
		}

		return instance;
	}

	private void checkKeyboardState(View v){
		// The zero-width popup resizes with the keyboard, so the content height minus its height
		// is roughly the keyboard height.
		keyboardHeight = ZmUiUtils.getContentHeight(activity) - v.getHeight();
		// Gaps of 100dp or less count as closed, so small inset differences are not taken as a
		// keyboard.
		keyboardOpen = keyboardHeight > ZmUiUtils.dpToPx(v.getContext(), 100f);
		// Every layout change notifies all listeners, even when the state did not change.
		if (!CollectionUtils.isEmpty(listeners))
			for (KeyboardListener listener : listeners) {
				// If the 100dp threshold converts to 275px, a height of 800 counts as open and 200
				// as closed.
				if(keyboardOpen)
					listener.onKeyboardOpen();
				else
					listener.onKeyboardClosed();
			}
	}

	/**
	 * Only ON_DESTROY calls this; the last height and open state stay readable afterwards, but no
	 * listener is called again.
	 */
	private void release() {

		if (popup != null)
			popup.dismiss();
		if (this.listeners != null)
			this.listeners.clear();
		// Without this removal the static map would keep the destroyed activity reachable.
		instances.remove(activity);
	}

	/**
	 * Runs on every ON_RESUME and replaces any showing popup, so only one stays attached.
	 */
	private void showPopup() {
		if ((popup != null) && popup.isShowing())
			popup.dismiss();
		// A new popup and view are built on each resume; the layout listener below is attached
		// only to this new view.
		popup = new PopupWindow(activity);
		View layout = new View(activity);
		layout.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
		popup.setContentView(layout);
		// Set content width and height
		popup.setWidth(0);
		popup.setHeight(MATCH_PARENT);
		// Resize with the keyboard so its height can be measured
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Lets the popup interact with the input method, so the resize mode set above can take
		// effect.
		popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		// A transparent background keeps the popup invisible.
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				checkKeyboardState(v);
			}
		});
		// Add the popup window to the parent layout
		View parent = activity.findViewById(android.R.id.content);
		// Without a content view the popup is never shown, so no layout callback fires and the
		// state keeps its old values.
		if (parent == null)
			return;
		// Posted because the content view may not yet have a window token during ON_RESUME;
		// showing without one would fail.
		parent.post(new Runnable() {
			public void run() {
				// A window token is needed to attach the popup; without one the entry is dropped,
				// so the next getInstance builds a new detector.
				if (parent.getWindowToken() != null)
					popup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
				else
					instances.remove(activity);
			}
		});
	}

	/***
	 * Add an optional {@link KeyboardListener} to receive callbacks
	 * when the keyboard opens and closes.
	 *
	 * @param listener the listener to add.
	 */
	public void addListener(KeyboardListener listener) {
		// Created on first use. Duplicates are kept, so a listener added twice is called twice per
		// change.
		if (listeners == null) {
			listeners = new ArrayList<>();
		}
		listeners.add(listener);
	}

	/**
	 * Value from the most recent layout, 0 before any layout; it can be negative when the popup
	 * view is taller than the measured content.
	 */
	public int getKeyboardHeight() {
		return keyboardHeight;
	}

	/***
	 * Query if keyboard is open or not.
	 *
	 * @return true if it is open
	 */
	public boolean isKeyboardOpen() {
		return keyboardOpen;
	}
}
