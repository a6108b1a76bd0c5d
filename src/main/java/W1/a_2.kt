// Name the project's views use for androidx ContextCompat (drawables, permission checks).
package W1

typealias a_2 = androidx.core.content.ContextCompat
