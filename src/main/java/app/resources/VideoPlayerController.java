/*
 * Drives an inline or full-screen video player built from a VideoView and custom controls. The
 * constructor binds views from a layout and hides the controls. setupVideo then loads a URL, shows
 * the controls and attaches listeners for play/pause, seeking, full screen, errors, completion and
 * double-tap skips. The position and duration fields are the shared state: a repeating handler
 * task copies them from the VideoView every second while it plays, and the listeners read them to
 * resume, skip and restore playback. Launching full screen passes the URL, position and playing
 * state as intent extras; in full-screen mode the same button finishes the host activity.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import oracle.cloud.bots.mobile.ui.activity.FullScreenVideoActivity;

/**
 * Controller class to manage video view related controls
 */
public class VideoPlayerController {
    /**
     * VideoView used in the message that need to be displayed
     */
    public VideoView videoView;

    /**
     * Play/Pause control present in video view
     */
    public ImageButton playPauseButton;

    /**
     * Text view for current timestamp on seek bar
     */
    public TextView currentTimeText;

    /**
     * Seek bar view on video view
     */
    public SeekBar seekBar;
    /**
     * Handler for all the callbacks.
     */
    public final Handler handler = new Handler();
    /**
     * Context of the activity
     */
    public Context context;
    /**
     * {@link ConstraintLayout} used to control bot Video View
     */
    public ConstraintLayout controlLayout;
    /**
     * {@link VideoPlayerController#duration} stores the total duration of the video
     */
    public int duration;

    /**
     * Views are bound first because hideControls uses controlLayout. The controls stay hidden
     * until setupVideo makes them visible again.
     */
    public VideoPlayerController(Context context, View view) {
        this.context = context;
        bindViews(view);
        hideControls();
    }

     public VideoView getVideoView() {
        return videoView;
    }

    /**
     * Formats input timestamp to standard video playtime display format
     *
     * @param time Timestamp in milliseconds
     * @return Formatted string mm:ss or h:mm:ss based on the length of the time passed in as arg
     */
    public final String formatTime(long time) {
        // One hour is 3,600 seconds, so MIN_TIME_FOR_HOURS is 3,600,000 ms, the point at which the
        // hour field is added.
        int HOUR_IN_SECONDS = 3600;
        int MIN_TIME_FOR_HOURS = HOUR_IN_SECONDS * 1000;

        // Partial seconds are dropped. For example, 3,725,000 ms gives 3,725 s, then hours 1,
        // minutes 62 - 60 = 2 and seconds 3,725 - 3,600 - 120 = 5.
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(time);
        long hours = totalSeconds / HOUR_IN_SECONDS;
        long minutes = (totalSeconds / 60) - (hours * 60);
        long seconds = totalSeconds - (hours * 60 * 60) - (minutes * 60);

        String formatString;
        if (time >= MIN_TIME_FOR_HOURS) {
            // %2d pads the hour with a space rather than a zero, so 3,725,000 ms becomes "
            // 1:02:05".
            formatString = "%2d:%02d:%02d";
            return String.format(Locale.getDefault(), formatString, hours, minutes, seconds);
        } else {
            // For example, 125,000 ms gives 125 s, with minutes 2 and seconds 5, and becomes
            // "02:05".
            formatString = "%02d:%02d";
            return String.format(Locale.getDefault(), formatString, minutes, seconds);
        }
    }

    /**
     * {@link VideoPlayerController#position} holds the current playback position of the video
     * in milliseconds
     */
    public int position;

    /**
     * Written by the polling task, the seek bar, the completion listener and setupVideo's restore
     * step; the play/pause listener reads it to know where to resume.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * {@link FrameLayout} containing the video view
     */
    public FrameLayout videoContainer;
    /**
     * {@link TextView} used to display video cannot be played
     */
    public TextView errorText;
    /**
     * {@link ImageButton} used to ff 10 sec the video
     */
    public ImageButton fastForwardButton;
    /**
     * {@link ImageButton} used to rewind 10 sec the video
     */
    public ImageButton fastBackwardButton;
    /**
     * {@link ImageButton} used to make video in full screen view
     */
    public ImageButton fullScreenButton;

