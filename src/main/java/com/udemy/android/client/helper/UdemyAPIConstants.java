/*
 * Holds the bearer token that the request interceptor adds whenever it is non-null.
 */
package com.udemy.android.client.helper;

public class UdemyAPIConstants {
    public static String bearerToken;
}
