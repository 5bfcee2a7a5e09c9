/*
 * Receives an image path relayed through PhotoHelper.notifyPath.
 */
package com.velrato.edu.request;

public interface PathCallback {
    void onPath(String path);
}
