/*
 * Checks how a 401 on the config call is handled, through ConfigDataManager on a network client
 * created for the config API service, against the backend stub. setUp builds an account manager on
 * the Robolectric application, a NetworkTokenHelper given that account, and then the config
 * manager. One test stores issued tokens and expires the access token at the stub. It expects the
 * fetch to succeed with a new access token and the same refresh token. The other test stores
 * tokens the stub never issued and expects the 401 to surface, the access token to be cleared and
 * no config to be saved.
 */
package app.eventlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.core.account.UserAccountManager;
import app.core.passenger.data.ConfigDataManager;
import app.galdeto.network.BalyNetwork;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;
import cab.tallano.passenger.config.BalyNetworkConfigApiService;
import cab.tallano.passenger.config.BalyNetworkConfigApiServiceImp;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import stubs.backend.BackendStub;
import testsupport.StandInBackend;

/** The config fetch answered by 401 refreshes the token at the backend stand-in and is retried. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenRefreshTest {

    private static final String PHONE = "+9647000000001";

    @Rule public final StandInBackend standIn = new StandInBackend();
    private BackendStub backend;
    private Application app;
    private UserAccountManager account;
    private ConfigDataManager configDataManager;

    @Before
    public void setUp() throws Exception {
        backend = standIn.getBackend();
        app = RuntimeEnvironment.getApplication();
        account = new UserAccountManager.Builder().with(app).build();
        // No reference to the helper is kept, so whatever it adds to the refresh has to come from
        // its construction.
        new NetworkTokenHelper(app, account, new Gson());
        configDataManager = new ConfigDataManager(
                new BalyNetworkConfigApiServiceImp(BalyNetwork.create(BalyNetworkConfigApiService.class)),
                new KeyValueStore(app));
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() {
        BackendStub.Tokens tokens = backend.issueTokens(PHONE);
        assertTrue(account.createAccount(app, null, tokens.accessToken, tokens.refreshToken, "3600"));
        // The token is expired only at the stub; the client still holds it, so the first config
        // call is answered with 401.
        backend.expireAccessToken(tokens.accessToken);

        ConfigResponse config = configDataManager.fetchAndRefreshConfig().blockingFirst();

        assertEquals(PHONE, config.getProfileResponse().getCellphone());
        assertEquals(config, configDataManager.getConfig());
        // The access token changed while the refresh token stayed the same, so the refresh used
        // the stored refresh token without replacing it.
        assertNotEquals(tokens.accessToken, account.getAuthToken());
        assertEquals(tokens.refreshToken, account.getRefreshToken());
    }

    @Test
    public void rejectedRefreshSignsThePassengerOut() {
        assertTrue(account.createAccount(app, null, "unknown-access", "unknown-refresh", "3600"));

        // blockingFirst must rethrow the HTTP error; the fail line runs only if the call succeeds.
        try {
            configDataManager.fetchAndRefreshConfig().blockingFirst();
            fail("the config call should fail with 401");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // After the rejected refresh, the stored access token is gone and no config was saved.
        assertNull(account.getAuthToken());
        assertNull(configDataManager.getConfig());
    }
}
