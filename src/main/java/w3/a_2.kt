package w3

/** The view-binding type under the name the call screens' controllers use. */
typealias a_2 = androidx.viewbinding.ViewBinding
