package app.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import card.form.EditFormPayload;
import card.form.Message;
import card.form.MessageEntry;
import card.form.MultiSelectInput;
import card.form.TextPayload;

import com.google.android.material.chip.ChipGroup;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The chat message list: one row per {@link MessageEntry}, the user's messages on the right and
 * the bot's or agent's on the left. Each row has an inline audio player; the holders are handed to
 * BotAudioPlayer so that one playing row can pause the others.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_BOT = 1;
    public static final int TYPE_USER = 2;

    public List items = new ArrayList();
    public final List botHolders = new ArrayList();
    public final List userHolders = new ArrayList();

    public MessageAdapter(Context context) {
        BotAudioPlayer.setContext(context.getApplicationContext());
        BotAudioPlayer.setAudioPlayers(botHolders);
        BotAudioPlayer.setPendingPlayers(userHolders);
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The entry's text holds its sender ("USER", "BOT" or "AGENT").
     */
    @Override
    public int getItemViewType(int position) {
        MessageEntry entry = (MessageEntry) items.get(position);
        return "USER".equalsIgnoreCase(entry.getText()) ? TYPE_USER : TYPE_BOT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_USER) {
            UserMessageHolder holder = new UserMessageHolder(inflater.inflate(LayoutIds.item_user_message, parent, false));
            userHolders.add(holder);
            return holder;
        }
        BotMessageHolder holder = new BotMessageHolder(inflater.inflate(LayoutIds.item_bot_message, parent, false));
        botHolders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text = textOf(((MessageEntry) items.get(position)).getMessage());
        TextView textView = holder instanceof UserMessageHolder ? ((UserMessageHolder) holder).textView
                : ((BotMessageHolder) holder).textView;
        textView.setText(text);
        textView.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    /**
     * The text a row shows: a text message's text, null for other message types.
     */
    public static String textOf(Message message) {
        return message instanceof TextPayload ? ((TextPayload) message).getText() : null;
    }

    /**
     * A playback position in ms as mm:ss, e.g. 65000 gives "01:05".
     */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static class BotMessageHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final BotAudioPlayer audioPlayer;

        public BotMessageHolder(View view) {
            super(view);
            textView = view.findViewById(ViewIds.odaas_bot_message_details);
            audioPlayer = new BotAudioPlayer(view, "BOT");
        }

        public BotAudioPlayer getAudioPlayer() {
            return audioPlayer;
        }

        /**
         * A click on a multi-select field of an editable form opens or closes its option panel,
         * while the form can still be edited.
         */
        public static void onAttachmentClick(BotMessageHolder host, boolean enabled, View anchor, ArrayAdapter adapter,
                                             TextView label, JSONObject model, String key, MultiSelectInput callback,
                                             EditFormPayload menu, MessageEntry parent, LinearLayout container,
                                             TextView title, LinearLayout panel, ChipGroup chips, TextView hint, View view) {
            if (enabled) {
                panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
    }

    public static class UserMessageHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final BotAudioPlayer audioPlayer;

        public UserMessageHolder(View view) {
            super(view);
            textView = view.findViewById(ViewIds.odaas_user_text_message);
            audioPlayer = new BotAudioPlayer(view, "USER");
        }

        public BotAudioPlayer getAudioPlayer() {
            return audioPlayer;
        }
    }
}
