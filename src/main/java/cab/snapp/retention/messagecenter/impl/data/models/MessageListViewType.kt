/*
 * Lists the kinds of rows in the message list, each tagged with a fixed integer id.
 */
package cab.snapp.retention.messagecenter.impl.data.models

enum class MessageListViewType(val id: Int) {
    HEADER(1),
    MESSAGE(2),
    DIVIDER(3),
    SPACE(4);
}
