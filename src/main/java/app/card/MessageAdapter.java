/*
 * Rows are bound from the entry list the adapter is given. getItemViewType picks the user or bot
 * layout, and onCreateViewHolder records each new holder in the lists handed to BotAudioPlayer.
 * onBindViewHolder resets a recycled bot row before rebuilding its content by message type.
 * Whether a bot row is the newest decides, through isEnabled, which of its buttons respond. Taps
 * end in onAction, openLink or start, which launch activities with a new-task flag. Edit forms
 * keep their input in the form objects and send it through submitForm.
 */
package app.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.ChatConfigBuilder;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.sdk.PostbackPolicy;

import card.form.AttachmentMessage;
import card.form.CallButton;
import card.form.CardPayload;
import card.form.ChatButton;
import card.form.Component;
import card.form.DatePickerInput;
import card.form.EditFormPayload;
import card.form.FieldGroup;
import card.form.FormInput;
import card.form.FormPayload;
import card.form.FormSection;
import card.form.FormSubmission;
import card.form.Link;
import card.form.LocationData;
import card.form.LocationMessage;
import card.form.Message;
import card.form.MessageEntry;
import card.form.MultiSelectInput;
import card.form.NumberInput;
import card.form.Orientation;
import card.form.PagingInfo;
import card.form.PostbackButton;
import card.form.PostbackMessage;
import card.form.SelectOption;
import card.form.ShareAction;
import card.form.SingleSelectInput;
import card.form.SubmitFormAction;
import card.form.TableFormPayload;
import card.form.TablePayload;
import card.form.TextElement;
import card.form.TextInput;
import card.form.TextPayload;
import card.form.TimePickerInput;
import card.form.ToggleAction;
import card.form.WebAction;

import com.google.android.material.chip.ChipGroup;
import com.squareup.picasso.Picasso;

