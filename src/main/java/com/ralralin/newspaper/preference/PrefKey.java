/*
 * Defines one public static string constant for other classes to share.
 */
package com.ralralin.newspaper.preference;

public class PrefKey {


    public final static String  APP_PREF_NAME = "tips_app";

}
