// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform): the parameters of a consent info update; none are set.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
