package com.velrato.edu.wheel;

/**
 * Told when a gallery comes to rest in a slot after a drag or fling.
 */
public interface OnEndFlingListener {

    /**
     * v is the gallery that stopped; its selected position is the resting item.
     */
    void onEndFling(TosGallery v);
}
