package com.velrato.edu.request;

/**
 * Receives an operation's result object, or null on failure.
 */
public interface ResultCallback {
    void onResult(Object data);
}
