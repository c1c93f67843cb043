package app.card;

import card.form.ChatButton;

/**
 * Listener for the card button click event.
 */
public interface CardActionListener {
    /**
     * Called with the card's image URL when a loaded card image is tapped.
     */
    void onImageClick(String imageUrl);
    void onLocation(double latitude, double longitude);
    void onPhone(String phone);
    void onEmail(String email);
    void onUrl(String url);
    void onAction(ChatButton action);
}
