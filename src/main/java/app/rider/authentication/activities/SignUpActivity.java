/*
 * Hosts the sign-up navigation graph and feeds any data URI it is launched or relaunched with to
 * the injected deep-link handler. Creation has two paths: a fresh launch injects dependencies and
 * parses the launch URI, while a launch with saved state starts a new instance in a cleared task
 * and finishes this one. Later intents that reach the running instance are parsed through
 * onNewIntent. Finishing always plays the exit-downwards transition.
 */
package app.rider.authentication.activities;

import resources.AnimationResources;
import resources.NavigationGraphs;

import app.deeplink.DeepLinkHandler;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import coreui.BaseActivity;
import coreui.CoreActivityCallbacks;
import providers.AuthenticationComponentProvider;

public class SignUpActivity extends BaseActivity implements CoreActivityCallbacks {

    /**
     * Stays null when the application returns no authentication component, so every use below
     * checks it first.
     */
    @Inject
    public DeepLinkHandler deepLinkHandler;

    @Override
    public int navigationGraph() {
        return NavigationGraphs.sign_up_navigation;
    }

    @Override
    public void onCoreActivityCreateCallBack(Bundle savedInstanceState) {
        // Any restored state is discarded: the same data URI is relaunched in a new, cleared task,
        // and that fresh launch has no saved state, so it does not restart again.
        if (savedInstanceState != null) {
            startActivity(new Intent(this, SignUpActivity.class).setData(getIntent().getData())
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    @Override
    public void onCreateInject() {
        final var component =
                ((AuthenticationComponentProvider) getApplication()).authenticationComponent();
        if (component != null) {
            component.inject(this);
        }
        // The deep link is parsed only after the injection attempt; if injection was skipped, the
        // link is ignored rather than failing.
        final var intentData = getIntent().getData();
        if (intentData != null && deepLinkHandler != null) {
            deepLinkHandler.parseDeepLink(intentData.toString());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the new intent's data, not getIntent(), which still holds the original launch
        // intent.
        final var intentData = intent.getData();
        if (intentData != null && deepLinkHandler != null) {
            deepLinkHandler.parseDeepLink(intentData.toString());
        }
    }

    @Override
    public synchronized void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The transition override is applied after super.finish() so it replaces the default exit
        // animation.
        super.finish();
        overridePendingTransition(AnimationResources.anim_nothing, AnimationResources.fragment_animation_exit_to_down);
    }

    public void setAutoDayNightMode() {
        BaseActivity.applyDayNightMode(this, 0);
    }

    public void setDayMode() {
        BaseActivity.applyDayNightMode(this, 1);
    }

    public void setNightMode() {
        BaseActivity.applyDayNightMode(this, 2);
    }

    @Override
    public void startForeGroundService(Bundle bundle) {

    }

    @Override
    public void stopForeGroundService() {

    }
}
