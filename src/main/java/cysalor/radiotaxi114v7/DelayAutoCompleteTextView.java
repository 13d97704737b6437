/*
 * Defers AutoCompleteTextView filtering through a main-looper Handler. performFiltering only
 * queues a message carrying the text and key code, and the handler later runs the superclass
 * filtering with them.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Filters only once typing has paused for AUTOCOMPLETE_DELAY ms; each key press restarts the wait.
 */
public class DelayAutoCompleteTextView extends AutoCompleteTextView {

    private static final int MESSAGE_TEXT_CHANGED = 100;
    private static final int AUTOCOMPLETE_DELAY = 750;

    /**
     * Bound to the main looper, so the deferred filtering runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Dropping the pending message first keeps at most one queued. Keys typed at 0, 200 and
        // 400 ms filter once, at 1150 ms, with the latest text.
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, keyCode, 0, text), AUTOCOMPLETE_DELAY);
    }
}
