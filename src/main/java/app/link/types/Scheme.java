/*
 * Lists the link schemes, each paired with the lowercase string held in value and returned by
 * getValue.
 */
package app.link.types;

public enum Scheme
{
  Baly("baly"),
  BalyDriver("balydriver"),
  HTTPS("https"),
  Geo("geo");

  public String value;

  Scheme (String value)
  {
    this.value = value;
  }

  public String getValue()
  {
    return value;
  }
}
