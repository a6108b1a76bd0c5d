package cab.snapp.passenger.data_access_layer.network.responses.config;

/** The "channels" member of the RTC config; no caller reads its contents. */
public class ChannelsBean {
}
