package cab.tallano.passenger.data.models.charge;

/**
 * The kind of a SIM charge, as the charge endpoints name it in "type".
 */
public enum DorraToType {
    NORMAL,
    AMAZING
}
