/* Our stand-in for the metrics SDK's configuration (see YandexMetrica): key, app version and logging. */
package com.yandex.metrica;

public final class YandexMetricaConfig {
    public final String apiKey;
    public final String appVersion;
    public final boolean logs;

    private YandexMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.appVersion = builder.appVersion;
        this.logs = builder.logs;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private String appVersion;
        private boolean logs;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withAppVersion(String version) {
            this.appVersion = version;
            return this;
        }

        public Builder withLogs() {
            this.logs = true;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
