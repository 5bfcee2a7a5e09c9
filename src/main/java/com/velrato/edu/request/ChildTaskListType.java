/*
 * A named TypeToken subclass that captures List<ChildTaskBean>, so Gson can read the element type
 * at runtime.
 */
package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.ChildTaskBean;

import java.util.List;

class ChildTaskListType extends TypeToken<List<ChildTaskBean>> {
    final ChildTaskListCallback owner;
    ChildTaskListType(ChildTaskListCallback owner_) {
        owner = owner_;
    }
}
