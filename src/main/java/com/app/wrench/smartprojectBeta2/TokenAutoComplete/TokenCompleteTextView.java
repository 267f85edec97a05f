/*
 * Keeps each picked object in two places: in the objects list, which the limit counts, and as a
 * TokenSpan over the text "object, ". The view's own edits set internalEdit, so TokenTextWatcher
 * reacts only to user edits and removes the whole token whenever such an edit overlaps it.
 * Completion goes through convertSelectionToString, which stores the picked object, and then
 * replaceText, which swaps the text found by TokenTokenizer for a token. collapse moves the tokens
 * after the first into hiddenText; add and remove expand first, so they see every span.
 */
package com.app.wrench.smartprojectBeta2.TokenAutoComplete;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text field that holds picked objects as tokens. Each token is a run of text covered by a span
 * that draws the view from getViewForObject in its place. The text after the last token is the
 * completion text the drop-down filters on. Picking a row, or Enter/Done on typed text, turns it
 * into a token; deleting any character of a token removes the whole token. The listener hears of
 * every token added, removed, or refused because of the token limit.
 */
public abstract class TokenCompleteTextView<T> extends AppCompatMultiAutoCompleteTextView {

    public enum TokenClickStyle {
        None,
        /** A tap selects the token and puts the cursor after it, so one delete removes it. */
        Select
    }

    public interface TokenListener<T> {
        void onTokenAdded(T token);

        void onTokenRemoved(T token);

        void onTokenIgnored(T token);
    }

    /**
     * performCompletion and replaceText also call this directly to find where the completion text
     * starts.
     */
    private final TokenTokenizer tokenizer = new TokenTokenizer();
    /**
     * Objects in the order they were added, which need not match their order in the text.
     * Duplicates are not refused, and entries are removed by identity.
     */
    private final List<T> objects = new ArrayList<>();
    /**
     * Spans that a user edit overlaps. beforeTextChanged fills this list and afterTextChanged of
     * the same edit empties it.
     */
    private final List<TokenSpan> removing = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenListener<T> listener;
    private TokenClickStyle tokenClickStyle = TokenClickStyle.None;
    private int tokenLimit = -1;
    private boolean allowCollapse;
    private boolean collapsed;
    /**
     * The text that collapse cut out, together with its TokenSpans, and the offset where it goes
     * back. These hold meaning only while collapsed is true.
     */
    private CharSequence hiddenText;
    private int collapsedAt;
    /**
     * Set around the view's own edits so TokenTextWatcher ignores them; it must be reset after
     * each edit.
     */
    private boolean internalEdit;
    /**
     * Hands the picked object from convertSelectionToString to replaceText. replaceText reads it
     * and clears it, so each pick is used only once.
     */
    private T selectedObject;
    private TokenSpan selectedSpan;

    public TokenCompleteTextView(Context context) {
        super(context);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTokenizer(tokenizer);
        addTextChangedListener(new TokenTextWatcher());
    }

    /** The view drawn in place of the token's text. */
    protected abstract View getViewForObject(T object);

    /** The object for typed text that matches no suggestion, or null to keep it as text. */
    protected abstract T defaultObject(String completionText);

    public void setTokenListener(TokenListener<T> listener) {
        this.listener = listener;
    }

    public void setTokenClickStyle(TokenClickStyle tokenClickStyle) {
        this.tokenClickStyle = tokenClickStyle;
    }

    /** -1 means no limit. Objects over the limit are passed to onTokenIgnored. */
    public void setTokenLimit(int tokenLimit) {
        this.tokenLimit = tokenLimit;
    }

    /** Whether losing focus (or performCollapse(false)) may fold the tokens after the first into "+N". */
    public void allowCollapse(boolean allowCollapse) {
        this.allowCollapse = allowCollapse;
    }

    /** true shows every token; false folds them when collapsing is allowed. */
    public void performCollapse(boolean hasFocus) {
        if (hasFocus) {
            expand();
        } else if (allowCollapse) {
            collapse();
        }
    }

