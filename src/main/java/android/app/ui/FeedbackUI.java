package android.app.ui;

public class FeedbackUI {

    /** Who wrote a feedback message; the server uses the names. */
    public enum SenderType {
        user,
        developer
    }
}
