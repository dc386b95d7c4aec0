/*
 * Stand-in for the YouTube Android Player API's initialization failure reasons.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
