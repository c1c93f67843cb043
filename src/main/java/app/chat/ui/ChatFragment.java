/*
 * Chat header fragment implementing ChatView. It builds a toolbar with a menu and a back arrow,
 * creates a ChatPresenter over a ChatDataAccess, and forwards menu clicks, navigation and dialog
 * answers to that presenter. The presenter pushes state back through the ChatView methods, which
 * edit the toolbar title, the subtitle and the items of the toolbar menu. onCreateView must run
 * countFeatures before setupToolbar, because the enabled-feature count decides between two setups:
 * the toolbar becomes the activity's action bar with an options menu, or it keeps its own menu
 * with the language spinner as an action view. Back navigation and confirmed clears leave through
 * the Callbacks given to setCallbacks, which the presenter receives in onStart.
 */
package app.chat.ui;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.resources.AttrIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

import bots.BotsConfiguration;
import bots.BotsSdk;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BaseFragment;

import app.common2.Preferences;
import chat.LinkTarget;

import theme.ThemeAttributes;

import java.util.HashMap;

public class ChatFragment extends BaseFragment implements ChatView {
    /**
     * Held here until onStart hands it to the presenter through attachView; it may still be null
     * then, and the presenter checks for that before each use.
     */
    public ChatPresenter.Callbacks callbacks;
    public ChatPresenter presenter;
    public BottomSheetDialog languageSheet;
    /**
     * The toolbar's own menu, set in setupToolbar; every visibility, icon and title update from
     * the presenter edits this menu, and each one is skipped while it is null.
     */
    public Menu menu;
    public Resources resources;
    public Spinner spinner;
    public Toolbar toolbar;
    public static final String TAG = "a";
    /**
     * Static, so one count is shared by all instances; countFeatures both assigns and returns it.
     */
    public static int featureCount;

    public HashMap rootLayoutMap = new HashMap();
    public HashMap langCodeMap = new HashMap();
    public HashMap langNameMap = new HashMap();

