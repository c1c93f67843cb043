/*
 * Contract the presenter drives: title and subtitle text, visibility of four menu items, on/off
 * icons for notification and audio, a toast, and two confirmation dialogs.
 */
package app.chat.ui;

import app.base.BaseView;

public interface ChatView extends BaseView {
   void applyTitle(String title);

   void applySubtitle(String subtitle);

   void clearSubtitle();

   void setCloseSessionMenuVisible(boolean visible);

   void setAudioResponseMenuVisible(boolean visible);

   void setNotificationMenuVisible(boolean visible);

   void setClearMenuVisible(boolean visible);

   void showNotificationSoundOn();

   void showNotificationSoundOff();

   void showAudioResponseOn();

   void showAudioResponseOff();

   void showToast(int messageResId);

   void showClearMessagesDialog();

   void showEndSessionDialog();
}
