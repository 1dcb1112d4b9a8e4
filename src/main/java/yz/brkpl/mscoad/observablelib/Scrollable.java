/*
 * Shared contract for scrollable views that report vertical scrolling to
 * ObservableScrollViewCallbacks listeners and can be scrolled to a position in code.
 */
package yz.brkpl.mscoad.observablelib;

import android.view.ViewGroup;

public interface Scrollable {
	/**
	 * Set a ViewGroup which is able to intercept scroll events earlier than this ScrollableView does.
	 * Descendants of this ViewGroup will also be eligible as view tree which can intercept scroll event.
	 * Note: This ViewGroup cannot be "this ScrollableView", and cannot be the ancestors of this ScrollableView
	 *
	 * @param viewGroup The ViewGroup which can intercept scroll event.
	 */
	public  void setTouchInterceptionViewGroup(ViewGroup viewGroup);

	/**
	 * Get current vertical scroll position.
	 *
	 * @return current vertical scroll position in pixel.
	 */
	public  int getCurrentScrollY();

	/**
	 * Set a listener to get notified when ScrollableView's scrollY changes.
	 *
	 * @param listener Listener which is called when the view is scrolled.
	 */
	@Deprecated
	public  void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

	/**
	 * Registers one more listener to receive the scroll callbacks.
	 */
	public  void addScrollViewCallbacks(ObservableScrollViewCallbacks listener);

	/**
	 * Unregisters a single listener; any other listeners keep receiving events.
	 */
	public  void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener);

	/**
	 * Unregisters every listener, so no callbacks are delivered until one is added again.
	 */
	public  void clearScrollViewCallbacks();

	/**
	 * Scrolls ScrollableView to a specific vertical position.
	 * onScrollChanged will be called.
	 *
	 * @param y A new vertical scroll position in pixel.
	 */
	public  void scrollVerticallyTo(int y);
}
