/*
 * Listener contract for a scrollable view: it receives every vertical scroll change plus the start
 * and end of each touch gesture, and the end of a gesture carries a ScrollState.
 */
package yz.brkpl.mscoad.observablelib;

public interface ObservableScrollViewCallbacks {
	/**
	 * Called when the ScrollViewBase is scrolled.
	 *
	 * @param scrollY           ScrollViewBase's vertical offset.
	 * @param firstScroll       True when this is called at the first scroll after 'down'.
	 * @param dragging          True when this is called with MotionEvent.ACTION_MOVE,
	 *                          which means that the touch is dragging now. Note that even in dragging,
	 *                          onScrollChanged may not be called in some situations:
	 *                          for example when pull-to-refresh implementation
	 *                          relies on the fact that drags can't overscroll the beginning of a ScrollView.
	 */
	void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

	/**
	 * Called on the down event of a touch, which is what lets the following onScrollChanged report
	 * firstScroll as true.
	 */
	void onDownMotionEvent();
	/**
	 * Called when the gesture ends with an up or cancel event.
	 */
	void onUpOrCancelMotionEvent(ScrollState scrollState);
}