    /**
     * Only stores the reference, so a value set after onStart reaches the presenter at the next
     * onStart.
     */
    public void setCallbacks(ChatPresenter.Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * The chat manager answers the header's back and clear-confirmed callbacks.
     */
    public void setChatManager(LinkTarget chatManager) {
        setCallbacks(chatManager);
    }

    /**
     * Reloads title, subtitle and menu from the session; does nothing before the view exists.
     */
    public void updateHeader() {
        if (this.presenter != null) {
            this.presenter.loadSession();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The resources field is read from getContext() next, so this must run while the fragment
        // is attached.
        View view = inflater.inflate(LayoutIds.fragment_header, container, false);
        this.resources = getContext().getResources();
        // Must come before setupToolbar, which branches on featureCount.
        featureCount = countFeatures();
        setupToolbar(view);
        // The instance is retained, but a new presenter is still built below on every
        // onCreateView; the click listeners look it up through presenterOf at click time, so they
        // reach the current one.
        setRetainInstance(true);
        // Preferences come from the application context rather than the activity.
        this.presenter = new ChatPresenter(Preferences.getInstance(requireActivity().getApplicationContext()));
        // bindView must precede loadSession, which does nothing without a view; loadSession also
        // needs the toolbar and menu that setupToolbar has just created.
        this.presenter.bindView(this);
        this.presenter.loadSession();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases this view from the presenter built in onCreateView; the next onCreateView
        // replaces that presenter.
        super.onDestroyView();
        if (this.presenter != null) {
            this.presenter.unbindView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onCreateView having run first, as the fragment lifecycle guarantees, so the
        // presenter is not null here.
        this.presenter.attachView(this.callbacks);
    }

    // More than two enabled features moves the menu into the activity's action bar.
    public final int countFeatures() {
        // With no configuration the count stays 0, so the toolbar keeps its own menu.
        BotsConfiguration config = BotsSdk.getConfig();
        featureCount = 0;
        if (config != null) {
            if (config.isEnableAudioResponse()) {
                featureCount++;
            }
            if (config.isEnableNotificationSound()) {
                featureCount++;
            }
            if (config.isEnableClearMessages()) {
                featureCount++;
            }
            if (config.isEnableEndSession()) {
                featureCount++;
            }
            config.getEventSink();
        }
        // Example: audio response, notification sound and clear messages enabled, end session
        // disabled gives 3, and 3 > 2 selects the action-bar setup.
        return featureCount;
    }


    /**
     * Static helpers for the anonymous listeners; they read the presenter field at call time, not
     * when the listener was created.
     */
    public static ChatPresenter presenterOf(ChatFragment fragment) {
        return fragment.presenter;
    }

    public static void showLanguageSheetFor(ChatFragment fragment) {
        fragment.showLanguageSheet();
    }

    public final void showLanguageSheet() {
        // A new sheet is built on each call; the earlier one in languageSheet is overwritten.
        this.languageSheet = new BottomSheetDialog(getContext());
        this.languageSheet.setContentView(LayoutIds.language_bottom_sheet);
        // The table is looked up in the sheet's content and cleared before the sheet is shown.
        populateLanguageTable((TableLayout) this.languageSheet.findViewById(ViewIds.odaas_multi_lang_table_layout));
        this.languageSheet.show();
    }

    public final void configureMenu(Menu menu) {
        BotsConfiguration config = BotsSdk.getConfig();
        // These presenter calls update the toolbar menu held in this.menu through the ChatView
        // methods; only the language item on the next lines is changed on the menu passed in.
        presenter.applyClearMenu();
        presenter.applyCloseMenu();
        presenter.applyAudioMenu();
        presenter.applyNotificationMenu();
        if (config != null) {
            config.getEventSink();
        }
        // The language choice is not offered in the options menu.
        menu.findItem(ViewIds.odaas_menu_multi_lang_chat).setVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs only after setHasOptionsMenu(true), which setupToolbar calls when more than two
        // features are enabled.
        inflater.inflate(MenuIds.odaas_menu_action_bar, menu);
        for (int i = 0; i < menu.size(); i++) {
            // Zero is MenuItem.SHOW_AS_ACTION_NEVER, so every item goes into the overflow.
            menu.getItem(i).setShowAsAction(0);
        }
        // Overflow items hide their icons by default; this makes them visible.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        configureMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public final void setupToolbar(View view) {
        // The layout must contain this toolbar, because every later step dereferences it.
        this.toolbar = (Toolbar) view.findViewById(ViewIds.odaas_toolbar);
        this.toolbar.inflateMenu(MenuIds.odaas_menu_action_bar);
        this.menu = this.toolbar.getMenu();
        // Example: a count of 3 makes the toolbar the support action bar with options-menu
        // callbacks, and the spinner comes from the layout instead of the menu item.
        if (featureCount > 2) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(this.toolbar);
            ((AppCompatActivity) getActivity()).setTitle(StringIds.odaas_bot_chat_title);
            setHasOptionsMenu(true);
            this.spinner = (Spinner) view.findViewById(ViewIds.odaas_multi_lang_spinner);
        } else {
            // With two or fewer features, the spinner is the action view of the language item in
            // the toolbar's own menu.
            this.spinner = (Spinner) this.menu.findItem(ViewIds.odaas_menu_multi_lang_chat).getActionView();
        }
        // Dispatches on item id to the presenter; the language item opens the bottom sheet
        // instead.
        this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == ViewIds.odaas_menu_clear) {
                    presenterOf(ChatFragment.this).clearMessages();
                } else if (id == ViewIds.odaas_menu_notification) {
                    presenterOf(ChatFragment.this).toggleNotificationSound();
                } else if (id == ViewIds.odaas_menu_bot_audio_response) {
                    presenterOf(ChatFragment.this).toggleAudioResponse();
                } else if (id == ViewIds.odaas_menu_multi_lang_chat) {
                    showLanguageSheetFor(ChatFragment.this);
                } else if (id == ViewIds.odaas_menu_close_session) {
                    presenterOf(ChatFragment.this).endChat();
                }
                // Every click is reported as handled, including ids that match no branch.
                return true;
            }
        });
        this.toolbar.setLogo(DrawableIds.ic_odaas_header_logo);
        Drawable icon = this.toolbar.getOverflowIcon();
        // Tinting is skipped when the toolbar has no overflow icon or the fragment is detached.
        if (!(icon == null || getContext() == null)) {
            icon.setTint(ThemeAttributes.resolveColor(getContext(), AttrIds.odaas_attr_header_buttons));
        }
        this.toolbar.setNavigationIcon(DrawableIds.ic_odaas_arrow_back);
        // The back arrow ends in the Callbacks' onNavigateBack, and only when callbacks were
        // attached in onStart.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenterOf(ChatFragment.this).onBack();
            }
        });
    }

    public final void populateLanguageTable(TableLayout tableLayout) {
        BotsConfiguration config = BotsSdk.getConfig();
        // The table is emptied first, so with no configuration the sheet opens empty.
        tableLayout.removeAllViews();
        if (config != null) {
            config.getEventSink();
            this.presenter.getModel().getString("odaas_multi_lang_chat_label");
        }
    }

    @Override
    public void showEndSessionDialog() {
        // The builder and the inflation sit outside the try, so requireContext throws if the
        // fragment is detached.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), StyleIds.CustomAlertDialog);
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.custom_alert_dialog_box, null, false);
        // Any failure while wiring the custom layout, such as a missing view, is caught; the
        // dialog is then not shown, and an error is logged only when the tag is loggable at ERROR.
        try {
            Button positiveButton = (Button) view.findViewById(ViewIds.positiveButton);
            Button negativeButton = (Button) view.findViewById(ViewIds.negativeButton);
            TextView titleTextView = (TextView) view.findViewById(ViewIds.dialog_message_title);
            TextView messageTextView = (TextView) view.findViewById(ViewIds.dialog_message_content);
            titleTextView.setText(StringIds.odaas_end_conversation_alert_title);
            messageTextView.setText(StringIds.odaas_end_conversation_alert_message);
            positiveButton.setText(StringIds.odaas_end_conversation_action_yes);
            negativeButton.setText(StringIds.odaas_end_conversation_action_no);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // closeChat ends the SDK session and then navigates back; the dialog is
                    // dismissed afterwards.
                    presenterOf(ChatFragment.this).closeChat();
                    dialog.dismiss();
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            // Logging is guarded by isLoggable, so on a default configuration the failure may pass
            // silently.
            if (Log.isLoggable(TAG, Log.ERROR)) {
                Log.e(TAG, "Error in creating end session confirmation dialog box ");
            }
        }
    }

    @Override
    public void showClearMessagesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), StyleIds.CustomAlertDialog);
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.custom_alert_dialog_box, null, false);
        try {
            Button positiveButton = (Button) view.findViewById(ViewIds.positiveButton);
            Button negativeButton = (Button) view.findViewById(ViewIds.negativeButton);
            ((TextView) view.findViewById(ViewIds.dialog_message_title)).setText(StringIds.odaas_dialog_text_clear_messages);
            positiveButton.setText(StringIds.odaas_clear_messages_dialog_button_yes);
            negativeButton.setText(StringIds.odaas_clear_messages_dialog_button_no);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation reaches the Callbacks only while the SDK reports that it is
                    // ready.
                    presenterOf(ChatFragment.this).notifyClearConfirmed();
                    dialog.dismiss();
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            if (Log.isLoggable(TAG, Log.ERROR)) {
                Log.e(TAG, "Error in creating clear messages confirmation dialog box");
            }
        }
    }

    @Override
    public void applyTitle(String title) {
        // Null or empty titles fall back to the default chat title; for example, a session named
        // "" shows the default.
        this.toolbar.setTitle(TextUtils.isEmpty(title) ? getString(StringIds.odaas_bot_chat_title) : title);
    }

    @Override
    public void applySubtitle(String subtitle) {
        this.toolbar.setSubtitle(subtitle);
    }

    public void applySubtitleRes(int resId) {
        // A welcome-message subtitle from the presenter takes priority, and the resource subtitle
        // is applied only when none is shown.
        if (!this.presenter.isSubtitleShown()) {
            this.toolbar.setSubtitle(resId);
        }
    }

    @Override
    public void clearSubtitle() {
        this.toolbar.setSubtitle(null);
    }

    @Override
    public void setCloseSessionMenuVisible(boolean visible) {
        // Before setupToolbar the menu is null and the call does nothing; the same guard protects
        // the icon updates below.
        if (this.menu != null) {
            this.menu.findItem(ViewIds.odaas_menu_close_session).setVisible(visible);
        }
    }

    @Override
    public void setAudioResponseMenuVisible(boolean visible) {
        if (this.menu != null) {
            this.menu.findItem(ViewIds.odaas_menu_bot_audio_response).setVisible(visible);
        }
    }

    @Override
    public void setNotificationMenuVisible(boolean visible) {
        if (this.menu != null) {
            this.menu.findItem(ViewIds.odaas_menu_notification).setVisible(visible);
        }
    }

    @Override
    public void setClearMenuVisible(boolean visible) {
        if (this.menu != null) {
            this.menu.findItem(ViewIds.odaas_menu_clear).setVisible(visible);
        }
    }

    @Override
    public void showNotificationSoundOn() {
        if (this.menu != null) {
            MenuItem notificationMenuItem = this.menu.findItem(ViewIds.odaas_menu_notification);
            notificationMenuItem.setIcon(DrawableIds.odaas_notification_sound_on);
            notificationMenuItem.setTitle(StringIds.odaas_content_desc_button_notification_sound_on);
        }
    }

    @Override
    public void showNotificationSoundOff() {
        if (this.menu != null) {
            MenuItem notificationMenuItem = this.menu.findItem(ViewIds.odaas_menu_notification);
            notificationMenuItem.setIcon(DrawableIds.odaas_notification_sound_off);
            notificationMenuItem.setTitle(StringIds.odaas_content_desc_button_notification_sound_off);
        }
    }

    @Override
    public void showAudioResponseOn() {
        if (this.menu != null) {
            MenuItem audioResponseMenuItem = this.menu.findItem(ViewIds.odaas_menu_bot_audio_response);
            audioResponseMenuItem.setIcon(DrawableIds.odaas_bot_audio_response_on);
            audioResponseMenuItem.setTitle(StringIds.odaas_content_desc_button_audio_response_on);
        }
    }

    @Override
    public void showAudioResponseOff() {
        if (this.menu != null) {
            MenuItem audioResponseMenuItem = this.menu.findItem(ViewIds.odaas_menu_bot_audio_response);
            audioResponseMenuItem.setIcon(DrawableIds.odaas_bot_audio_response_off);
            audioResponseMenuItem.setTitle(StringIds.odaas_content_desc_button_audio_response_off);
        }
    }

    @Override
    public void showToast(int resId) {
        // Throws if the fragment is not attached, because requireContext is used.
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void setSpinnerEnabled(boolean enabled) {
        // The spinner is the one chosen in setupToolbar, so it comes from the layout or from the
        // menu action view depending on the feature count.
        this.presenter.setLanguageEnabled(this.spinner, enabled);
    }
}
