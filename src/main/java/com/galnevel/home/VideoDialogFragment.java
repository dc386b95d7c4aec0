/*
 * Shows a YouTube player in a title-less dialog with a transparent background, plus a cancel
 * button that dismisses it. onCreateView inflates the layout, finds the embedded player fragment
 * and starts its asynchronous initialization with this object as the callback.
 * onInitializationSuccess then configures the player and loads a fixed video.
 */
package com.galnevel.home;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.galnevel.R;

public class VideoDialogFragment extends DialogFragment implements YouTubePlayer.OnInitializedListener {

    /**
     * Set when initialization succeeds and reset to null on failure; null until the asynchronous
     * callback arrives.
     */
    private YouTubePlayer mPlayer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the dialog attaches the returned view itself.
            View rootView = inflater.inflate(R.layout.fragment_video, container, false);
            YouTubePlayerFragment playerFragment = (YouTubePlayerFragment) getFragmentManager()
                    .findFragmentById(R.id.youtube_player_fragment);
            Button cancelButton = rootView.findViewById(R.id.cancel_button);
            // initialize returns at once; the result arrives later through one of the two
            // callbacks on this object.
            playerFragment.initialize(getString(R.string.google_api_key), this);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            return rootView;
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The layout put the player in the activity's fragment manager; gone, it can be shown again.
        Fragment playerFragment = getFragmentManager().findFragmentById(R.id.youtube_player_fragment);
        if (playerFragment != null) {
            getFragmentManager().beginTransaction().remove(playerFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which the framework does
        // only after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        mPlayer = youTubePlayer;
        // Fullscreen is turned off and its button hidden, so playback stays inside the dialog.
        mPlayer.setFullscreen(false);
        mPlayer.setShowFullscreenButton(false);
        youTubePlayer.cueVideo("QIhkHkAvvVA");
        mPlayer.loadVideo("QIhkHkAvvVA");

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        mPlayer = null;
    }
}