import oracle.cloud.bots.mobile.ui.activity.FullScreenVideoActivity;
import oracle.cloud.bots.mobile.ui.activity.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import render.Renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The chat message list: one row per {@link MessageEntry}, the user's messages on the right and
 * the bot's or agent's on the left. Each row has an inline audio player; the holders are handed to
 * BotAudioPlayer so that one playing row can pause the others. A bot row shows the message's
 * header, text, its content by type (cards through CardAdapter, forms, edit forms, tables,
 * attachments, locations), its buttons and footer; buttons of older messages follow the
 * configuration's postback policy (its scope).
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; every entry that is not marked USER takes the bot
     * layout.
     */
    public static final int TYPE_BOT = 1;
    public static final int TYPE_USER = 2;

    /**
     * setItems replaces this list with the one it is given, not a copy, so each bind shows that
     * list's current state.
     */
    public List items = new ArrayList();
    /**
     * Every holder created is appended here or in userHolders; the adapter itself only appends.
     */
    public final List botHolders = new ArrayList();
    public final List userHolders = new ArrayList();

    public final Context context;
    public final Picasso imageLoader;

    public MessageAdapter(Context context) {
        this.context = context;
        // The Picasso instance from the chat configuration, used for user images, attachments and
        // cards.
        imageLoader = new ChatConfigBuilder().initImageLoader(context);
        // BotAudioPlayer is set up statically, so the most recently built adapter sets its context
        // and holder lists.
        BotAudioPlayer.setContext(context.getApplicationContext());
        BotAudioPlayer.setAudioPlayers(botHolders);
        BotAudioPlayer.setPendingPlayers(userHolders);
    }

    public void setItems(List items) {
        this.items = items;
        // A whole-list refresh: every visible row is bound again.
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
        // A null text or any other sender, such as BOT or AGENT, gives TYPE_BOT; the comparison
        // ignores case.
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
        // Bot holders are recorded the same way; recycled holders are reused, so the lists grow
        // only when new holders are created.
        BotMessageHolder holder = new BotMessageHolder(inflater.inflate(LayoutIds.item_bot_message, parent, false));
        botHolders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageEntry entry = (MessageEntry) items.get(position);
        Message message = entry.getMessage();
        // Computed for both kinds of row; a null text hides the text view through show.
        String text = textOf(message);
        if (holder instanceof UserMessageHolder) {
            UserMessageHolder user = (UserMessageHolder) holder;
            show(user.textView, text);
            Link link = message instanceof AttachmentMessage ? ((AttachmentMessage) message).getLink() : null;
            // Set on every bind, because a recycled row may still show an earlier message's image.
            user.imageView.setVisibility(link != null && "image".equals(link.getRef()) ? View.VISIBLE : View.GONE);
            if (link != null && "image".equals(link.getRef())) {
                imageLoader.load(link.getUrl()).into(user.imageView);
            }
            return;
        }
        BotMessageHolder bot = (BotMessageHolder) holder;
        show(bot.textView, text);
        // A recycled bot row keeps the listeners and child views of the message it showed before;
        // these resets clear them so only the new message's content and buttons appear.
        bot.textView.setOnClickListener(null);
        bot.content.removeAllViews();
        bot.actions.removeAllViews();
        bot.globalActions.removeAllViews();
        // Hidden by default; only an audio attachment sets up the player, in bindAttachment.
        bot.audioPlayer.rootLayout.setVisibility(View.GONE);
        // For base messages the id feeds the header and the title feeds the footer; other messages
        // get neither.
        String header = message instanceof card.form.BaseMessage ? message.getId() : null;
        String footer = message instanceof card.form.BaseMessage ? message.getTitle() : null;
        // Text messages never get a header or footer; for other messages an empty value hides the
        // view.
        show(bot.header, message instanceof TextPayload || TextUtils.isEmpty(header) ? null : header);
        show(bot.footer, message instanceof TextPayload || TextUtils.isEmpty(footer) ? null : footer);
        // Example: with entries BOT, USER, BOT, USER, position 2 is the latest, while position 0
        // is not because a bot entry follows it.
        boolean latest = isLatestBotMessage(position);
        if (message instanceof CardPayload) {
            bindCards(bot, (CardPayload) message, latest);
        } else if (message instanceof EditFormPayload) {
            // Edit forms lay out their own header and buttons, so the return skips the generic
            // buttons below.
            bindEditForm(bot, entry, (EditFormPayload) message, latest);
            return;
        } else if (message instanceof TableFormPayload) {
            TableFormPayload table = (TableFormPayload) message;
            // A table form shows its table with its actions2 field passed as the paging info, then
            // one toggleable form per section.
            bindTable(bot.content, table.getRows(), table.getFieldGroups(), table.actions2);
            bindTableForms(bot.content, table);
        } else if (message instanceof TablePayload) {
            TablePayload table = (TablePayload) message;
            bindTable(bot.content, table.getRows(), table.getFieldGroups(), table.getPagingInfo());
        } else if (message instanceof FormPayload) {
            FormPayload form = (FormPayload) message;
            for (Object section : form.getSections()) {
                bindSection(bot.content, (FormSection) section);
            }
            pagingStatus(bot.content, form.getPagingInfo());
        } else if (message instanceof AttachmentMessage) {
            // Bot attachments render by their ref; the text view already shows the attachment's
            // name from textOf.
            bindAttachment(bot, ((AttachmentMessage) message).getLink());
        } else if (message instanceof LocationMessage) {
            bindLocation(bot.content, ((LocationMessage) message).getLocation());
        }
        // Postback messages show no child buttons; other base messages show their children in the
        // actions row and their actions in the global row.
        List buttons = message instanceof card.form.BaseMessage && !(message instanceof PostbackMessage) ? message.getChildren() : null;
        addButtons(bot.actions, buttons, latest);
        addButtons(bot.globalActions, message instanceof card.form.BaseMessage ? message.getActions() : null, latest);
    }

    /**
     * The text a row shows: a text message's text, the label of a postback the user tapped, a
     * location's title or coordinates, an attachment's name; null for other message types.
     */
    public static String textOf(Message message) {
        if (message instanceof TextPayload) {
            return ((TextPayload) message).getText();
        } else if (message instanceof PostbackMessage) {
            return ((PostbackMessage) message).getText();
        } else if (message instanceof LocationMessage) {
            LocationData location = ((LocationMessage) message).getLocation();
            // Example: an empty title with latitude 12.5 and longitude 77.6 gives "12.5, 77.6".
            return TextUtils.isEmpty(location.getTitle()) ? location.getLatitude() + ", " + location.getLongitude()
                    : location.getTitle();
        } else if (message instanceof AttachmentMessage) {
            return ((AttachmentMessage) message).getLink().getTitle();
        } else if (message instanceof card.form.ErrorPayload) {
            return ((card.form.ErrorPayload) message).getErrorMessage();
        }
        return null;
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // Null and empty text both hide the view, so callers pass null to clear a field.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** No bot message follows this one. */
    private boolean isLatestBotMessage(int position) {
        // Scans forward: any later entry not marked USER means a newer bot message exists, so the
        // last entry is always the latest.
        for (int i = position + 1; i < items.size(); i++) {
            if (!"USER".equalsIgnoreCase(((MessageEntry) items.get(i)).getText())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Buttons of the newest bot message are enabled; older ones as the postback policy says: all
     * disables every button, postback only postback and location buttons (as CardAdapter reads it).
     */
    public static boolean isEnabled(boolean latest, ChatButton action) {
        // With no configuration or no scope, every button stays enabled whatever its age.
        BotsConfiguration config = BotsSdk.getConfig();
        String scope = config == null ? null : config.getScope();
        return latest || scope == null || !PostbackPolicy.ALL.getValue().equals(scope)
                && !(PostbackPolicy.POSTBACK.getValue().equals(scope) && (action.getType() == ChatButton.ButtonType.POSTBACK
                || action.getType() == ChatButton.ButtonType.LOCATION));
    }

    private void addButtons(LinearLayout layout, List actions, boolean latest) {
        if (actions == null) {
            return;
        }
        for (Object item : actions) {
            final ChatButton action = (ChatButton) item;
            // A button with no value has no label to show, so it is left out.
            if (TextUtils.isEmpty(action.getValue())) {
                continue;
            }
            Button button = new Button(context);
            button.setText(action.getValue());
            button.setAllCaps(false);
            // Example: with the postback scope, an older message's URL button stays enabled while
            // its postback button is greyed out.
            boolean enabled = isEnabled(latest, action);
            button.setEnabled(enabled);
            // A disabled button is still added, greyed out and without a listener.
            if (enabled) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction(action);
                    }
                });
            }
            layout.addView(button);
        }
    }

    /**
     * What a tapped button does, by its type. A form's submit button is handled by its form.
     */
    public void onAction(ChatButton action) {
        // Location and any other type reach the default branch and do nothing here.
        switch (action.getType()) {
            case POSTBACK:
                // Postback buttons go back to the bot through BotsSdk.
                BotsSdk.sendAction((PostbackButton) action);
                break;
            case URL:
            // URL and WEBVIEW buttons both go through openLink, where the renderer setting decides
            // where the link opens.
            case WEBVIEW:
                openLink(context, ((WebAction) action).getUrl());
                break;
            case CALL:
                // The dialer opens with the number filled in; nothing is dialed until the user
                // confirms.
                start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((CallButton) action).getPhone())));
                break;
            case SHARE:
                // A chooser with no title offers the apps that accept plain text.
                start(context, Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, ((ShareAction) action).getShareMessage()), null));
                break;
            default:
                break;
        }
    }

    /**
     * Opens a link in the app's web view or in the browser, as the configuration's renderer says.
     */
    public static void openLink(Context context, String url) {
        BotsConfiguration config = BotsSdk.getConfig();
        Intent intent;
        // Any renderer other than WEBVIEW, or a missing configuration, uses the phone's default
        // handler for the URL.
        if (config != null && config.getRenderer() == Renderer.WEBVIEW) {
            intent = new Intent(context, WebViewActivity.class).putExtra("webview_url", url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // The new-task flag is what Android requires when an activity is started from a context
        // that is not itself an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void bindCards(BotMessageHolder bot, CardPayload cards, final boolean latest) {
        // A new RecyclerView is built on every bind and added to the row's emptied content.
        RecyclerView list = new RecyclerView(context);
        // Any layout other than VERTICAL gives a horizontal carousel.
        boolean vertical = Orientation.VERTICAL.equals(cards.getLayout());
        list.setId(vertical ? ViewIds.odaas_vertical_cards_view : ViewIds.odaas_horizontal_cards_view);
        list.setLayoutManager(new LinearLayoutManager(context, vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        list.setNestedScrollingEnabled(false);
        // Card taps map to intents: images and URLs go through openLink, locations become geo
        // URIs, phones open the dialer, emails open a mail composer, and buttons go back to
        // onAction.
        CardActionListener listener = new CardActionListener() {
            @Override
            public void onImageClick(String imageUrl) {
                openLink(context, imageUrl);
            }

            @Override
            public void onLocation(double latitude, double longitude) {
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude)));
            }

            @Override
            public void onPhone(String phone) {
                start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }

            @Override
            public void onEmail(String email) {
                start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
            }

            @Override
            public void onUrl(String url) {
                openLink(context, url);
            }

            @Override
            public void onAction(ChatButton action) {
                MessageAdapter.this.onAction(action);
            }
        };
        list.setAdapter(new CardAdapter(cards.getItems(), context, listener, cards.getLayout(),
                latest ? null : BotsSdk.getConfig().getScope(), false, false, imageLoader));
        bot.content.addView(list);
    }

    /**
     * Appends a text view to parent and returns it, so callers can restyle it.
     */
    private TextView text(ViewGroup parent, String text, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        if (bold) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
        parent.addView(view);
        return view;
    }

    /** A read-only form section: its title, then each field's label and value. */
    private void bindSection(LinearLayout parent, FormSection section) {
        if (!TextUtils.isEmpty(section.getTitle())) {
            text(parent, section.getTitle(), true);
        }
        for (Object field : section.getFields()) {
            if (field instanceof TextElement) {
                TextElement element = (TextElement) field;
                // Only text elements are listed, as "id: value"; other field types are skipped.
                text(parent, element.getElementId() + ": " + element.getValue(), false);
            }
        }
    }

    private void pagingStatus(LinearLayout parent, PagingInfo paging) {
        if (paging != null && !TextUtils.isEmpty(paging.getStatus())) {
            // Nothing is added when paging is null or has no status.
            text(parent, paging.getStatus(), false).setId(ViewIds.odaas_pagination_info_layout);
        }
    }

    /** The headings, one table row per field group, and the paging status the server sent. */
    private void bindTable(LinearLayout parent, List headings, List rows, PagingInfo paging) {
        TableLayout table = new TableLayout(context);
        // Every column stretches, so the table fills the row's width.
        table.setId(ViewIds.odaas_table_dynamic_content_table_layout);
        table.setStretchAllColumns(true);
        TableRow head = new TableRow(context);
        // The first row holds the labels from the first list, and each later row comes from one
        // entry of the second; non-text fields become empty cells so the columns stay aligned.
        for (Object heading : headings) {
            text(head, ((Component) heading).getLabel(), true);
        }
        table.addView(head);
        for (Object row : rows) {
            TableRow tableRow = new TableRow(context);
            for (Object field : ((FieldGroup) row).getFields()) {
                text(tableRow, field instanceof TextElement ? ((TextElement) field).getValue() : "", false);
            }
            table.addView(tableRow);
        }
        parent.addView(table);
        pagingStatus(parent, paging);
    }

    /** A table form: each row's form opens below the table with the row's button. */
    private void bindTableForms(final LinearLayout parent, TableFormPayload table) {
        List sections = table.getSections();
        for (int i = 0; i < sections.size(); i++) {
            // Hidden until its button is tapped; each button toggles only its own form.
            final LinearLayout form = new LinearLayout(context);
            form.setOrientation(LinearLayout.VERTICAL);
            form.setVisibility(View.GONE);
            bindSection(form, (FormSection) sections.get(i));
            Button button = new Button(context);
            button.setAllCaps(false);
            // Example: caption "Row" labels the buttons "Row 1", "Row 2", while an empty caption
            // gives "1", "2".
            button.setText(TextUtils.isEmpty(table.caption) ? String.valueOf(i + 1) : table.caption + " " + (i + 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    form.setVisibility(form.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
            parent.addView(button);
            parent.addView(form);
        }
    }

    /**
     * An edit form: content fields as text, text inputs as fields holding their value (once
     * submitted, as text with the submitted value, without buttons). Its submit
     * button refuses while a required field is empty (the field's client error message shows
     * under it); else the values go to the server as a form submission with the button's postback,
     * and the stored form keeps them.
     */
    private void bindEditForm(BotMessageHolder bot, final MessageEntry entry, final EditFormPayload form, boolean latest) {
        // Fields appear in the form's order. inputs and errors are parallel lists, where index i
        // of one matches index i of the other, and submitForm relies on this; choices holds the
        // select and toggle fields.
        final LinearLayout parent = bot.content;
        // The form title replaces the header that onBindViewHolder set.
        show(bot.header, TextUtils.isEmpty(form.getFormTitle()) ? null : form.getFormTitle());
        final boolean submitted = form.isSubmitted();
        final List<EditText> inputs = new ArrayList<>();
        final List<TextView> errors = new ArrayList<>();
        final List<FormInput> choices = new ArrayList<>();
        for (Object field : form.getFields()) {
            if (field instanceof TextElement) {
                text(parent, ((TextElement) field).getElementId() + ": " + ((TextElement) field).getValue(), false);
            } else if (field instanceof FormInput && submitted) {
                FormInput input = (FormInput) field;
                text(parent, input.getElementId() + ": " + valueText(input), false);
            } else if (field instanceof FormInput && !(field instanceof TextInput || field instanceof DatePickerInput
                    || field instanceof TimePickerInput || field instanceof NumberInput)) {
                // A trailing asterisk marks a required field.
                text(parent, ((FormInput) field).getElementId() + (((FormInput) field).isRequired() ? " *" : ""), false);
                bindChoice(parent, entry, form, (FormInput) field);
                choices.add((FormInput) field);
            } else if (field instanceof FormInput) {
                FormInput input = (FormInput) field;
                text(parent, input.getElementId() + (input.isRequired() ? " *" : ""), false);
                EditText edit = new EditText(context);
                edit.setHint(TextUtils.isEmpty(input.getPlaceholder()) ? input.getElementId() : input.getPlaceholder());
                edit.setText(valueText(input));
                // Number fields accept signed decimals, e.g. -2.5.
                if (input instanceof NumberInput) {
                    edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                }
                // The tag carries the input object, so submitForm can find it from the edit text.
                edit.setTag(input);
                parent.addView(edit);
                inputs.add(edit);
                TextView error = text(parent, null, false);
                error.setTextColor(Color.RED);
                error.setVisibility(View.GONE);
                errors.add(error);
            }
        }
        // The form's own error message shows in red below its fields.
        if (!TextUtils.isEmpty(form.getErrorMessage())) {
            text(parent, form.getErrorMessage(), false).setTextColor(Color.RED);
        }
        // A submitted form gets no buttons, so it cannot be sent again from this row.
        List actions = submitted ? null : form.getChildren();
        for (int i = 0; actions != null && i < actions.size(); i++) {
            final ChatButton action = (ChatButton) actions.get(i);
            Button button = new Button(context);
            button.setAllCaps(false);
            button.setText(action.getValue());
            button.setEnabled(isEnabled(latest, action));
            if (button.isEnabled()) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (action instanceof SubmitFormAction) {
                            // A submit button sends the form; any other button acts as it would in
                            // onAction.
                            submitForm(entry, (SubmitFormAction) action, inputs, errors, choices);
                        } else {
                            onAction(action);
                        }
                    }
                });
            }
            bot.actions.addView(button);
        }
    }

    /**
     * Validates the typed fields and writes their values back into the stored inputs. Only when
     * every required one is filled does it add the choice fields' values, send the form and hand
     * the entry to BotsSdk.submitEditForm.
     */
    public void submitForm(MessageEntry entry, SubmitFormAction action, List<EditText> inputs, List<TextView> errors,
                           List<FormInput> choices) {
        JSONObject values = new JSONObject();
        boolean complete = true;
        for (int i = 0; i < inputs.size(); i++) {
            FormInput input = (FormInput) inputs.get(i).getTag();
            String value = inputs.get(i).getText().toString();
            // Whitespace counts as empty, so "  " in a required field shows its error.
            boolean missing = input.isRequired() && TextUtils.isEmpty(value.trim());
            show(errors.get(i), missing ? (TextUtils.isEmpty(input.getClientErrorMessage())
                    ? context.getString(StringIds.odaas_required_field) : input.getClientErrorMessage()) : null);
            // The loop keeps going after a miss, so every empty required field shows its error at
            // once.
            complete &= !missing;
            try {
                // A non-empty number field is sent as a number, e.g. "12.5" as 12.5, and an empty
                // one as the empty string.
                values.put(input.getInputId(), input instanceof NumberInput && !value.trim().isEmpty() ? (Object) Double.valueOf(value.trim()) : value);
            } catch (JSONException | NumberFormatException e) {
                // A number that does not parse, e.g. "abc", ends the submission: nothing is sent,
                // and the fields after it keep their old values.
                return;
            }
            // Values are written back even when the form turns out incomplete, so a rebind shows
            // what was typed; an empty number is stored as Double.MIN_VALUE, which valueText shows
            // as blank.
            if (input instanceof NumberInput) {
                ((NumberInput) input).setValue(value.trim().isEmpty() ? Double.MIN_VALUE : Double.parseDouble(value.trim()));
            } else if (input instanceof TextInput) {
                ((TextInput) input).setDefaultValue(value);
            } else if (input instanceof DatePickerInput) {
                ((DatePickerInput) input).setDefaultValue(value);
            } else {
                ((TimePickerInput) input).setDefaultValue(value);
            }
        }
        if (!complete) {
            return;
        }
        try {
            for (FormInput input : choices) {
                // A multi select sends its selection array, a single select its chosen value, and
                // a toggle its current value.
                values.put(input.getInputId(), input instanceof MultiSelectInput ? ((MultiSelectInput) input).getSelection()
                        : input instanceof SingleSelectInput ? ((SingleSelectInput) input).getDefaultValue()
                        : ((ToggleAction) input).getCheckedValue());
            }
        } catch (JSONException e) {
            return;
        }
        // Reached only after every required field was filled and every number parsed.
        BotsSdk.postMessage(new FormSubmission(values, action.getSubmitData(), null));
        BotsSdk.submitEditForm(entry);
    }

    /**
     * A choice field: a single select's options as radio buttons, a multi select's as check boxes
     * in a panel its placeholder opens (FilterAdapter keeps the selection), a toggle as a switch showing
     * the label of its state. The field keeps the chosen value(s).
     */
    private void bindChoice(LinearLayout parent, MessageEntry entry, EditFormPayload form, FormInput field) {
        if (field instanceof SingleSelectInput) {
            final SingleSelectInput input = (SingleSelectInput) field;
            RadioGroup group = new RadioGroup(context);
            for (Object item : input.getOptions()) {
                final SelectOption option = (SelectOption) item;
                RadioButton button = new RadioButton(context);
                button.setText(option.getLabel());
                group.addView(button);
                // Compared as strings, so a stored 1 matches an option value "1"; the listener is
                // attached after this, so the initial check does not write back.
                button.setChecked(String.valueOf(option.getValue()).equals(String.valueOf(input.getDefaultValue())));
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton view, boolean checked) {
                        if (checked) {
                            // Only the newly checked button writes; the button being unchecked is
                            // ignored.
                            input.setDefaultValue(option.getValue());
                        }
                    }
                });
            }
            parent.addView(group);
        } else if (field instanceof MultiSelectInput) {
            MultiSelectInput input = (MultiSelectInput) field;
            // The placeholder, or the field id when there is no placeholder, is the tap target
            // that opens the panel.
            TextView label = text(parent, TextUtils.isEmpty(input.getPlaceholder()) ? input.getElementId() : input.getPlaceholder(), false);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setVisibility(View.GONE);
            // A one-element array, so the check listeners can replace the selection array and
            // every listener of this field sees the new one.
            JSONArray[] selection = {input.getSelection() == null ? new JSONArray() : input.getSelection()};
            List chosen = new ArrayList();
            HashMap map = new HashMap();
            // chosen starts as the stored selection and is the list the check listener edits.
            for (int i = 0; i < selection[0].length(); i++) {
                chosen.add(selection[0].opt(i));
            }
            label.setOnClickListener(new ActionClickListener(null, null, panel, true, null, label, map, entry, form, input,
                    null, null, label, parent, label, selection));
            for (Object item : input.getOptions()) {
                SelectOption option = (SelectOption) item;
                // Maps label to value; when two options share a label, the later value is kept.
                map.put(option.getLabel(), option.getValue());
                CheckBox box = new CheckBox(context);
                box.setText(option.getLabel());
                box.setChecked(chosen.contains(option.getValue()));
                // Each box's check change reaches FilterAdapter's handleFilterCheck, which updates
                // chosen and the field's selection.
                box.setOnCheckedChangeListener(new FilterCheckListener(null, selection, input, map, box, chosen, form, entry,
                        label, panel, null, null, "multiSelect"));
                panel.addView(box);
            }
            parent.addView(panel);
        } else if (field instanceof ToggleAction) {
            final ToggleAction input = (ToggleAction) field;
            final Switch toggle = new Switch(context);
            // The switch is on when the stored value equals the checked text.
            toggle.setChecked(input.getCheckedText().equals(input.getCheckedValue()));
            toggle.setText(valueText(input));
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean checked) {
                    // On stores the checked text and off the unchecked value, and the label is
                    // refreshed to match.
                    input.setCheckedValue(checked ? input.getCheckedText() : input.getUncheckedValue());
                    toggle.setText(valueText(input));
                }
            });
            parent.addView(toggle);
        }
    }

    /**
     * A field's value as the form shows it: the text, date or time; the chosen option's label; the
     * selected options' labels; a toggle's label for its state (on is the checked text).
     */
    private static String valueText(FormInput input) {
        String value = input instanceof TextInput ? ((TextInput) input).getDefaultValue()
                : input instanceof DatePickerInput ? ((DatePickerInput) input).getDefaultValue()
                : input instanceof TimePickerInput ? ((TimePickerInput) input).getDefaultValue() : null;
        // Double.MIN_VALUE marks an unset number, which shows blank; whole numbers drop the
        // decimal, e.g. 3.0 shows "3" and 2.5 shows "2.5".
        if (input instanceof NumberInput && ((NumberInput) input).getValue() != Double.MIN_VALUE) {
            double number = ((NumberInput) input).getValue();
            value = number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
        } else if (input instanceof ToggleAction) {
            ToggleAction toggle = (ToggleAction) input;
            value = toggle.getCheckedText().equals(toggle.getCheckedValue()) ? toggle.getLabel() : toggle.getUncheckedText();
        } else if (input instanceof SingleSelectInput || input instanceof MultiSelectInput) {
            List options = input instanceof SingleSelectInput ? ((SingleSelectInput) input).getOptions()
                    : ((MultiSelectInput) input).getOptions();
            // A single select's one value is wrapped in an array, so both kinds share the matching
            // loop.
            JSONArray selection = input instanceof MultiSelectInput ? ((MultiSelectInput) input).getSelection()
                    : new JSONArray().put(((SingleSelectInput) input).getDefaultValue());
            List<String> labels = new ArrayList<>();
            // Labels follow the options' order, not the selection's, and values match by their
            // string form; e.g. selection ["b", "a"] over options a and b shows "A, B".
            for (Object item : options) {
                SelectOption option = (SelectOption) item;
                for (int i = 0; selection != null && i < selection.length(); i++) {
                    if (String.valueOf(option.getValue()).equals(String.valueOf(selection.opt(i)))) {
                        labels.add(option.getLabel());
                    }
                }
            }
            value = TextUtils.join(", ", labels);
        }
        // Types with no value, or with a null one, show as an empty string.
        return value == null ? "" : value;
    }

    /** An image shows (a tap opens it), a video opens in full screen, audio plays in the row's player, a file opens. */
    private void bindAttachment(BotMessageHolder bot, final Link link) {
        final String url = link.getUrl();
        if ("image".equals(link.getRef())) {
            final ImageView image = new ImageView(context);
            image.setId(ViewIds.odaas_image_full_screen);
            image.setAdjustViewBounds(true);
            // The width is fixed from the _200sdp dimension, and the height follows the image's
            // aspect because bounds adjust.
            bot.content.addView(image, new LinearLayout.LayoutParams(
                    (int) context.getResources().getDimension(DimenIds._200sdp), ViewGroup.LayoutParams.WRAP_CONTENT));
            // Picasso loads asynchronously, and the callback runs once the image is shown or the
            // load fails.
            imageLoader.load(url).into(image, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    // The tap opens the image only after it has loaded; a failed load leaves it
                    // without a listener.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openLink(context, url);
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                }
            });
        } else if ("audio".equals(link.getRef())) {
            // Audio adds no content view; the row's own player takes the URL.
            bot.audioPlayer.setupSource(url);
        } else {
            // a video or file: its name opens it
            bot.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ref is read at tap time: a video opens full screen, and anything else
                    // goes through openLink.
                    if ("video".equals(link.getRef())) {
                        start(context, new Intent(context, FullScreenVideoActivity.class).putExtra("videoUrl", url));
                    } else {
                        openLink(context, url);
                    }
                }
            });
        }
    }

    /** A location: its title and coordinates; a tap opens it in the phone's maps. */
    private void bindLocation(LinearLayout parent, final LocationData location) {
        // The coordinates fill the location string's two placeholders, latitude first.
        TextView view = text(parent, context.getString(StringIds.odaas_location_coordinates,
                location.getLatitude(), location.getLongitude()), false);
        view.setId(ViewIds.odaas_location_file_name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location's own URL wins; without one, a geo URI of its coordinates is used,
                // e.g. geo:12.5,77.6.
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(TextUtils.isEmpty(location.getUrl())
                        ? "geo:" + location.getLatitude() + "," + location.getLongitude() : location.getUrl())));
            }
        });
    }

    /**
     * A playback position in ms as mm:ss, e.g. 65000 gives "01:05".
     */
    public static String formatTime(int millis) {
        // Integer division drops partial seconds, so 59999 ms gives "00:59"; minutes are not
        // wrapped into hours, so 3600000 gives "60:00".
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Views of a bot row found by id in the inflated layout, plus the row's own audio player;
     * onBindViewHolder refills content, actions and globalActions on each bind.
     */
    public static class BotMessageHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final BotAudioPlayer audioPlayer;

        public final TextView header;
        public final TextView footer;
        public final LinearLayout content;
        public final LinearLayout actions;
        public final LinearLayout globalActions;

        public BotMessageHolder(View view) {
            super(view);
            textView = view.findViewById(ViewIds.odaas_bot_message_details);
            header = view.findViewById(ViewIds.odaas_bot_header_message);
            footer = view.findViewById(ViewIds.odaas_bot_footer_message);
            content = view.findViewById(ViewIds.odaas_bot_dynamic_message_layout);
            actions = view.findViewById(ViewIds.odaas_message_card_actions_layout);
            globalActions = view.findViewById(ViewIds.odaas_message_global_actions_layout);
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
            // A form that can no longer be edited leaves the panel as it is.
            if (enabled) {
                panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * A user row: its text, an image for image attachments, and its own audio player.
     */
    public static class UserMessageHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final BotAudioPlayer audioPlayer;

        public final ImageView imageView;

        public UserMessageHolder(View view) {
            super(view);
            textView = view.findViewById(ViewIds.odaas_user_text_message);
            imageView = view.findViewById(ViewIds.odaas_user_image_message);
            audioPlayer = new BotAudioPlayer(view, "USER");
        }

        public BotAudioPlayer getAudioPlayer() {
            return audioPlayer;
        }
    }
}
