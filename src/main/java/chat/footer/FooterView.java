package chat.footer;

import android.graphics.drawable.Drawable;

import app.base.BaseView;

/**
 * Operations the footer presenter drives on the chat footer: input field, buttons, attach menu,
 * speech mode and the upload progress dialog.
 */
public interface FooterView extends BaseView {
    void initAttachMenu();

    void setupAttachMenuListener();

    void showAttachMenu();

    void hideMenuItem(int itemId);

    void hideCaptureIfNoCamera();

    void hideAttachButton();

    void setAttachDescription();

    void setSendDescription();

    void dismissProgressDialog();

    void clearInput();

    void setInputText(String text);

    String getInputText();

    String getUserName();

    void setSendButtonEnabled(boolean isSpeechRecognized, boolean enabled);

    void setSpeechSendVisibility(int visibility);

    void updateSpeechSendState(boolean enabled);

    void setMicButton(int resId, int contentDescriptionId, int resTag, int micButtonSelectorId, Drawable micButtonBackgroundDrawable);

    int getSendButtonTag();

    void showSpeechMode();

    void showSpeechListening(String partialResult);

    void showSpeechError(String error);

    void onSpeechResult(String text);

    void updateAmplitudes(Float[] amplitudes);

    void resetFooter(boolean retainText, boolean isSpeechRecognizedText);
}
