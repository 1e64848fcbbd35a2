// Stand-in for the billing helper io.sad.monster.dialog.AppPurchase: there is no billing service here, so nothing is purchased.
package io.sad.monster.dialog;

import android.app.Activity;

public class AppPurchase {
    private static AppPurchase instance;

    private boolean purchased;

    private AppPurchase() {
    }

    public static synchronized AppPurchase getInstance(Activity activity) {
        if (instance == null)
            instance = new AppPurchase();
        return instance;
    }

    public boolean isPurchased(Activity activity) {
        return purchased;
    }

    /**
     * Nothing in the app calls this; it is there for tests.
     */
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
