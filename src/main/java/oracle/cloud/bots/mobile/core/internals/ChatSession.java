/*
 * Keeps one user's chat history in memory and in the MessageStore, takes in messages from the
 * server and sends the user's messages over the connection's webSocket. Incoming payloads go
 * through onMessageReceived, which parses them, may run them through the configured interceptor,
 * merges agent details held in SharedPreferences, stores them and hands them to the display
 * listener. Outgoing messages enter at sendMessage, which serializes them and, when an interceptor
 * exists, goes through sendUserMessage; both paths end in sendPayload, which stores, sends,
 * notifies listeners and schedules the default greeting, wait and sorry timers. The static
 * preferences and availabilityListener are shared by every instance, and preferences is set only
 * by the constructor, so a session must be constructed before the other methods run. Live incoming
 * messages and clearMessages cancel the pending default-reply timers through cancelTimers.
 */
package oracle.cloud.bots.mobile.core.internals;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import bots.AgentInfo;
import bots.AvailabilityListener;
import bots.BotsConfiguration;
import bots.BotsResources;
import bots.BotsSdk;
import bots.EmptyCallback;
import bots.MessageInterceptor;

import bots.sdk.CountdownTask;
import bots.sdk.FinishTask;
import bots.sdk.ResetTimerTask;
import bots.sdk.ResultHolder;
import bots.sdk.SendTask;

import card.form.AttachmentMessage;
import card.form.CloseSessionPayload;
import card.form.EditFormPayload;
import card.form.ErrorPayload;
import card.form.FileData;
import card.form.FormSubmission;
import card.form.Message;
import card.form.MessageEntry;
import card.form.StatusPayload;
import card.form.TextPayload;

import chat.message.ItemList;
import chat.message.MessageParser;
import chat.message.MessageSerializer;
import chat.message.MessageValidator;

import persistence.ClearMessagesTask;
import persistence.ReadStatusTask;
import persistence.SendMessageTask;

import storage.MessageStore;

import transport.UpdateMessageTask;

import entity.OutgoingMessage;

