package probase

// The Pro screens' error states under the name the in-ride purchase's view uses.
typealias TallanoProView = core.SnappProErrorView
