/*
 * Declares a single contract for supplying a title string on demand.
 */
package cab.tallano.passenger.units.generic_item_select;

public interface TitleProvider {
    String getTitle();
}
