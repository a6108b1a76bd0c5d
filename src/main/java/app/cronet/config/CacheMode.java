/*
 * Cronet HTTP cache modes; rawValue, 0 to 3, goes unchanged to enableHttpCache.
 */
package app.cronet.config;

public enum CacheMode {
    Disabled(0),
    InMemory(1),
    DiskNoHttp(2),
    Disk(3);

    public final int rawValue;

    public final int getRawValue() {
        return this.rawValue;
    }

    private CacheMode(int rawValue) {
        this.rawValue = rawValue;
    }
}
