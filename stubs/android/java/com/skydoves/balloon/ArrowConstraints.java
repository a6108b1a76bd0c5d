// Stand-in for the Balloon tooltip library's arrow constraint (the library is not on Maven Central).
package com.skydoves.balloon;

public enum ArrowConstraints {
    ALIGN_BALLOON,
    ALIGN_ANCHOR
}
