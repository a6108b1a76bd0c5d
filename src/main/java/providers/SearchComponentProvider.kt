package providers

import search.SearchComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface SearchComponentProvider {
    val searchComponent: SearchComponent?
}
