/*
 * Puts either a Scroller or an OverScroller behind one set of fling methods. Devices below API 9
 * get Scroller and newer ones get OverScroller. The choice is made once in the constructor and
 * kept in useLegacyScroller, and each method forwards to whichever instance was created, so the
 * other field stays null.
 */
package com.velrato.edu.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class CompatScroller {

   /**
    * Fixed at construction. Every method branches on it, so it must not change unless the matching
    * scroller is also created.
    */
   boolean useLegacyScroller;
    Scroller scroller;
    OverScroller overScroller;
    final TouchImageView view ;

    public CompatScroller(TouchImageView view, Context context) {
    	this.view = view ;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            useLegacyScroller = true;
            scroller = new Scroller(context);
        } else {
            useLegacyScroller = false;
            overScroller = new OverScroller(context);
        }
    }

    /**
     * Arguments pass straight through: the start position, the velocity in pixels per second, then
     * the bounds the scroll may not leave.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        if (useLegacyScroller) {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        } else {
            overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }
    }

    public void forceFinished(boolean finished) {
        if (useLegacyScroller) {
            scroller.forceFinished(finished);
        } else {
            overScroller.forceFinished(finished);
        }
    }

    public boolean isFinished() {
        return useLegacyScroller ? scroller.isFinished() : overScroller.isFinished();
    }

    public boolean computeScrollOffset() {
        if (useLegacyScroller) {
            return scroller.computeScrollOffset();
        } else {
            return overScroller.computeScrollOffset();
        }
    }

    public int getCurrX() {
        return useLegacyScroller ? scroller.getCurrX() : overScroller.getCurrX();
    }

    public int getCurrY() {
        return useLegacyScroller ? scroller.getCurrY() : overScroller.getCurrY();
    }

}
