// Stand-in for com.google.android.ump.FormError (User Messaging Platform): why a consent update or form failed; the local stand-ins never fail, so none is made.
package com.google.android.ump;

public class FormError {
}
