/*
 * Pairs a cellphone number with a name, both non-null strings.
 */
package cab.tallano.core.data.model.responses

data class FriendInfo(val cellphone: String, val name: String)
