package com.velrato.edu.wheel;

/**
 * The other name of {@link OnEndFlingListener}, so callers of either can use
 * {@link TosGallery#setOnEndFlingListener(OnEndFlingListener)}.
 */
public interface WheelScrollListener extends OnEndFlingListener {

}
