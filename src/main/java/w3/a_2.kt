// Name the project's controllers use for a layout binding (androidx ViewBinding).
package w3

typealias a_2 = androidx.viewbinding.ViewBinding