    /**
     * Bind Video View control present in the layout to abstraction {@link VideoPlayerController}
     *
     * @param view View containing video view item
     */
    public void bindViews(View view) {
        // The given layout must contain all these ids: findViewById returns null for a missing
        // one, and the calls made on the views below would then fail.
        videoView = view.findViewById(ViewIds.odaas_bot_video_player);
        errorText = view.findViewById(ViewIds.odaas_bot_video_error_message);
        controlLayout = view.findViewById(ViewIds.odaas_bot_video_view);
        videoContainer = view.findViewById(ViewIds.odaas_video_view_container);
        // Clips the video to the container's outline so it follows the container's shape.
        videoContainer.setClipToOutline(true);
        playPauseButton = view.findViewById(ViewIds.odaas_bot_video_control);
        currentTimeText = view.findViewById(ViewIds.odaas_bot_video_time_current);
        seekBar = view.findViewById(ViewIds.odaas_bot_video_seek_bar);
        // Starts the time label at zero before any playback.
        currentTimeText.setText("00:00");
        fullScreenButton = view.findViewById(ViewIds.odaas_video_full_screen);
        fastForwardButton = view.findViewById(ViewIds.odaas_fast_forward);
        fastBackwardButton = view.findViewById(ViewIds.odaas_fast_backward);
    }

    /**
     * The listeners and pauseVideo read this field on each call, so a replaced view is used from
     * then on.
     */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Sets up video view controls and dynamically handle live updates to the seek bar
     *
     * @param videoUrl Video link to display and control
     */
    public void setupVideo(final String videoUrl, boolean isPlaying, int seekTime, boolean fullScreen) {
        // Both colour ids are captured by the listeners below. Transparent hides a control's icon,
        // and the player-button colour shows it.
        int ODAAS_TRANSPARENT = ColorIds.odaas_transparent;
        int ODAAS_VIDEO_PLAYER_BUTTONS = ColorIds.odaas_video_player_buttons;
        // Full-screen mode stretches the controls to fill their parent and switches the button
        // icon to the exit image.
        if (fullScreen) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            controlLayout.setLayoutParams(layoutParams);
            fullScreenButton.setImageDrawable(ContextCompat.getDrawable(context,
                    DrawableIds.ic_odaas_full_screen_exit));
        }
        videoView.setVisibility(View.VISIBLE);
        // Polling task that copies duration and position from the VideoView into the fields, the
        // seek bar and the time label once a second while playing. It keeps rescheduling itself
        // while the view is non-null, even when playback is paused.
        Runnable runnable = new Runnable() {

            public void run() {

               if (videoView != null) {
                    if (videoView.isPlaying()) {
                        //duration stores the total time duration
                        setDuration(videoView.getDuration());
                        seekBar.setMax(getDuration());
                        //position stores the current time in video .
                         //position is an int variable
                        setPosition(videoView.getCurrentPosition());
                        //seek bar updation according to position.
                        seekBar.setProgress(getPosition());
                        currentTimeText.setText(formatTime(getPosition()));
                     }
                    handler.postDelayed(this, 1000);
                }
            }
        };
        final Uri uri = Uri.parse(videoUrl);
        videoContainer.setClipToOutline(true);

