// Name the project's views use for androidx ResourcesCompat (float dimensions).
package Y1

typealias g_2 = androidx.core.content.res.ResourcesCompat
