// Stand-in for the Balloon tooltip library's arrow side (the library is not on Maven Central).
package com.skydoves.balloon;

public enum ArrowOrientation {
    BOTTOM,
    TOP,
    LEFT,
    RIGHT
}