        // Loads the source and resets what is visible, so a view that showed an error earlier gets
        // its seek bar and time label back.
        videoView.setVideoURI(uri);
        errorText.setVisibility(View.GONE);
        seekBar.setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.VISIBLE);
        currentTimeText.setVisibility(View.VISIBLE);
        fullScreenButton.setVisibility(View.VISIBLE);
        fastBackwardButton.setVisibility(View.VISIBLE);
        // The skip buttons start with a transparent tint, so their icons show only during the
        // double-tap flash.
        fastBackwardButton.setImageTintList(AppCompatResources.getColorStateList(context,
                ODAAS_TRANSPARENT));
        fastForwardButton.setImageTintList(AppCompatResources.getColorStateList(context,
                ODAAS_TRANSPARENT));
        currentTimeText.setText("00:00");
        playPauseButton.setImageDrawable(ContextCompat.getDrawable(context,
                DrawableIds.ic_odaas_play));
        playPauseButton.setContentDescription(context.getResources().
                getString(StringIds.odaas_content_desc_video_play));

        // The toggle follows the VideoView's own playing state rather than a stored flag.
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (videoView.isPlaying()) {
                   // The position is saved before pausing so that the next click can resume from
                   // it.
                   setDuration(videoView.getDuration());
                    setPosition(videoView.getCurrentPosition());
                    videoView.pause();
                        // While paused, the play icon gets a visible tint; it goes back to
                        // transparent one second after playback resumes.
                        playPauseButton.setImageTintList(AppCompatResources.getColorStateList(context,
                                ODAAS_VIDEO_PLAYER_BUTTONS));
                        currentTimeText.setText(formatTime(getPosition()));
                        playPauseButton.setImageDrawable(ContextCompat.getDrawable(context,
                                DrawableIds.ic_odaas_play));
                        playPauseButton.setContentDescription(context.getResources().
                                getString(StringIds.odaas_content_desc_video_play));
                } else {

                    // A non-zero position is sought to before playback starts; it may have been
                    // saved on pause, restored from seekTime or set by the seek bar. Zero starts
                    // the video from the beginning.
                    if (getPosition() != 0) {
                        pauseVideo();

                        videoView.seekTo(getPosition());
                        videoView.start();
                        currentTimeText.setText(formatTime(getPosition()));
                    } else {
                        pauseVideo();
                        currentTimeText.setText("00:00");
                         videoView.start();
                    }
                    playPauseButton.setImageDrawable(ContextCompat.getDrawable(context,
                            DrawableIds.ic_odaas_pause));
                    playPauseButton.setContentDescription(context.getResources().
                            getString(StringIds.odaas_content_desc_video_pause));
                    // A new Handler on the calling thread clears the tint after 1,000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playPauseButton.setImageTintList(AppCompatResources.getColorStateList(context,
                                    ODAAS_TRANSPARENT));
                        }
                    }, 1000);
                }

                // Runs the polling task at once, which also schedules its next run one second
                // later.
                runnable.run();
            }
        });
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fullScreen is the value passed to setupVideo and is fixed for this listener. In
                // full-screen mode the context must be an Activity, which is finished to leave
                // full screen.
                if (fullScreen == false) {

                    playPauseButton.setImageTintList(AppCompatResources.getColorStateList(context,
                            ODAAS_VIDEO_PLAYER_BUTTONS));
                    // The extras use the same names as setupVideo's parameters: the URL, the saved
                    // position and the current playing state.
                    Intent intent = new Intent(context, FullScreenVideoActivity.class);
                    intent.putExtra("videoUrl", videoUrl);
                    intent.putExtra("seekTime", getPosition());
                    intent.putExtra("isPlaying", videoView.isPlaying());
                    context.startActivity(intent);
                } else {
                    ((Activity) context).finish();
                }
            }
        });
        //Full Screen Function ends here
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only drags by the user seek. The polling task's setProgress calls report
                // fromUser as false, so they do not feed back into seekTo.
                if (fromUser) {
                    videoView.seekTo(progress);
                   setPosition(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // On error the listener shows the error text, hides the time label and seek bar, swaps in
        // the error icon and makes the play button unclickable.
        videoView.
                setOnErrorListener
                        (new MediaPlayer.OnErrorListener() {
                             @Override
                             public boolean onError(MediaPlayer mp, int what, int extra) {
                              {
                                     if (Log.isLoggable("here", Log.ERROR)) {
                                         Log.e("here", "Video File Error:" + what);
                                     }

                                     // Server-died and unknown errors reset the MediaPlayer; other
                                     // codes leave it as it is.
                                     switch (what) {
                                         case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                                         case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                                             mp.reset();
                                             break;
                                         default:
                                             break;
                                     }

                                     errorText.setVisibility(View.VISIBLE);
                                     currentTimeText.setVisibility(View.GONE);
                                     seekBar.setVisibility(View.GONE);

                                     playPauseButton.setImageDrawable(ContextCompat.getDrawable(context,
                                             DrawableIds.ic_odaas_video_view_error));

                                     playPauseButton.setClickable(false);

                                     // Returning true marks the error as handled, so the
                                     // MediaPlayer does not go on to call the completion listener.
                                     return true;
                                 }
                             }
                         }
                        );
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resetting the position makes the next play click start from the beginning.
                setPosition(0);

       playPauseButton.setImageDrawable(ContextCompat.getDrawable(context,
                        DrawableIds.ic_odaas_play));
                playPauseButton.setContentDescription(context.getResources().
                        getString(StringIds.odaas_content_desc_video_play));
                playPauseButton.setImageTintList(AppCompatResources.getColorStateList(context,
                        ODAAS_VIDEO_PLAYER_BUTTONS));
            }
        });

        // Rewind:
        fastBackwardButton.setOnTouchListener(new View.OnTouchListener() {
            // Each skip button has its own GestureDetector, and only a double tap acts; single
            // taps do nothing.
            public GestureDetector gestureDetector = new GestureDetector(context,
                    new GestureDetector.SimpleOnGestureListener() {


                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            fastBackwardButton.setImageTintList(AppCompatResources.getColorStateList(context, ODAAS_VIDEO_PLAYER_BUTTONS));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                   fastBackwardButton.setImageTintList(AppCompatResources.getColorStateList(context, ODAAS_TRANSPARENT));
                                }
                           }, 500);

                            int ffwd;
                            // Rewinds 10,000 ms from the saved position, clamped at zero: from
                            // 7,000 ms the target of -3,000 becomes 0.
                            ffwd = getPosition() - 10000;
                            if (ffwd <= 0) {
                                ffwd = 0;

                            }
                            // Seeking also starts playback, so the icon switches to pause.
                            videoView.seekTo(ffwd);
                             videoView.start();
                             currentTimeText.setText(formatTime(getPosition()));
                             playPauseButton.setImageDrawable(ContextCompat.getDrawable(context,
                                     DrawableIds.ic_odaas_pause));
                             playPauseButton.setContentDescription(context.getResources().
                                    getString(StringIds.odaas_content_desc_video_pause));

                             return super.onDoubleTap(e);
                        }
                    });

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                gestureDetector.onTouchEvent(motionEvent);
                // Consuming every event lets the detector receive the full touch sequence it needs
                // to recognise a double tap.
                return true;
            }
        });
        // Rewind ends here
        // Fast Forward:
        fastForwardButton.setOnTouchListener(new View.OnTouchListener() {
            public GestureDetector gestureDetector = new GestureDetector(context,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            fastForwardButton.setImageTintList(AppCompatResources.getColorStateList(context, ODAAS_VIDEO_PLAYER_BUTTONS));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    fastForwardButton.setImageTintList(AppCompatResources.getColorStateList(context, ODAAS_TRANSPARENT));
                                }
                            }, 500);
                            int ffwd;
                            // Skips 10,000 ms ahead, clamped to the stored duration: at 55,000 ms
                            // into a 60,000 ms video, the target of 65,000 becomes 60,000. Until
                            // the polling task records a duration it is 0, so the target is
                            // clamped to 0.
                            ffwd = getPosition() + 10000;
                            if (ffwd >= getDuration()) {
                                ffwd = getDuration();

                            }
                            videoView.seekTo(ffwd);
                            videoView.start();
                            currentTimeText.setText(formatTime(getPosition()));
                            playPauseButton.setImageDrawable(ContextCompat.getDrawable(context,
                                    DrawableIds.ic_odaas_pause));
                            playPauseButton.setContentDescription(context.getResources().
                                    getString(StringIds.odaas_content_desc_video_pause));

                            return super.onDoubleTap(e);
                        }
                    });
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
        // Fast Forward ends here
        if (seekTime != 0) {
            setPosition(seekTime);
        }
        // performClick runs the play branch of the listener attached above, so this call must come
        // after the listeners are set.
        if (isPlaying) {
            playPauseButton.performClick();
        }
    }

    public ImageButton getPlayPauseButton() {
        return playPauseButton;
    }

    public ConstraintLayout getControlLayout() {
        return controlLayout;
    }

    /**
     * Written by the polling task and on pause. It sets the seek bar maximum and the fast-forward
     * clamp.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public TextView getCurrentTimeText() {
        return currentTimeText;
    }

    public int getPosition() {
        return position;
    }


    public int getDuration() {
        return duration;
    }



    /**
     * Acts only while the video is playing. It restores the play icon and leaves the saved
     * position at whatever the polling task last recorded.
     */
    public void pauseVideo() {
        if (getVideoView() != null && getVideoView().isPlaying()) {
            getVideoView().pause();
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(context,
                    DrawableIds.ic_odaas_play));
        }
    }


    /**
     * {@link VideoPlayerController#hideControls()} hides videoView controls.
     */
    public void hideControls() {
        // Hides the whole control layout; setupVideo makes it visible again.
        controlLayout.setVisibility(View.GONE);
    }


}
