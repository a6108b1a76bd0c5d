package chatresources

/** The chat screens' resource ids under the names their code uses. */
typealias LayoutResources = resources.R.layout
typealias IdResources = resources.R.id
typealias StringResources = resources.R.string
