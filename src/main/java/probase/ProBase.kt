package probase

// The Pro screens' bases under the names the home screen's files use.
typealias TallanoProFragment = core.SnappProFragment
typealias TallanoProBasePresenter = core.SnappProBasePresenter
typealias ConnectionAndServerErrorView = core.SnappProErrorView
