/*
 * Receives a request's outcome, which is null when it failed.
 */
package com.velrato.edu.request;

public interface ObjectCallback {
    void onResult(Object data);
}
