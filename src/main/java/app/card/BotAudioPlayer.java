/*
 * Drives one inline audio clip in a chat row: a play/pause button, a seek bar and a current-time
 * label bound to one MediaPlayer. Static helpers act on every player in two shared holder lists.
 * setContext must run before construction and before any icon change, since both read the static
 * context, and the helpers skip a list that is still null. setupSource wires a data source and its
 * listeners; taps then go through togglePlayback, which prepares asynchronously on the first play
 * and later seeks and resumes. Starting a clip first pauses every listed player through pauseAll.
 */
package app.card;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BotAudioPlayer {
    /**
     * Raw lists that the static loops cast to BotMessageHolder and UserMessageHolder; an element
     * of another type throws ClassCastException during iteration.
     */
    public static List audioPlayers;
    public static List pendingPlayers;
    /**
     * Shared by all instances and read by the constructor's USER branch and every icon change, so
     * it must be set before any of them run.
     */
    public static Context appContext;

    /**
     * The no-arg Handler binds to the looper of the thread that builds this object, so
     * progressUpdater runs on that thread.
     */
    public final Handler handler = new Handler();

    public final ConstraintLayout rootLayout;
    public final ImageButton playButton;
    public final TextView currentTimeText;
    public final SeekBar seekBar;
    public MediaPlayer player;
    public int duration;
    /**
     * Boxed flags that are unboxed in conditions, so passing null to setPlaying would make the
     * next tap throw NullPointerException.
     */
    public Boolean prepared;
    public Boolean playing;
    /**
     * Last known offset in MediaPlayer milliseconds; it is saved on pause and on seek-bar drags,
     * and seekTo uses it when playback resumes.
     */
    public int position;
    /**
     * Holds the ready array of the current source so that stopAll can clear it from outside; the
     * click lambda holds the same array object.
     */
    private boolean[] readyFlag = new boolean[1];

    /**
     * Polls once a second and keeps rescheduling itself while a player exists, even when paused;
     * it only stops once setupSource or stopAll removes its callbacks.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayerOf(BotAudioPlayer.this) != null) {
                if (mediaPlayerOf(BotAudioPlayer.this).isPlaying()) {
                    BotAudioPlayer.this.setDuration(mediaPlayerOf(BotAudioPlayer.this).getDuration());
                    seekBarOf(BotAudioPlayer.this).setMax(BotAudioPlayer.this.getDuration());
                    BotAudioPlayer.this.setPosition(mediaPlayerOf(BotAudioPlayer.this).getCurrentPosition());
                    seekBarOf(BotAudioPlayer.this).setProgress(BotAudioPlayer.this.getPosition());
                    currentTimeTextOf(BotAudioPlayer.this).setText(MessageAdapter.formatTime(BotAudioPlayer.this.getPosition()));
                }
                handlerOf(BotAudioPlayer.this).postDelayed(this, 1000L);
            }
        }
    };

    /**
     * The sender comparison ignores case, so "user" also gets the user background; that branch
     * needs appContext to be set already.
     */
    public BotAudioPlayer(View view, String sender) {
        super();
        player = new MediaPlayer();
        rootLayout = view.findViewById(ViewIds.odaas_bot_audio_view);
        // Stays hidden until setupSource shows it.
        rootLayout.setVisibility(View.GONE);

        playButton = view.findViewById(ViewIds.odaas_bot_audio_control);
        currentTimeText = view.findViewById(ViewIds.odaas_bot_audio_time_current);
        seekBar = view.findViewById(ViewIds.odaas_bot_audio_seek_bar);

        currentTimeText.setText("00:00");

        playing = prepared = false;

        if (sender.equalsIgnoreCase("USER"))
            rootLayout.setBackground(appContext.getDrawable(DrawableIds.odaas_user_attachment_layout));
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Shows the play icon again and zeroes position and duration so the next start begins at the
     * top; playing and the ready flag are left as they were.
     */
    private void onPlaybackComplete(Resources resources, MediaPlayer mp) {
        playButton.setImageDrawable(ContextCompat.getDrawable(appContext, DrawableIds.ic_odaas_play));
        playButton.setContentDescription(resources.getString(StringIds.odaas_content_desc_audio_play));
        setPosition(0);
        setDuration(0);
    }

    /**
     * Used for the first preparation: playback starts only if the user has not tapped pause while
     * preparing, but ready is set either way so a later tap seeks instead of preparing again.
     */
    private void onPreparedStart(boolean[] ready, MediaPlayer mp) {
        if (playing) {
            player.start();
        }
        ready[0] = true;
    }

    /**
     * Same as onPreparedStart, but it seeks to the saved position first; it is used when a source
     * is reloaded after a reset.
     */
    private void onPreparedResume(boolean[] ready, MediaPlayer mp) {
        if (playing) {
            player.seekTo(getPosition());
            player.start();
        }
        ready[0] = true;
    }

    private void togglePlayback(Resources resources, boolean[] ready, String source, View view) {
        // Takes the start branch when nothing is audible and either the flag is off or a position
        // is saved. Example: the first tap on a fresh source has playing false, so it starts; a
        // tap during preparation has playing true and position 0, so it falls to the pause branch.
        if (!player.isPlaying() && (!playing || getPosition() != 0)) {
            // pauseAll clears the playing flag on every listed player, this one included, so the
            // flag must be set after it.
            pauseAll();

            playing = true;

            // resume from the stored position, or reload the source once it has been prepared before
            if (getPosition() != 0 || ((getPosition() == 0 || getPosition() != 0) && ready[0])) {
                if (ready[0]) {
                    player.seekTo(getPosition());
                    player.start();
                } else {
                    // reset returns the player to idle so setDataSource is allowed again;
                    // onPreparedResume then seeks back to the saved offset.
                    player.reset();
                    try {
                        player.setDataSource(source);
                        player.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    player.setOnPreparedListener(mp -> onPreparedResume(ready, mp));
                }

                currentTimeText.setText(MessageAdapter.formatTime(getPosition()));
            } else {
                currentTimeText.setText("00:00");

                // prepared stops a second setDataSource while the first preparation is pending,
                // and it is only set when prepareAsync was reached without an exception.
                if (!prepared) {
                    try {
                        player.setDataSource(source);
                        player.prepareAsync();
                        prepared = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    player.setOnPreparedListener(mp -> onPreparedStart(ready, mp));

                    // This is the only place the updater starts; it runs once now and then posts
                    // itself every 1000 ms.
                    progressUpdater.run();
                }
            }

            playButton.setImageDrawable(ContextCompat.getDrawable(appContext, DrawableIds.ic_odaas_pause));
            playButton.setContentDescription(resources.getString(StringIds.odaas_content_desc_audio_pause));
        } else {
            // Pause branch. Example: a tap at 12000 ms saves position 12000 and pauses, and the
            // next tap takes the start branch with ready true, so it calls seekTo(12000) and
            // start.
            playing = false;
            if (player.isPlaying()) {
                // Duration and position are captured before pause so the next start can seek back
                // to the same spot.
                setDuration(player.getDuration());
                setPosition(player.getCurrentPosition());
                player.pause();
            }
            currentTimeText.setText(MessageAdapter.formatTime(getDuration()));
            playButton.setImageDrawable(ContextCompat.getDrawable(appContext, DrawableIds.ic_odaas_play));
            playButton.setContentDescription(resources.getString(StringIds.odaas_content_desc_audio_play));
        }
    }

    public MediaPlayer getMediaPlayer() {
        return player;
    }

    public void setMediaPlayer(MediaPlayer player) {
        this.player = player;
    }

    public void setPlaying(Boolean playing) {
        this.playing = playing;
    }

    public void setupSource(String source) {
        // Stops polling the previous source before the player is reset under it.
        handler.removeCallbacks(progressUpdater);
        Resources resources = appContext.getResources();

        setPosition(0);

        // Stops any other listed player that is playing, which also clears its state.
        stopAll();

        seekBar.setProgress(0);

        // Resets the player to idle so new audio attributes and a new data source can be applied
        // before any prepare call.
        player.reset();

        rootLayout.setVisibility(View.VISIBLE);

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC).build();

        player.setAudioAttributes(attributes);

        // set to true once the source has been prepared
        boolean[] ready = new boolean[1];

        ready[0] = false;
        readyFlag = ready;
        // Cleared so the next tap sets the data source and prepares again.
        prepared = false;
        
        // The lambda captures this call's resources, ready array and source, so calling
        // setupSource again replaces all three.
        playButton.setOnClickListener(v ->  togglePlayback(resources, ready, source, v));

        player.setOnCompletionListener(mp -> onPlaybackComplete(resources, mp));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek; the updater's own setProgress calls arrive with fromUser
                // false, so they do not trigger a seek back into the player.
                if (fromUser) {
                    BotAudioPlayer.mediaPlayerOf(BotAudioPlayer.this).seekTo(progress);
                    BotAudioPlayer.this.setPosition(progress);
                }
            }
        });
    }

    public ImageButton getPlayButton() {
        return playButton;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TextView getCurrentTimeText() {
        return currentTimeText;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Every holder gets the same instance, so a pause, stop or release through one holder affects
     * them all.
     */
    public static void assignPlayerToAll(MediaPlayer mediaPlayer) {
        if (audioPlayers != null)
            for (MessageAdapter.BotMessageHolder holder: (List<MessageAdapter.BotMessageHolder>) audioPlayers) {
                holder.getAudioPlayer().setMediaPlayer(mediaPlayer);
            }
        if (pendingPlayers != null)
            for (MessageAdapter.UserMessageHolder holder: (List<MessageAdapter.UserMessageHolder>) pendingPlayers) {
                holder.getAudioPlayer().setMediaPlayer(mediaPlayer);
            }
    }

    /**
     * Returns on the first non-null player that reports isPlaying; otherwise the result is false.
     */
    public static boolean isAnyPlaying() {
        if (audioPlayers != null)
            for (MessageAdapter.BotMessageHolder holder: (List<MessageAdapter.BotMessageHolder>) audioPlayers) {
                if (holder.getAudioPlayer().getMediaPlayer() != null) {
                    if (holder.getAudioPlayer().getMediaPlayer().isPlaying()) {
                        return true;
                    }
                }
            }
        if (pendingPlayers != null)
            for (MessageAdapter.UserMessageHolder holder: (List<MessageAdapter.UserMessageHolder>) pendingPlayers) {
                if (holder.getAudioPlayer().getMediaPlayer() != null) {
                    if (holder.getAudioPlayer().getMediaPlayer().isPlaying()) {
                        return true;
                    }
                }
            }

        return false;
    }

    /**
     * Returns null rather than an empty list when no player exists, so callers must check for
     * null; after assignPlayerToAll the same instance can appear several times.
     */
    public static ArrayList collectPlayers() {
        ArrayList players = new ArrayList();

        if (audioPlayers != null)
        for (MessageAdapter.BotMessageHolder holder: (List<MessageAdapter.BotMessageHolder>) audioPlayers) {
            if (holder.getAudioPlayer().getMediaPlayer() != null) {
                players.add(holder.getAudioPlayer().getMediaPlayer());
            }
        }

        if (pendingPlayers != null)
        for (MessageAdapter.UserMessageHolder holder: (List<MessageAdapter.UserMessageHolder>) pendingPlayers) {
            if (holder.getAudioPlayer().getMediaPlayer() != null) {
                players.add(holder.getAudioPlayer().getMediaPlayer());
            }
        }

        return players.isEmpty() ? null : players;
    }

    /**
     * Only players that are actually playing get paused, but every holder's icon and flag are
     * reset, so each holder must have a non-null audio player and play button.
     */
    public static void pauseAll() {
        if (audioPlayers != null)
            for (MessageAdapter.BotMessageHolder holder: (List<MessageAdapter.BotMessageHolder>) audioPlayers) {
                if (holder.getAudioPlayer().getMediaPlayer() != null) {
                    if (holder.getAudioPlayer().getMediaPlayer().isPlaying()) {
                        holder.getAudioPlayer().getMediaPlayer().pause();
                    }
                }

                holder.getAudioPlayer().getPlayButton().setImageDrawable(ContextCompat.getDrawable(appContext, DrawableIds.ic_odaas_play));
                holder.getAudioPlayer().setPlaying(false);
            }

        if (pendingPlayers != null)
            for (MessageAdapter.UserMessageHolder holder: (List<MessageAdapter.UserMessageHolder>) pendingPlayers) {
                if (holder.getAudioPlayer().getMediaPlayer() != null) {
                    if (holder.getAudioPlayer().getMediaPlayer().isPlaying()) {
                        holder.getAudioPlayer().getMediaPlayer().pause();
                    }
                }
                holder.getAudioPlayer().getPlayButton().setImageDrawable(ContextCompat.getDrawable(appContext, DrawableIds.ic_odaas_play));
                holder.getAudioPlayer().setPlaying(false);
            }
    }

    /**
     * Updates only the stored offsets; no MediaPlayer moves until a later resume calls seekTo.
     */
    public static void seekAll(int position) {
        if (audioPlayers != null)
            for (MessageAdapter.BotMessageHolder holder : (List<MessageAdapter.BotMessageHolder>) audioPlayers) {
                holder.getAudioPlayer().setPosition(position);
            }
        if (pendingPlayers != null)
            for (MessageAdapter.UserMessageHolder holder : (List<MessageAdapter.UserMessageHolder>) pendingPlayers) {
                holder.getAudioPlayer().setPosition(position);
            }
    }

    public static void setDurationAll(int duration) {
        if (audioPlayers != null)
            for (MessageAdapter.BotMessageHolder holder : (List<MessageAdapter.BotMessageHolder>) audioPlayers) {
                holder.getAudioPlayer().setDuration(duration);
            }
        if (pendingPlayers != null)
            for (MessageAdapter.UserMessageHolder holder : (List<MessageAdapter.UserMessageHolder>) pendingPlayers) {
                holder.getAudioPlayer().setDuration(duration);
            }
    }

    /**
     * Only players that are currently playing are touched. Bot holders are fully reset, with the
     * ready flag, prepared and polling cleared, so their next tap prepares again. User holders are
     * only stopped, given the play icon and zeroed, and keep their flags.
     */
    public static void stopAll() {
        if (audioPlayers != null)
            for (MessageAdapter.BotMessageHolder holder : (List<MessageAdapter.BotMessageHolder>) audioPlayers) {
                if (holder.getAudioPlayer().getMediaPlayer() != null) {
                    if (holder.getAudioPlayer().getMediaPlayer().isPlaying()) {
                        holder.getAudioPlayer().getMediaPlayer().stop();
                        holder.getAudioPlayer().getMediaPlayer().reset();
                        holder.getAudioPlayer().getPlayButton().setImageDrawable(ContextCompat.getDrawable(appContext, DrawableIds.ic_odaas_play));
                        holder.getAudioPlayer().setPosition(0);
                        holder.getAudioPlayer().readyFlag[0] = false;
                        holder.getAudioPlayer().prepared = false;
                        holder.getAudioPlayer().setPlaying(false);
                        holder.getAudioPlayer().handler.removeCallbacks(holder.getAudioPlayer().progressUpdater);
                    }
                }
            }
        if (pendingPlayers != null)
            for (MessageAdapter.UserMessageHolder holder : (List<MessageAdapter.UserMessageHolder>) pendingPlayers) {
                if (holder.getAudioPlayer().getMediaPlayer() != null) {
                    if (holder.getAudioPlayer().getMediaPlayer().isPlaying()) {
                        holder.getAudioPlayer().getMediaPlayer().stop();
                        holder.getAudioPlayer().getPlayButton().setImageDrawable(ContextCompat.getDrawable(appContext, DrawableIds.ic_odaas_play));
                        holder.getAudioPlayer().setPosition(0);
                    }
                }
            }
    }

    /**
     * Frees each player's resources but keeps the references, so this must only run once no holder
     * will use its player again.
     */
    public static void releaseAll() {
        if (audioPlayers != null)
            for (MessageAdapter.BotMessageHolder holder : (List<MessageAdapter.BotMessageHolder>) audioPlayers) {
                if (holder.getAudioPlayer().getMediaPlayer() != null) {
                    holder.getAudioPlayer().getMediaPlayer().release();
                }
            }
        if (pendingPlayers != null)
            for (MessageAdapter.UserMessageHolder holder : (List<MessageAdapter.UserMessageHolder>) pendingPlayers) {
                if (holder.getAudioPlayer().getMediaPlayer() != null) {
                    holder.getAudioPlayer().getMediaPlayer().release();
                }
            }
    }

    /**
     * Stores the list reference itself, so later changes to that list show up in every static
     * helper.
     */
    public static void setPendingPlayers(List players) {
        pendingPlayers = players;
    }

    public static void setAudioPlayers(List players) {
        audioPlayers = players;
    }

    public static void setContext(Context context) {
        BotAudioPlayer.appContext = context;
    }

    /**
     * Accessors that progressUpdater uses to reach the enclosing instance's fields.
     */
    public static Handler handlerOf(BotAudioPlayer audioPlayer) {
        return audioPlayer.handler;
    }

    public static SeekBar seekBarOf(BotAudioPlayer audioPlayer) {
        return audioPlayer.seekBar;
    }

    public static TextView currentTimeTextOf(BotAudioPlayer audioPlayer) {
        return audioPlayer.currentTimeText;
    }

    public static MediaPlayer mediaPlayerOf(BotAudioPlayer audioPlayer) {
        return audioPlayer.player;
    }
}
