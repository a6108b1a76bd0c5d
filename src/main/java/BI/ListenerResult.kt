package BI

/** What a value listener gives back: nothing. */
typealias ListenerResult = Unit
