/*
 * On the next-subject message, advances the subject index, shows that subject, and only then sets
 * canGoNext back to true. Other message codes are ignored.
 */
package com.velrato.edu.test;

import android.os.Handler;
import android.os.Message;

class SubjectMessageHandler extends Handler {

    final SubjectActivity activity;
    
    SubjectMessageHandler(SubjectActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message message) {
        if (message.what == SubjectActivity.MSG_NEXT_SUBJECT) {
            activity.currentIndex ++;
            activity.showCurrentSubject();
            
            activity.canGoNext = true;
        }
    }
}
