// Our stand-in for the coach-mark balloon library (not served by Maven Central): how the arrow is placed.
package com.skydoves.balloon;

public enum ArrowConstraints { ALIGN_BALLOON, ALIGN_ANCHOR }
