package com.miratix.mira777;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends TestSupport {
    @Test
    public void freshInstallShowsLogoThenChecksAndOpensPermissions() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        ImageView logo = splash.findViewById(AppResources.id.splash_logo);
        assertTrue(logo.isShown());
        advance(1600);
        follow(splash, PermissionActivity.class);
        assertTrue(backend.requests.contains("api/check-app-update"));
        assertEquals(1, backend.requests.stream().filter("api/checkDevice"::equals).count());
    }
}
