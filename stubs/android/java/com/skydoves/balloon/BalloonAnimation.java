// Stand-in for the Balloon tooltip library's show animation (the library is not on Maven Central).
package com.skydoves.balloon;

public enum BalloonAnimation {
    NONE,
    ELASTIC,
    FADE,
    CIRCULAR,
    OVERSHOOT
}
