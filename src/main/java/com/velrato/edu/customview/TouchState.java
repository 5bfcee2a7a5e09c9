/*
 * States shared by the touch and scale listeners, which decide who may change the image matrix.
 */
package com.velrato.edu.customview;

enum TouchState 
{
	NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
