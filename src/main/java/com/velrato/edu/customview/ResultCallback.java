/*
 * Callback receiving a result string together with a short error code.
 */
package com.velrato.edu.customview;

public abstract interface ResultCallback
{
  public abstract void onResult(String result,short errorCode);
}
