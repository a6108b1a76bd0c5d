package app.link.types;

/**
 * Kind of a deep link path segment: plain text, or a map location (geo links).
 */
public enum LinkType
{
  Text,
  Location
}
