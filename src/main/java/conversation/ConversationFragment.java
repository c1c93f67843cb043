/*
 * Shows the chat as a RecyclerView list. It takes a snapshot of the chat manager's messages and
 * scrolls to the last one. Both the adapter, made in onCreateView, and the manager, set from
 * outside, must exist before a reload does anything, so calls that come early return quietly.
 * setTyping may come from another thread and posts the reload to the view's thread. The exit and
 * reset methods only reach the shared BotAudioPlayer.
 */
package conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.card.BotAudioPlayer;
import app.card.MessageAdapter;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import chat.LinkTarget;

import java.util.ArrayList;

/**
 * The message list of the chat screen. It shows a copy of the chat manager's messages, taken
 * again on every reload, and keeps the newest message in view.
 */
public class ConversationFragment extends Fragment {
    /**
     * Null until setChatManager is called; until then reloads are skipped.
     */
    public LinkTarget chatManager;
    public RecyclerView recyclerView;
    public MessageAdapter adapter;

    public void setChatManager(LinkTarget chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_conversation, container, false);
        recyclerView = view.findViewById(ViewIds.odaas_recycler_view_messages_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps short lists pinned to the bottom, next to the newest
        // message.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(requireContext());
        recyclerView.setAdapter(adapter);
        // This shows messages right away only when the manager was set before the view was
        // created; otherwise the first update after setChatManager fills the list.
        reloadMessages();
        return view;
    }

    /**
     * Takes the current messages from the chat manager and scrolls to the newest.
     */
    public void reloadMessages() {
        // Before onCreateView or before setChatManager there is nothing to show, so this returns.
        if (adapter == null || chatManager == null) {
            return;
        }
        // The copy keeps the adapter's items fixed until the next reload, even if the manager's
        // list changes meanwhile.
        adapter.setItems(new ArrayList(chatManager.getMessages()));
        scrollToNewest();
    }

    /**
     * Binds the rows again, e.g. after a configuration change.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as refresh: it rebinds rows without taking messages again.
     */
    public void notifyChanged() {
        refresh();
    }

    /**
     * Same as reloadMessages: it takes a fresh copy.
     */
    public void update() {
        reloadMessages();
    }

    /**
     * Empties the list after the conversation was cleared.
     */
    public void resetMessages() {
        if (adapter != null) {
            // Gives the adapter a new empty list; the chat manager's messages are not touched.
            adapter.setItems(new ArrayList());
        }
    }

    /**
     * Audio of rows that were cleared away stops.
     */
    public void resetView() {
        BotAudioPlayer.stopAll();
    }

    /**
     * While the bot types the newest message stays in view, with what the SDK added meanwhile
     * (e.g. an upload's failure notice). May be called from any thread.
     */
    public void setTyping(boolean typing) {
        if (typing && recyclerView != null) {
            // Posting moves the reload to the thread the RecyclerView runs on; setTyping(false)
            // does nothing.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    reloadMessages();
                }
            });
        }
    }

    /**
     * Leaving the chat screen: audio stops ...
     */
    public void prepareForExit() {
        BotAudioPlayer.stopAll();
    }

    /**
     * ... and the players are released.
     */
    public void cleanupOnExit() {
        BotAudioPlayer.releaseAll();
    }

    public final void scrollToNewest() {
        // Assumes the adapter exists, which reloadMessages has already checked. An empty list does
        // not scroll, and with five items it scrolls to index 4.
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
