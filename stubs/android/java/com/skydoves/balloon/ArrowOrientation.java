// Our stand-in for the coach-mark balloon library (not served by Maven Central): the arrow sides the app names.
package com.skydoves.balloon;

public enum ArrowOrientation { TOP, BOTTOM, LEFT, RIGHT }
