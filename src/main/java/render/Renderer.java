/*
 * WEBVIEW goes with WebViewActivity, while BROWSER hands links to another app.
 */
package render;

/**
 * Where the chat opens links: an outside browser app, or a web view inside the app.
 */
public enum Renderer {
    BROWSER,
    WEBVIEW
}