    /** Adds the token now and tells the listener. */
    public void addObjectSync(T object) {
        // A collapsed view holds only the first token in its text. It is expanded so the new token
        // goes after the last one, then folded again with a count that includes the new token.
        boolean wasCollapsed = collapsed;
        expand();
        // Goes after the last token, ahead of any completion text still being typed. With no
        // tokens, this is offset 0.
        addToken(object, lastTokenEnd());
        if (wasCollapsed) {
            collapse();
        }
    }

    /** Adds the token on the main thread after the current work. */
    public void addObjectAsync(final T object) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                addObjectSync(object);
            }
        });
    }

    /** The objects of the tokens shown, in order. */
    public List<T> getObjects() {
        return new ArrayList<>(objects);
    }

    /** Removes every token equal to object and tells the listener. */
    public void removeObjectSync(T object) {
        boolean wasCollapsed = collapsed;
        // While collapsed, the hidden tokens are not in the text, so expanding lets the search
        // below see all of them.
        expand();
        Editable text = getText();
        List<TokenSpan> gone = new ArrayList<>();
        for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
            // Matched with equals, so for Person every token with the same login, user id and
            // field is removed, even a different instance.
            if (span.token.equals(object)) {
                gone.add(span);
            }
        }
        removeSpans(text, gone);
        if (wasCollapsed) {
            collapse();
        }
    }

    @Override
    public void performCompletion() {
        // Handles the case where no drop-down row is highlighted and enough text is typed.
        // Otherwise the framework completes with the highlighted row.
        if (getListSelection() == ListView.INVALID_POSITION && enoughToFilter()) {
            ListAdapter adapter = getAdapter();
            Object guess;
            if (adapter != null && adapter.getCount() > 0) {
                // The first filtered suggestion is used. With no suggestions, defaultObject gets
                // the typed text. For example, "ann" becomes a Person in
                // ContactsCompletionViewCorrespondence, but stays text in ContactsCompletionView.
                guess = adapter.getItem(0);
            } else {
                Editable text = getText();
                int end = getSelectionEnd();
                guess = defaultObject(text.subSequence(tokenizer.findTokenStart(text, end), end).toString());
            }
            // Calling convertSelectionToString stores guess as selectedObject, which replaceText
            // turns into the token. A null guess leaves the typed text as it is.
            if (guess != null) {
                replaceText(convertSelectionToString(guess));
            }
        } else {
            super.performCompletion();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected CharSequence convertSelectionToString(Object selectedItem) {
        selectedObject = (T) selectedItem;
        return selectedItem != null ? selectedItem.toString() : "";
    }

    /** Replaces the completion text with a token for the object picked last. */
    @Override
    protected void replaceText(CharSequence text) {
        clearComposingText();
        T object = selectedObject;
        selectedObject = null;
        Editable editable = getText();
        int end = getSelectionEnd();
        // Deletes only the completion text, from the end of the previous token up to the cursor.
        // internalEdit keeps the watcher from treating this as a user edit.
        int start = tokenizer.findTokenStart(editable, end);
        internalEdit = true;
        editable.delete(start, end);
        internalEdit = false;
        // The text argument is ignored; addToken builds the token text from the object.
        if (object != null) {
            addToken(object, start);
        }
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_DONE && enoughToFilter()) {
            performCompletion();
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                && getListSelection() == ListView.INVALID_POSITION) {
            if (enoughToFilter()) {
                performCompletion();
            }
            // Consumed even when too little is typed, so Enter never reaches the field as a key
            // press. When a row is highlighted, super picks that row.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        performCollapse(focused);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isEnabled()
                && tokenClickStyle == TokenClickStyle.Select && !collapsed) {
            TokenSpan span = spanAt(event.getX(), event.getY());
            if (span != null) {
                select(span);
                // The cursor goes right after the token, so the next delete touches its last
                // character and the watcher removes the whole token.
                setSelection(getText().getSpanEnd(span));
            }
        }
        return handled;
    }

    /** Restoring plain token text without its spans would leave stray text, so none is kept. */
    @Override
    public boolean getFreezesText() {
        return false;
    }

    private void addToken(T object, int position) {
        // For example, with a limit of 2 and two tokens shown, a third object only reaches
        // onTokenIgnored and no text is inserted.
        if (tokenLimit != -1 && objects.size() >= tokenLimit) {
            if (listener != null) {
                listener.onTokenIgnored(object);
            }
            return;
        }
        // The span hides the object's toString plus ", ". The end of that text is where the
        // tokenizer starts the next completion text.
        String tokenText = object + ", ";
        Editable text = getText();
        internalEdit = true;
        text.insert(position, tokenText);
        // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the token out of its span.
        text.setSpan(new TokenSpan(getViewForObject(object), object), position, position + tokenText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        internalEdit = false;
        objects.add(object);
        if (listener != null) {
            listener.onTokenAdded(object);
        }
    }

    /** Takes the spans and their text out, then tells the listener. */
    private void removeSpans(Editable text, List<TokenSpan> spans) {
        internalEdit = true;
        for (TokenSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            // If a user edit already took all of a span's text, its offsets are -1 or equal, and
            // nothing is left to delete.
            if (start >= 0 && end > start) {
                text.delete(start, end);
            }
            if (span == selectedSpan) {
                selectedSpan = null;
            }
        }
        internalEdit = false;
        // Listeners are told only after all the spans' text is gone, so they see the final text.
        for (TokenSpan span : spans) {
            for (int i = 0; i < objects.size(); i++) {
                // Compared by identity, not equals, so of two equal objects only the one whose
                // span went is dropped.
                if (objects.get(i) == span.token) {
                    objects.remove(i);
                    break;
                }
            }
            if (listener != null) {
                listener.onTokenRemoved(span.token);
            }
        }
    }

    private int lastTokenEnd() {
        Editable text = getText();
        int end = 0;
        for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
            end = Math.max(end, text.getSpanEnd(span));
        }
        return end;
    }

    private void collapse() {
        if (collapsed || objects.size() < 2) {
            return;
        }
        Editable text = getText();
        TokenSpan first = null;
        for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
            if (first == null || text.getSpanStart(span) < text.getSpanStart(first)) {
                first = span;
            }
        }
        if (first == null) {
            return;
        }
        // For example, with tokens "Ann, " (0-5) and "Bob, " (5-10) plus typed "jo", cut is 5.
        // hidden then holds "Bob, jo" with Bob's span moved to 0-5, and the field reads "Ann, +1".
        int cut = text.getSpanEnd(first);
        // Only the token spans go with the hidden text, not the view's own watchers.
        SpannableStringBuilder hidden = new SpannableStringBuilder(text.subSequence(cut, text.length()).toString());
        for (TokenSpan span : text.getSpans(cut, text.length(), TokenSpan.class)) {
            hidden.setSpan(span, text.getSpanStart(span) - cut, text.getSpanEnd(span) - cut, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        internalEdit = true;
        // N counts tokens only, but any typed completion text is hidden too.
        text.replace(cut, text.length(), "+" + (objects.size() - 1));
        internalEdit = false;
        hiddenText = hidden;
        collapsedAt = cut;
        collapsed = true;
    }

    private void expand() {
        if (!collapsed) {
            return;
        }
        Editable text = getText();
        internalEdit = true;
        // Puts the hidden text and its spans back at the cut, replacing "+N" and anything typed
        // after it while collapsed.
        text.replace(collapsedAt, text.length(), hiddenText);
        internalEdit = false;
        hiddenText = null;
        collapsed = false;
    }

    private void select(TokenSpan span) {
        if (selectedSpan != null) {
            selectedSpan.view.setSelected(false);
        }
        selectedSpan = span;
        if (span != null) {
            span.view.setSelected(true);
        }
        invalidate();
    }

    private TokenSpan spanAt(float x, float y) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        // Turns touch coordinates into layout coordinates by removing the padding and adding the
        // scroll.
        x = x - getTotalPaddingLeft() + getScrollX();
        y = y - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical((int) y);
        Editable text = getText();
        for (TokenSpan span : text.getSpans(layout.getLineStart(line), layout.getLineEnd(line), TokenSpan.class)) {
            int start = text.getSpanStart(span);
            if (layout.getLineForOffset(start) != line) {
                continue;
            }
            float left = layout.getPrimaryHorizontal(start);
            if (x >= left && x <= left + span.view.getMeasuredWidth()) {
                return span;
            }
        }
        return null;
    }

    /** Completion text runs from the end of the token before the cursor to the next token. */
    private class TokenTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            // While collapsed, or when the text has no spans, the completion text is empty.
            if (collapsed || !(text instanceof Spanned)) {
                return cursor;
            }
            Spanned spanned = (Spanned) text;
            int start = 0;
            for (TokenSpan span : spanned.getSpans(0, cursor, TokenSpan.class)) {
                int end = spanned.getSpanEnd(span);
                if (end > cursor) {
                    return cursor;
                }
                start = Math.max(start, end);
            }
            // For example, with "Ann, " at 0-5 in "Ann,  jo" and the cursor at 8, start skips the
            // extra space to 6, so the completion text is "jo".
            while (start < cursor && text.charAt(start) == ' ') {
                start++;
            }
            return start;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int end = text.length();
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                for (TokenSpan span : spanned.getSpans(cursor, text.length(), TokenSpan.class)) {
                    int start = spanned.getSpanStart(span);
                    if (start >= cursor) {
                        end = Math.min(end, start);
                    }
                }
            }
            return end;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // Returned unchanged: replaceText ignores its argument, and addToken adds the ", "
            // separator itself.
            return text;
        }
    }

    /** Any edit that touches a token's text removes that whole token. */
    private class TokenTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Only user edits that remove or replace characters (count > 0) are checked; plain
            // inserts leave tokens in place.
            if (internalEdit || count == 0 || !(s instanceof Spanned)) {
                return;
            }
            Spanned spanned = (Spanned) s;
            for (TokenSpan span : spanned.getSpans(start, start + count, TokenSpan.class)) {
                // For example, a backspace at the end of "Ann, " (0-5) gives start 4 and count 1.
                // The span overlaps 4-5, so it is queued.
                if (spanned.getSpanStart(span) < start + count && spanned.getSpanEnd(span) > start) {
                    removing.add(span);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (internalEdit) {
                return;
            }
            select(null);
            if (!removing.isEmpty()) {
                // The shared list is emptied before removeSpans runs, so listener callbacks that
                // edit the text start from an empty list.
                List<TokenSpan> gone = new ArrayList<>(removing);
                removing.clear();
                removeSpans(s, gone);
            }
        }
    }

    /** Draws the token's view over the token's text, one line high. */
    private class TokenSpan extends ReplacementSpan {
        final View view;
        final T token;

        TokenSpan(View view, T token) {
            this.view = view;
            this.token = token;
        }

        private void measure() {
            // The width is capped at the text area once the view has a width. Before the first
            // layout the width is 0, so the token view takes its natural width.
            int maxWidth = getWidth() - getTotalPaddingLeft() - getTotalPaddingRight();
            int widthSpec = maxWidth > 0 ? MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            measure();
            if (fm != null) {
                int height = view.getMeasuredHeight();
                // A taller view makes the line grow by raising ascent. For example, a 60px view
                // with descent 10 and ascent -30 sets ascent to -50.
                if (height > fm.descent - fm.ascent) {
                    fm.ascent = fm.descent - height;
                    fm.top = fm.ascent;
                    fm.bottom = fm.descent;
                }
            }
            return view.getMeasuredWidth();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.save();
            // Draws from the line top, not the baseline. save and restore keep this shift from
            // reaching later drawing.
            canvas.translate(x, top);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
