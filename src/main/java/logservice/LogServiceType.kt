package logservice

/** A kind of map log event of one log service, named by its number. */
interface LogServiceType {
    val typeId: Int
}
