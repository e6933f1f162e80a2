// Stand-in for Firebase Remote Config: no config server is reachable here, so fetchAndActivate()
// returns a real play-services Task that fails, and no value is ever activated; the getters give
// the static defaults that apply to a key with no value.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new Exception("No remote config server is reachable"));
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public long getLong(String key) {
        return 0;
    }

    public double getDouble(String key) {
        return 0;
    }

    public String getString(String key) {
        return "";
    }
}
