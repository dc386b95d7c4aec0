/*
 * Stand-in for the YouTube Android Player API's player fragment, which no registry serves. It
 * plays nothing: initialize reports success at once with a player that records the video ids it
 * is given.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    public String cuedVideoId, loadedVideoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void setFullscreen(boolean fullscreen) {
            }

            @Override
            public void setShowFullscreenButton(boolean show) {
            }

            @Override
            public void cueVideo(String videoId) {
                cuedVideoId = videoId;
            }

            @Override
            public void loadVideo(String videoId) {
                loadedVideoId = videoId;
            }
        }, false);
    }
}
