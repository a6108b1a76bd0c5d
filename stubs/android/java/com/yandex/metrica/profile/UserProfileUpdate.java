/* Our stand-in for one change of the metrics SDK's user profile (see YandexMetrica). */
package com.yandex.metrica.profile;

public final class UserProfileUpdate {
    final String key;
    final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
