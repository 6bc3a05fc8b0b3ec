/*
 * Declares an empty final class, with no fields, methods or behavior.
 */
package com.example.internetspeed.activities;

public final class StartScreenActivity$2$$ExternalSyntheticBackport0 {}
