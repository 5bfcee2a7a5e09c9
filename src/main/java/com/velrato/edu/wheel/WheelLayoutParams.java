package com.velrato.edu.wheel;

import android.view.ViewGroup;

/**
 * Layout params of the children of a {@link TosGallery}.
 */
public class WheelLayoutParams extends ViewGroup.LayoutParams {

    public WheelLayoutParams(int w, int h) {
        super(w, h);
    }
}
