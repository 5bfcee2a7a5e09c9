/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.velrato.edu.wheel;

class WheelPlaceholder {

}
