/*
 * Carries connection settings that Gson decodes from a JSON config object. Each field is bound to
 * the key in its @SerializedName annotation, and the sub-objects become nested ChannelsBean and
 * TopicsBean instances. Values are only stored and returned, with no checks or conversion. A key
 * missing from the JSON leaves its field at the Java default: null, 0 or false.
 */
package cab.snapp.passenger.data_access_layer.network.responses.config;

import com.google.gson.annotations.SerializedName;

public class RtcBean {

    @SerializedName("channels")
    private ChannelsBean channels;

    @SerializedName("clean_session")
    private boolean cleanSession;

    @SerializedName("host")
    private String host;

    /**
     * The JSON key stays "ping_intval" while the accessors are getPingInterval and
     * setPingInterval, so renaming this field keeps decoding intact only while this annotation
     * keeps the key.
     */
    @SerializedName("ping_intval")
    private int pingIntval;

    /**
     * The port is kept as the raw JSON string, not an int, so any numeric use needs the caller to
     * parse it, and a non-numeric value is not rejected here.
     */
    @SerializedName("port")
    private String port;

    @SerializedName("protocol")
    private String protocol;

    @SerializedName("qos")
    private int qos;

    @SerializedName("timeout")
    private int timeout;

    @SerializedName("tls")
    private boolean tls;

    @SerializedName("topics")
    private TopicsBean topics;

    public ChannelsBean getChannels() {
        return channels;
    }

    public String getHost() {
        return host;
    }

    public int getPingInterval() {
        return pingIntval;
    }

    public String getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getQos() {
        return qos;
    }

    public int getTimeout() {
        return timeout;
    }

    public TopicsBean getTopics() {
        return topics;
    }

    public boolean isCleanSession() {
        return cleanSession;
    }

    public boolean isTls() {
        return tls;
    }

    public void setChannels(ChannelsBean channels) {
        this.channels = channels;
    }

    public void setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPingInterval(int pingIntval) {
        this.pingIntval = pingIntval;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTls(boolean tls) {
        this.tls = tls;
    }

    public void setTopics(TopicsBean topics) {
        this.topics = topics;
    }
}
