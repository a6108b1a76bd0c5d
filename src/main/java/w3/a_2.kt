// Name the project's controllers use for a view binding.
package w3

typealias a_2 = androidx.viewbinding.ViewBinding
