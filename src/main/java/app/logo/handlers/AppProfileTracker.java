/*
 * Keeps the saved ProfileId preference in step with the signed-in profile: each change that
 * reports a profile writes its id through PrefsHelper with the application's context, and a change
 * to no profile writes nothing.
 */
package app.logo.handlers;

import app.dialog.PrefsHelper;

import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;

public class AppProfileTracker extends ProfileTracker {
    /**
     * Kept only to reach a context for the preference write.
     */
    public final LogoMakerApplicationClass application;

    public AppProfileTracker(LogoMakerApplicationClass application) {
        this.application = application;
    }

    @Override
    public void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        // A null second argument leaves the saved ProfileId unchanged; otherwise its id
        // overwrites it.
        if (currentProfile != null) {
            PrefsHelper.saveString(application.getApplicationContext(), "ProfileId", currentProfile.getId());
        }
    }
}
