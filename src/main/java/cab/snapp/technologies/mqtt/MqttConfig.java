package cab.snapp.technologies.mqtt;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection data of the real-time (EMQ) broker: where it is, how to connect, and the topics to
 * subscribe to. Read from the config ("rtc", or "emq" of the realtime member) with the same JSON
 * names.
 */
public class MqttConfig {

    @SerializedName("host")
    private String host;

    @SerializedName("port")
    private String port;

    @SerializedName("protocol")
    private String protocol;

    @SerializedName("tls")
    private boolean tls;

    @SerializedName("clean_session")
    private boolean cleanSession;

    @SerializedName("ping_intval")
    private int pingInterval;

    @SerializedName("timeout")
    private int timeout;

    @SerializedName("qos")
    private int qos;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("topics")
    private List<Topic> topics = new ArrayList<>();

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public boolean isTls() {
        return tls;
    }

    public void setTls(boolean tls) {
        this.tls = tls;
    }

    public boolean isCleanSession() {
        return cleanSession;
    }

    public void setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
    }

    public int getPingInterval() {
        return pingInterval;
    }

    public void setPingInterval(int pingInterval) {
        this.pingInterval = pingInterval;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getQos() {
        return qos;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics == null ? new ArrayList<>() : topics;
    }

    /**
     * The broker URI: the protocol given ("tcp", "ssl", "ws", "wss"), else "ssl" with TLS and
     * "tcp" without it, then host and port.
     */
    public String getServerUri() {
        String scheme = protocol == null || protocol.trim().isEmpty() ? (tls ? "ssl" : "tcp") : protocol.trim();
        return scheme + "://" + host + ":" + port;
    }

    /** One topic to subscribe to, with its QoS and the priority of the events it carries. */
    public static class Topic {
        @SerializedName("priority")
        private final int priority;

        @SerializedName("name")
        private final String name;

        @SerializedName("qos")
        private final int qos;

        public Topic(int priority, String name, int qos) {
            this.priority = priority;
            this.name = name;
            this.qos = qos;
        }

        public String getName() {
            return name;
        }

        public int getQos() {
            return qos;
        }
    }

    /** One request on the broker: the topics (with QoS) to subscribe, unsubscribe or publish on. */
    public static class Builder {
        private final List<Topic> topics = new ArrayList<>();
        private boolean retained;

        public Builder addTopic(Topic topic) {
            topics.add(topic);
            return this;
        }

        public Builder addTopics(List<Topic> list) {
            topics.addAll(list);
            return this;
        }

        public List<Topic> getTopics() {
            return topics;
        }

        public boolean isRetained() {
            return retained;
        }
    }

    /** The acknowledgement of a received event, published back on the ack topic. */
    public static class a {
        @SerializedName("id")
        private final String eventId;

        @SerializedName("channel")
        private final String channel;

        @SerializedName("type")
        private final String type;

        @SerializedName("time")
        private final long time;

        public a(String eventId, String channel, String type, long time) {
            this.eventId = eventId;
            this.channel = channel;
            this.type = type;
            this.time = time;
        }

        public String getEventId() {
            return eventId;
        }

        public String toJson() {
            return new Gson().toJson(this);
        }
    }
}
