// Our stand-in for the coach-mark balloon library (not served by Maven Central): show animations the app names.
package com.skydoves.balloon;

public enum BalloonAnimation { NONE, OVERSHOOT }