import util.StringUtils;
import util.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public final class ChatSession implements ChatEventRouter.ChatTarget {

	/**
	 * Every log call first checks Log.isLoggable with this tag, so a message is written only when
	 * that level is enabled for the tag.
	 */
	private static final String TAG = "g";
	/**
	 * Each constructor call overwrites this static field. onMessageReceived, sendPayload,
	 * withAgentPrefs and updateAgentInfo read it without a null check. It holds the isAgentSession
	 * flag and the agent display fields.
	 */
	public static SharedPreferences preferences;
	/**
	 * Every use checks for null first. It receives true or false as the bot or agent availability
	 * changes.
	 */
	public static AvailabilityListener availabilityListener;
	/**
	 * Entries are kept in arrival order. onMessageReceived reads the last entry to decide whether
	 * an edit-form reply replaces it.
	 */
	public ItemList messages;
	/**
	 * These three timers are scheduled together in sendPayload and cancelled together by
	 * cancelTimers.
	 */
	public Timer waitMessageTimer;
	public Timer greetingTimer;
	public Timer sorryTimer;
	/**
	 * Scheduled in sendPayload for the agent-session window. It is cancelled only when a live
	 * message arrives in onMessageReceived, not by cancelTimers.
	 */
	public Timer sessionTimer;
	/**
	 * Its result may be null and is checked before each use. It gets the delegated entry on send
	 * and the raw received entry on receipt.
	 */
	public ResultHolder sendListener;
	/**
	 * Receives the entry to display, or null when a received message cannot be shown.
	 */
	public ResultHolder displayListener;
	public BotsConfiguration config;
	/**
	 * Supplies the webSocket used for sending and the greetingPending flag read in sendPayload.
	 */
	public ChatConnection eventListener;
	public int retryCount;
	/**
	 * Passed to the background persistence tasks. It is never queried directly except for the
	 * initial history load.
	 */
	public MessageStore connection;
	public String userId;
	public FileData fileData;
	public Context context;
	/**
	 * When true, the next agent message applies the stored agentInfo instead of building one from
	 * the payload's agentName. The flag is then cleared.
	 */
	public boolean agentInfoPending;
	public AgentInfo agentInfo;
	public boolean botActive;

	/**
	 * Stored messages are loaded only when isEnableLocalHistory() is true; otherwise the session
	 * starts with an empty list. A null result from the connection is treated as empty and logged.
	 */
	public ChatSession(ChatConnection eventListener, MessageStore connection, String userId, Context context) {
		this.eventListener = eventListener;
		this.connection = connection;
		this.context = context;

		List<OutgoingMessage> messageList = Collections.emptyList();
		config = BotsSdk.getConfig();
		if (config.isEnableLocalHistory()) {
			// When local history is disabled, this read is skipped and stored rows are never
			// shown.
			messageList = connection.getAllMessages();
		}

		if (messageList == null) {
			messageList = Collections.emptyList();
			if (Log.isLoggable(TAG, Log.ERROR)) {
				Log.e(TAG,"Unable to fetch the conversations. UserId is not available. Make sure configuration is set properly! ");
			}
		}

		// botActive starts from isEnableDefaultResponses(). It gates the default greeting, wait and
		// sorry messages in sendPayload.
		botActive = config.isEnableDefaultResponses();
		// convertMessages drops any rows that fail to parse, so the list can be shorter than what
		// the store returned.
		messages = new ItemList(convertMessages(messageList));
		this.userId = userId;
		// The file name is the package name with "preferences" appended, so a package
		// com.example.app uses "com.example.apppreferences".
		preferences = this.context.getApplicationContext().getSharedPreferences(context.getPackageName() + "preferences", Context.MODE_PRIVATE);
	}

	/**
	 * isOldMessage true marks a replayed message. Such messages skip timer cancellation and
	 * availability changes, but they are still stored and displayed.
	 */
	public final void onMessageReceived(final String payload, boolean isOldMessage) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, "OnMessageReceived: " + payload);
		}

		// Stays null on every failure path that reaches the final notifyDisplayListener call,
		// which then reports null.
		MessageEntry displayMessage = null;
		String source;

		try {
			if (!StringUtils.isEmpty(payload)) {
				Message message = MessageParser.parseMessage(payload);
				source = MessageParser.getMessageSource(payload);
				if (message != null) {

					// A live reply ends the wait for the bot, so pending greeting, wait and sorry
					// messages are cancelled before anything else happens.
					if (!isOldMessage) {
						cancelTimers();

						// The listener is told false first. A BOT reply with default responses
						// enabled then flips it back to true, so the listener sees both calls in
						// that order.
						setAgentSession(false);

						// Cancel the AgentSession window callback
						if (sessionTimer != null) {
							sessionTimer.cancel();
							sessionTimer = null;
						}

						if (source.equalsIgnoreCase("AGENT")) {
							botActive = false;
							if(availabilityListener != null){
								availabilityListener.onAvailabilityChanged(false);
							}
						} else if (source.equalsIgnoreCase("BOT")) {
							// A bot reply marks the bot active only when isEnableDefaultResponses() is
							// on, which matches the initial value set in the constructor.
							if (BotsSdk.getConfig().isEnableDefaultResponses()) {
								botActive = true;
								if(availabilityListener != null){
									availabilityListener.onAvailabilityChanged(true);
								}
							}
						}
					}

					// Make sure we're not being asked to close.
					final boolean closeSession = message.getType().getValue().equalsIgnoreCase("sessionClosed");
					// Parsing the payload a second time gives the listener entry its own Message
					// object, separate from message, which may later have its content changed.
					MessageEntry receivedMessageEntry = new MessageEntry(payload, MessageParser.parseMessage(payload), source, new Date());
					// Handle session close messages.
					if (closeSession) {
						// Remove typing bubble if present.
						if (sendListener != null && sendListener.result != null) {
							sendListener.result.onTypingStopped();
						}
						if (displayListener != null && displayListener.result != null) {
							displayListener.result.onTypingStopped();
						}
						return;
					}

					// The send listener sees the message before transformation. The display
					// listener later sees the transformed one.
					if (sendListener != null && sendListener.result != null) {
						sendListener.result.onMessageReceived(receivedMessageEntry);
					}

					//Call the bot delegate if available.
					boolean hasDelegate = false;
					MessageEntry delegateMessage = null;
					// An interceptor that throws or returns an empty entry causes a null display
					// notification, and nothing is stored. An invalid result falls back to the
					// original message.
					if (config != null && config.getTransformer() != null) {
						try {
							delegateMessage = config.getTransformer().transformOutgoing(receivedMessageEntry);
						} catch (Exception e) {
							if (Log.isLoggable(TAG, Log.ERROR)) {
								Log.e(TAG,"Error in beforeDisplay() delegate." + e.getMessage());
							}
							delegateMessage = null;
						}
						if (delegateMessage == null || delegateMessage.getMessage() == null) {
							if (Log.isLoggable(TAG, Log.ERROR)) {
								Log.e(TAG,"Can't display message. Message or MessagePayload can't be null.");
							}
							notifyDisplayListener(null);
							return;
						}
						// Do validation of the delegate message.
						if (MessageValidator.isValidMessage(delegateMessage)) {
							hasDelegate = true;
						} else {
							if (Log.isLoggable(TAG, Log.ERROR)) {
								Log.e(TAG,"The generated delegate message is invalid. Displaying original message instead.");
							}
						}
					}

					// We have not received any error or NullPayload from
					// beforeDisplay(), so do the processing with received
					// message
					displayMessage = new MessageEntry(
							payload,
							hasDelegate ? delegateMessage.getMessage() : message,
							source,
							new Date()
					);
					boolean addAgentUserData = false;
					// Agent messages set isAgentSession in preferences, refresh the stored agent
					// details and get those details merged into their content.
					if (source.equalsIgnoreCase("AGENT")) {

						// The cast assumes agent content is a JSONObject; any other type throws
						// ClassCastException, which the JSONException handler does not catch.
						JSONObject agentPayload = (JSONObject) displayMessage.getMessage().getContent();
						preferences.edit().putBoolean("isAgentSession", true).apply();
						if (agentInfoPending) {
							agentInfoPending = false;
							// updateAgentInfo writes the preferences that withAgentPrefs reads a
							// few lines below, so it has to run first.
							updateAgentInfo(agentInfo, agentPayload);
						} else {
							// Without pending info, an agentName in the payload builds a fresh
							// AgentInfo with zero colours and a null avatar. This clears any
							// stored colour and avatar preferences. An empty agentName leaves
							// earlier preference values in place.
							if (agentPayload != null && !TextUtils.isEmpty(agentPayload.optString("agentName"))) {
								agentInfo = new AgentInfo(agentPayload.optString("agentName"), 0, null, 0, 0);
								updateAgentInfo(agentInfo, agentPayload);
							}
						}
						addAgentUserData = true;
						displayMessage.getMessage().setContent(withAgentPrefs(agentPayload));
						// Rebuilt so the entry carries the content with the merged agent fields
						// and a new timestamp.
						displayMessage = new MessageEntry(payload, displayMessage.getMessage(), source, new Date());
					} else if (source.equalsIgnoreCase("BOT")) {
						preferences.edit().putBoolean("isAgentSession", false).apply();
					}

					final JSONObject convertedPayload;
					// A serialized copy is built only when the content differs from the raw
					// payload. The raw text goes under originalMessagePayload, which
					// convertMessages reads back for BOT rows.
					if (hasDelegate || addAgentUserData) {
						convertedPayload = MessageSerializer.buildMessagePayload(displayMessage.getMessage());
						if (convertedPayload != null) {
							convertedPayload.put("originalMessagePayload", payload);
						}
					} else {
						convertedPayload = null;
					}

					// Store the message
					boolean store = true;
					displayMessage.setRead(false);

					// Status messages are neither stored nor added to the list, but they still
					// reach the display listener below.
					if (!(message instanceof StatusPayload)) {
						if (message instanceof EditFormPayload) {
							JSONObject content = (JSONObject) message.getContent();
							Object replaceObj = null;
							boolean isReplace = false;
							if (content != null) {
								replaceObj = content.opt("replaceMessage");
								isReplace = false;
								// This reads as (String equal to "true", any case) or (Boolean
								// true). So "TRUE" or true request a replace, while "yes" or "1"
								// do not.
								if (replaceObj != null &&
										replaceObj instanceof String &&
										((String) replaceObj).equalsIgnoreCase("true") ||
										replaceObj instanceof Boolean &&
												((Boolean) replaceObj).booleanValue()) {
									isReplace = true;
								}
							}

							// A replace only overwrites the last list entry when that entry is a
							// bot EDITFORM. In that case the stored row is updated in the
							// background and no new row is inserted. An empty list skips the
							// replace, so the message is stored as a new row.
							if (isReplace && !messages.items.isEmpty()) {
								// A successful replace swaps the in-memory entry and updates the
								// stored row on its own thread without waiting. store is cleared
								// so no second row is inserted.
								List<MessageEntry> temp = messages.items;
								MessageEntry entry = temp.get(temp.size() - 1);
								if (entry != null) {
									// getText() supplies the value compared with BOT. sendPayload
									// stores the same value as the row's source.
									String messageSource = entry.getText();

									if (messageSource.equalsIgnoreCase("BOT")) {
										Message message1 = entry.getMessage();
										if (message1 != null &&
												message1.getType() == Message.MessageType.EDITFORM) {
											temp.set(temp.size() - 1, displayMessage);
											if (BotsSdk.getConfig() != null) {
												new Thread(new UpdateMessageTask(connection, payload)).start();
											}
											store = false;
										}
									}
								}
							}
						}

						if (store) {
							OutgoingMessage outgoingMessage = new OutgoingMessage();
							outgoingMessage.userId = userId;
							outgoingMessage.source = displayMessage.getText();

							// The stored payload is the serialized copy when content was changed,
							// otherwise the payload exactly as received.
							outgoingMessage.payload = hasDelegate || addAgentUserData ? convertedPayload.toString() : payload;
							outgoingMessage.read = (displayMessage.isRead());
							outgoingMessage.timestamp = (TimeUtil.formatTimestamp(displayMessage.getTimestamp()));
							// Waits for the insert. The returned row id, narrowed to int, becomes
							// the entry's position.
							long rowId = sendMessageBlocking(outgoingMessage);
							displayMessage.setPosition((int) rowId);
							messages.items.add(displayMessage);
						}
					}
					// Reached for stored, replaced and status messages alike, so the display
					// listener sees all three.
					notifyDisplayListener(displayMessage);
				} else {
					// A null parse result is only logged. Returning below skips the null display
					// notification in this case.
					if(Log.isLoggable(TAG,Log.ERROR)){
						Log.e(TAG,"Error in payload conversion.");
					}
				}

				return;

			} else {
				if (Log.isLoggable(TAG, Log.ERROR)) {
					Log.e(TAG, "Received invalid message!");
				}
			}
		} catch (JSONException e) {
			if (Log.isLoggable(TAG, Log.ERROR)) {
				Log.e(TAG, "Invalid message payload!");
			}
		}
		notifyDisplayListener(null);
	}

	/**
	 * A null argument tells the display listener that a message could not be shown.
	 */
	public final void notifyDisplayListener(MessageEntry message){
		if (displayListener != null && displayListener.result != null) {
			displayListener.result.onMessageReceived(message);
		}
	}

	/**
	 * jsonObject is passed to MessageSerializer.buildEventPayload as extra input. With an
	 * interceptor, non-close messages go through sendUserMessage; without one, they go straight to
	 * sendPayload.
	 */
	public final void sendMessage(Message message, JSONObject jsonObject) {
		try {
			if (message == null) {
				if (Log.isLoggable(TAG, Log.ERROR)) {
					Log.e(TAG, "Message Payload is null");
				}
				return;
			}
			boolean isClose = message.getType() == Message.MessageType.CLOSE_SESSION;
			boolean decodeAttachmentNameForLongText = false;
			MessageInterceptor transformer = null;
			if (config != null) {
				transformer = config.getTransformer();
			}
			// Text messages with a subtitle and speech input enabled are serialized with the
			// attachment-name decoding flag set.
			if (BotsSdk.getConfig() != null && BotsSdk.getConfig().isEnableSpeechInput() &&
					message.getType() == Message.MessageType.TEXT &&
					!StringUtils.isEmpty(((TextPayload) message).getSubtitle())) {
				decodeAttachmentNameForLongText = true;
			}
			JSONObject messagePayload = MessageSerializer.buildEventPayload(message, jsonObject, decodeAttachmentNameForLongText);

			if (messagePayload == null) {
				if (Log.isLoggable(TAG, Log.ERROR)) {
					Log.e(TAG,"Invalid user message payload of type: " + message.getType());
				}
			} else {

				if (!isClose) {
					if (transformer != null) {
						sendUserMessage(message, messagePayload, decodeAttachmentNameForLongText);
					} else if (message.getType() == Message.MessageType.ATTACHMENT) {
						// Attachments are serialized a second time without the decoding flag so
						// the title can be URL-decoded. For example, "my%20file+1.pdf" becomes "my
						// file 1.pdf", since URLDecoder also turns '+' into a space.
						JSONObject attachmentMesage = MessageSerializer.buildEventPayload(message, jsonObject, false);
						JSONObject messagePayloadObject = attachmentMesage.optJSONObject("messagePayload");
						if (messagePayloadObject != null) {
							JSONObject attachment = messagePayloadObject.optJSONObject("attachment");
							if (attachment != null) {
								try {
									String title = ((AttachmentMessage) message).getLink().getTitle();
									attachment.put("title", URLDecoder.decode(title, "utf-8"));
								} catch (UnsupportedEncodingException e) {
									if (Log.isLoggable(TAG, Log.ERROR)) {
										Log.e(TAG, "Unsupported decoding format : " + e.getMessage());
									}
								}
							}
						}

						// The decoded copy is what gets stored locally. The undecoded
						// messagePayload is what goes over the socket.
						sendPayload(message, attachmentMesage, messagePayload, null);
					} else {
						sendPayload(message, messagePayload, messagePayload, null);
					}
				} else {
					// When an interceptor exists, a close message is handed to its dispatch with
					// an empty callback, and this method sends nothing over the socket itself.
					if (transformer != null) {
						try {
							final MessageEntry messageEntry = new MessageEntry(message, "USER", new Date());
							transformer.dispatch(messageEntry,new EmptyCallback() {

							});
						} catch (Exception e) {
							if (Log.isLoggable(TAG, Log.ERROR)) {
								Log.e(TAG,"Error in beforeEndConversation() delegate." + e.getMessage());
							}
						}
					} else {
						sendPayload(message, messagePayload, messagePayload, null);
					}
				}
			}
		} catch (JSONException e) {
			if (Log.isLoggable(TAG, Log.ERROR)) {
				Log.e(TAG, "Unable to send message", e);
			}
		}
	}

	/**
	 * postPayload is what gets stored, sendPayload is what goes over the socket, and
	 * delegatedMessageEntry is what the send listener receives.
	 */
	public final void sendPayload(Message message, JSONObject postPayload, JSONObject sendPayload, MessageEntry delegatedMessageEntry) {
		// Close-session, status and form-submission messages are not stored locally.
		boolean isClose = message instanceof CloseSessionPayload;
		boolean isStatus = message instanceof StatusPayload;
		boolean isFormSubmission = message instanceof FormSubmission;
		if (message instanceof AttachmentMessage) {
			AttachmentMessage attachment = (AttachmentMessage) message;
			// Copies the title from postPayload, which may be URL-decoded, back onto the message.
			// This needs messagePayload.attachment to be present in postPayload.
			attachment.getLink().setTitle(postPayload.optJSONObject("messagePayload").optJSONObject("attachment").optString("title"));
		}
		MessageEntry userMessageEntry = new MessageEntry(message, "USER", new Date());
		// The user entry is stored as read and added to the list before the socket send, so it is
		// kept even when sending fails.
		if (!isClose && !isStatus && !isFormSubmission) {
			userMessageEntry.setRead(true);
			messages.items.add(userMessageEntry);

			OutgoingMessage outgoingMessage = new OutgoingMessage();
			outgoingMessage.userId = userId;
			outgoingMessage.source = userMessageEntry.getText();
			outgoingMessage.payload = postPayload.toString();
			outgoingMessage.read = (userMessageEntry.isRead());
			outgoingMessage.timestamp = (TimeUtil.formatTimestamp(userMessageEntry.getTimestamp()));
			sendMessageBlocking(outgoingMessage);
		}

		// Without a delegate, both listeners receive the same user entry.
		if (delegatedMessageEntry == null) {
			delegatedMessageEntry = userMessageEntry;
		}

		try {
			// A false result skips listener notifications and timers. Any exception in this block,
			// including missing JSON keys, is only printed.
			final boolean send = eventListener.webSocket.send(sendPayload.toString());

			if (send) {
				Resources resources = context.getResources();
				JSONObject messagePayload = sendPayload.getJSONObject("messagePayload");
				// Close messages trigger no listener calls or timers. Status messages, checked
				// below, notify the listeners but schedule no timers.
				if (!messagePayload.getString("type").equalsIgnoreCase("closeSession")) {
					if (sendListener != null && sendListener.result != null) {
						sendListener.result.onMessageSent(delegatedMessageEntry);
					}
					if (displayListener != null && displayListener.result != null) {
						displayListener.result.onMessageSent(userMessageEntry);
					}
					if (!messagePayload.getString("type").equalsIgnoreCase("status")) {

						if (null != config) {
							// getReplyTimeout() is in seconds; 30 gives 30000 ms. It sets the
							// agent-session reset delay and the sorry timeout.
							long interval = (config.getReplyTimeout()) * 1000L;
							if(config.isEnableAgentSessionWindow()){
								// The availability flip and the reset timer start only when the
								// agent-session window is enabled and the session is not already
								// marked as an agent session. The timer is cancelled when the next
								// live message arrives.
								if(!preferences.getBoolean("isAgentSession",false)) {
									setAgentSession(true);
									//Reset the timer
									sessionTimer = new Timer();
									sessionTimer.schedule(new ResetTimerTask(this), interval);
								}
							}


							//Only send the default messages when the bot is active
							if(botActive) {
								// Each default reply is a JSON string shaped like a BOT message.
								// The resource text and userId are inserted into it.
								String defaultGreetingMessage = "{" + "\"messagePayload\":" + "{" + "\"text\": " + "\"" + resources.getString(BotsResources.odaas_default_greeting_message) + "\"," + "\"type\":" + "\"text\"" + "},"
										+ "\"source\": \"" + "BOT" + "\"," + "\"userId\": " + "\"" + userId + "\"" + "}";
								String defaultWaitMessage = "{" + "\"messagePayload\":" + "{" + "\"text\": " + "\"" + resources.getString(BotsResources.odaas_default_wait_message) + "\"," + "\"type\":" + "\"text\"" + "},"
										+ "\"source\": \"" + "BOT" + "\"," + "\"userId\": " + "\"" + userId + "\"" + "}";
								String defaultSorryMessage = "{" + "\"messagePayload\":" + "{" + "\"text\": " + "\"" + resources.getString(BotsResources.odaas_default_sorry_message) + "\"," + "\"type\":" + "\"text\"" + "},"
										+ "\"source\": \"" + "BOT" + "\"," + "\"userId\": " + "\"" + userId + "\"" + "}";

								// Cancelling first leaves only the timers from the latest send
								// pending.
								cancelTimers();
								long waitTime = 0;
								// The greeting is scheduled when BotsSdk.getMessages() holds
								// exactly one entry or the connection flagged greetingPending.
								// Clearing the flag lets the second condition fire once. The
								// timeout resource is in seconds, so "2" gives 2000 ms.
								if (BotsSdk.getMessages().size() == 1 || eventListener.greetingPending) {
									eventListener.greetingPending = false;
									//Send a greeting message after specified timeout
									waitTime = (long) ((Long.parseLong(resources.getString(BotsResources.odaas_default_greeting_timeout))) * 1000L);
									greetingTimer = new Timer();
									greetingTimer.schedule(new SendTask(this, defaultGreetingMessage), waitTime);
								}
								//Send a wait message after specified timeout
								waitMessageTimer = new Timer();
								long waitTimeInterval = (long) ((Long.parseLong(resources.getString(BotsResources.odaas_default_wait_message_interval))) * 1000L);
								long[] firstTime = new long[1];
								firstTime[0] = waitTime;
								// The first wait message fires at waitTimeInterval plus waitTime,
								// then repeats every waitTimeInterval. With a 2 s greeting and a 5
								// s interval, it runs at 7000 ms, then 12000 ms, and so on.
								waitMessageTimer.schedule(new CountdownTask(this, firstTime, waitTimeInterval, interval, defaultWaitMessage), waitTimeInterval + waitTime, waitTimeInterval);

								//Add timer with reply timeout to show the sorry message if no response is received within the reply timeout
								sorryTimer = new Timer();
								// The sorry timer counts the full reply timeout from the send,
								// whatever the greeting delay.
								sorryTimer.schedule(new FinishTask(this, defaultSorryMessage), (interval));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only forwards the flag to the availability listener and writes no preferences.
	 */
	public final void setAgentSession(boolean isTrue) {
		if(availabilityListener != null){
			availabilityListener.onAvailabilityChanged(isTrue);
		}
	}

	/**
	 * Called from sendMessage only when an interceptor is configured. It parses the serialized
	 * payload back into a Message, passes it to transformIncoming, falls back to the original if
	 * the result is not replyable, and drops the send if the result is empty.
	 */
	public final void sendUserMessage(Message message, JSONObject messagePayload, boolean decodeAttachmentName) {
		String displayMessageText = null;
		if (decodeAttachmentName) {
			// The original text is kept only when the decoding flag is set, for comparison with
			// the delegate's text.
			displayMessageText = ((TextPayload) message).getText();
		}
		MessageEntry delegateMessage = null;

		try {
			if (messagePayload.has("messagePayload")) {
				JSONObject jsonObject = messagePayload.getJSONObject("messagePayload");
				Message messageObject = MessageParser.parseUserMessage(jsonObject.optString("type", ""), messagePayload);
				if (messageObject != null) {
					delegateMessage = new MessageEntry(messageObject, "USER", new Date());
				}
			}
		} catch (JSONException e) {
			if (Log.isLoggable("c", Log.ERROR)) {
				Log.e("c","Invalid user message: " + messagePayload.toString());
			}
		}

		if (delegateMessage != null) {
			//Call the Bot delegate if available
			boolean hasDelegate = true;
			try {
				// If transformIncoming throws, delegateMessage keeps the parsed entry, so the
				// untransformed message continues.
				delegateMessage = BotsSdk.getConfig().getTransformer().transformIncoming(delegateMessage);
			} catch (Exception e) {
				if (Log.isLoggable(TAG, Log.ERROR)) {
					Log.e(TAG,"Error in beforeSend() delegate: " + e.getMessage());
				}
			}
			if (delegateMessage == null || delegateMessage.getMessage() == null) {
				if (Log.isLoggable(TAG, Log.ERROR)) {
					Log.e(TAG, "Can't send message. Message or MessagePayload can't be null.");
				}
				delegateMessage = null;
			} else {
				//Do Validation of the delegate message
				if (!MessageValidator.isReplyable(delegateMessage)) {
					if (Log.isLoggable(TAG, Log.ERROR)) {
						Log.e(TAG,"The generated delegate message is invalid. Sending original message instead.");
					}
					hasDelegate = false;
				}

				if (!hasDelegate) {
					delegateMessage = new MessageEntry(message, "USER", new Date());
				}
			}
		} else {
			if (Log.isLoggable(TAG, Log.ERROR)) {
				Log.e(TAG,"Error in triggering send delegate.");
			}
		}

		if (delegateMessage != null) {
			try {
				MessageEntry delegatedMessageEntry = new MessageEntry(delegateMessage.getMessage(), "USER", new Date());
				boolean textMatches = false;
				// The decoding flag carries over only if the delegate's text contains the
				// original, ignoring case. Original "Hello" with delegate "hello there" keeps it;
				// delegate "Bye" drops it.
				if (decodeAttachmentName && delegateMessage.getMessage().getType() == Message.MessageType.TEXT && !StringUtils.isEmpty(displayMessageText)) {
					String messageText = ((TextPayload) delegateMessage.getMessage()).getText().toLowerCase();
					String delegateMessageText = displayMessageText.toLowerCase();
					if (!StringUtils.isEmpty(messageText) && messageText.contains(delegateMessageText)) {
						textMatches = true;
					}
				}

				// Built with null extra input, so the jsonObject given to sendMessage is not part
				// of the sent delegate payload.
				JSONObject delegateMessagePayload = MessageSerializer.buildEventPayload(delegatedMessageEntry.getMessage(), null, textMatches);
				if (delegateMessagePayload != null) {
					delegatedMessageEntry.setRead(true);
					if (message.getType() == Message.MessageType.ATTACHMENT) {
						// For attachments, the stored copy is rebuilt from the original message
						// with a decoded title, while the delegate's payload is what is sent.
						JSONObject attachmentMessagePayload = MessageSerializer.buildEventPayload(message, null, textMatches);
						JSONObject messagePayloadObject = attachmentMessagePayload.optJSONObject("messagePayload");
						if (messagePayloadObject != null) {
							JSONObject attachment = messagePayloadObject.optJSONObject("attachment");
							if (attachment != null) {
								try {
									String title = ((AttachmentMessage) message).getLink().getTitle();
									attachment.put("title", URLDecoder.decode(title, "utf-8"));
								} catch (UnsupportedEncodingException e) {
									if (Log.isLoggable(TAG, Log.ERROR)) {
										Log.e(TAG, "Unsupported decoding format : " + e.getMessage());
									}
								}
							}
						}

						sendPayload(message, attachmentMessagePayload, delegateMessagePayload, delegatedMessageEntry);
					} else {
						// The original serialized payload is stored and the delegate's payload is
						// sent.
						sendPayload(message, messagePayload, delegateMessagePayload, delegatedMessageEntry);
					}
				}
			} catch (JSONException e) {
				if (Log.isLoggable(TAG, Log.ERROR)) {
					Log.e(TAG,"Unable to send message: " + messagePayload.toString(), e);
				}
			}
		}
	}

	/**
	 * This blocks the caller until ClearMessagesTask notifies this thread; the in-memory list is
	 * cleared only after that.
	 */
	public final boolean clearMessages() {
		boolean isCleared = false;
		if (BotsSdk.getConfig() != null) {
			// The store is cleared on a separate thread while this thread waits on its own
			// monitor. An interrupt leaves isCleared false and the list untouched.
			Thread t = Thread.currentThread();
			Runnable r = new ClearMessagesTask(connection,t);
			Thread tt = new Thread(r);
			synchronized (t) {
				try {
					// started while holding the lock, so its notify cannot come before the wait
					tt.start();
					t.wait();
					isCleared = true;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} else {
			isCleared = false;
		}

		if (isCleared) {
			messages.items.clear();
		} else {
			if(Log.isLoggable(TAG,Log.ERROR)){
				Log.e(TAG,"Unable to clear messages. UserId is not available. Make sure configuration is set properly!");
			}
		}

		// Runs whether or not clearing succeeded.
		cancelTimers();
		return isCleared;
	}

	/**
	 * sessionTimer is not touched here.
	 */
	public final void cancelTimers() {
		if (waitMessageTimer != null) {
			waitMessageTimer.cancel();
			waitMessageTimer = null;
		}

		if (greetingTimer != null) {
			greetingTimer.cancel();
			greetingTimer = null;
		}

		if (sorryTimer != null) {
			sorryTimer.cancel();
			sorryTimer = null;
		}
	}

	/**
	 * Stored rows become display entries. Rows whose payload fails to parse, or whose timestamp
	 * fails in the entry constructor, are skipped with a log.
	 */
	public final List convertMessages(List payloads) {
		//Create a message cache
		List<MessageEntry> cache = new ArrayList<>();
		if (payloads != null) {
			for (OutgoingMessage messagePayload : (List<OutgoingMessage>) payloads) {
				final Message payload = MessageParser.parseMessage(messagePayload.payload);
				String dailogueMessage = null;
				// For BOT rows the entry keeps the raw received payload from
				// originalMessagePayload when present, otherwise the stored payload. Other sources
				// keep null there.
				if ("BOT".equals(messagePayload.source)) {
					try {
						dailogueMessage = new JSONObject(messagePayload.payload).optString("originalMessagePayload", null);
					} catch (JSONException e) {
						if (Log.isLoggable("c", Log.ERROR)) {
							Log.e("c","Invalid JSON format: " + messagePayload.payload, e);
						}
					}

					if (dailogueMessage == null) {
						dailogueMessage = messagePayload.payload;
					}
				}

				if (payload != null) {
					try {
						// The stored row id goes into the entry, and the stored read flag is
						// applied after construction.
						MessageEntry messageEntry = new MessageEntry(messagePayload.id, dailogueMessage, payload, messagePayload.source, TimeUtil.parseTimestamp(messagePayload.timestamp));
						messageEntry.setRead(messagePayload.read);
						cache.add(messageEntry);
					} catch (Exception e) {
						if (Log.isLoggable(TAG, Log.ERROR)) {
							Log.e(TAG,"Invalid timestamp: " + messagePayload.timestamp);
						}
					}
				} else {
					if (Log.isLoggable(TAG, Log.ERROR)) {
						Log.e(TAG,"Error in payload conversion: " + payload);
					}
				}

			}
		}
		return cache;
	}

	/**
	 * The ErrorPayload entry exists only in memory. It is not persisted and no listener is
	 * notified.
	 */
	public final void addBotMessage(String message) {
		final Message botMessagePayload = new ErrorPayload(message, true);
		final MessageEntry entry =
				new MessageEntry(botMessagePayload, "BOT", new Date());
		entry.setRead(false);

		messages.items.add(entry);
	}

	/**
	 * SendMessageTask writes the new row id into result[0] and notifies the caller's thread. If
	 * the wait is interrupted, the array's default 0 may be returned.
	 */
	public final long sendMessageBlocking(OutgoingMessage outgoingMessage) {
		final long[] result = new long[1];
		Thread t = Thread.currentThread();
		Runnable r = new SendMessageTask(connection,t,result,outgoingMessage);
		Thread tt = new Thread(r);
		try {
			synchronized (t) {
				// started while holding the lock, so its notify cannot come before the wait
				tt.start();
				t.wait();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return result[0];
	}

	public final boolean markMessagesRead() {
		boolean isSent;
		if (BotsSdk.getConfig() != null) {
			// The store update runs on its own thread without waiting. In-memory entries are
			// marked read right away, possibly before the store finishes.
			Runnable r = new ReadStatusTask(connection);
			Thread tt = new Thread(r);
			tt.start();
			isSent = true;
		} else {
			isSent = false;
		}
		if (isSent) {
			for (MessageEntry message : (List<MessageEntry>) messages.items) {
				if (!message.isRead()) {
					message.setRead(true);
				}
			}
		} else {

			if(Log.isLoggable(TAG,Log.ERROR)){
				Log.e(TAG,"Unable to update read status. UserId is not available. Make sure configuration is set properly!");
			}
		}

		return isSent;
	}

	/**
	 * A null payload is replaced by a new object. With org.json, putting a null value removes the
	 * key, so any preference not set leaves that field absent.
	 */
	public final JSONObject withAgentPrefs(JSONObject payload) {
		if (payload == null)
			payload = new JSONObject();

		try {
			payload.put("agentName", preferences.getString("agentName", null));
			payload.put("agentNameColor", preferences.getString("agentNameColor", null));
			payload.put("agentAvatar", preferences.getString("agentAvatar", null));
			payload.put("avatarTextColor", preferences.getString("avatarTextColor", null));
			payload.put("avatarBackgroundColor", preferences.getString("avatarBackgroundColor", null));
		} catch (JSONException e) {
			if (Log.isLoggable("g", Log.ERROR)) {
				Log.e("g",e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return payload;
	}

	/**
	 * A name from agentInfo wins over the payload's agentName. Colour resource ids are stored as
	 * entry names via getResourceEntryName, and 0 stores null.
	 */
	public final void updateAgentInfo(AgentInfo agentInfo, JSONObject agentPayload) {
		String agentName = null;
		Object agentAvatar = null;
		int avatarTextColor = 0;
		int avatarBackgroundColor = 0;
		int agentNameColor = 0;
		if (agentPayload != null) {
			agentName = agentPayload.optString("agentName");
		}

		if (agentInfo != null) {
			String displayName = agentInfo.getName();
			agentNameColor = agentInfo.getNameColor();
			agentAvatar = agentInfo.getAvatar();
			avatarBackgroundColor = agentInfo.getAvatarBackgroundColor();
			avatarTextColor = agentInfo.getAvatarTextColor();

			agentName = displayName != null ? displayName : agentName;
			agentAvatar = agentAvatar != null ? agentAvatar : null;
			agentNameColor = agentNameColor != 0 ? agentNameColor : 0;
			avatarBackgroundColor = avatarBackgroundColor != 0 ? avatarBackgroundColor : 0;
			avatarTextColor = avatarTextColor != 0 ? avatarTextColor : 0;
		}

		//Set the agentName
		preferences.edit().putString("agentName", agentName).apply();
		//Set agentNameColor
		if (agentNameColor != 0) {
			String colorId = context.getResources().getResourceEntryName(agentNameColor);
			preferences.edit().putString("agentNameColor", colorId).apply();
		} else {
			preferences.edit().putString("agentNameColor", null).apply();
		}
		//Set avatarBackgroundColor
		if (avatarBackgroundColor != 0) {
			String colorId = context.getResources().getResourceEntryName(avatarBackgroundColor);
			preferences.edit().putString("avatarBackgroundColor", colorId).apply();
		} else {
			preferences.edit().putString("avatarBackgroundColor", null).apply();
		}
		//Set avatarTextColor
		if (avatarTextColor != 0) {
			String colorId = context.getResources().getResourceEntryName(avatarTextColor);
			preferences.edit().putString("avatarTextColor", colorId).apply();
		} else {
			preferences.edit().putString("avatarTextColor", null).apply();
		}
		//Set agentAvatar
		if (agentAvatar instanceof String || agentAvatar == null) {
			preferences.edit().putString("agentAvatar", (String) agentAvatar).apply();
		} else if (agentAvatar instanceof Integer) {
			Integer avtarRes = (Integer) agentAvatar;
			String url = null;
			if (avtarRes != 0) {
				url = context.getResources().getResourceEntryName(avtarRes);
			}
			preferences.edit().putString("agentAvatar", url).apply();
		} else {
			if (Log.isLoggable(TAG, Log.ERROR)) {
				Log.e(TAG, "Not a valid avatar type. Either pass string image url or (Integer) avatar Id ");
			}
		}
	}

	/**
	 * Calls onTypingStarted on whichever of the session's two listeners has a result set.
	 */
	public static void closeDelegates(ChatSession session) {
		if (session.sendListener != null && session.sendListener.result != null) {
			session.sendListener.result.onTypingStarted();
		}
		if (session.displayListener != null && session.displayListener.result != null) {
			session.displayListener.result.onTypingStarted();
		}
	}

}
