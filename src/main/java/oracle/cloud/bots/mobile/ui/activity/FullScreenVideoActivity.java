/*
 * Full-screen video host that sets its layout, builds a VideoPlayerController on the content view,
 * then starts playback from the launching intent's extras.
 */
package oracle.cloud.bots.mobile.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.LayoutIds;
import app.resources.VideoPlayerController;

/**
 * A chat video in full screen. VideoPlayerController passes the extras "videoUrl", "seekTime" (ms)
 * and "isPlaying", so playback goes on where it was; its full-screen button finishes this screen.
 */
public class FullScreenVideoActivity extends AppCompatActivity {
    public VideoPlayerController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the controller is built, because the controller is given
        // android.R.id.content and can only find views this layout has put there.
        setContentView(LayoutIds.activity_full_screen_video);
        controller = new VideoPlayerController(this, findViewById(android.R.id.content));
        // Missing extras fall back to paused at 0 ms, and a missing URL reaches setupVideo as
        // null.
        controller.setupVideo(getIntent().getStringExtra("videoUrl"),
                getIntent().getBooleanExtra("isPlaying", false),
                getIntent().getIntExtra("seekTime", 0), true);
    }
}
