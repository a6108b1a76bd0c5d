package app.http.header;

/** A header set that an ApiModule holds for its requests; no caller reads one yet. */
public interface DynamicHeader {
}
