/*
 * Each setter stores its value in a field and calls render, which reloads the whole page from
 * mHtml and the style fields, so any change resets the page's caret. Edits typed in the page flow
 * back through Bridge.onInput into mHtml and the listener. setHtml and insertImage change mHtml
 * from the Java side.
 */
package com.view.imageviewtext;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Rich-text editor: a WebView showing one contentEditable div. The HTML is kept in mHtml;
 * typing in the page reports the new HTML back through the "RE" JavaScript interface.
 */
public class RichEditor extends WebView {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private String mHtml = "";
    private int mHeight, mFontSize = 16, mFontColor = 0xFF000000;
    private int mPadLeft, mPadTop, mPadRight, mPadBottom;
    /**
     * Stays false until the constructor body sets it, so render does nothing if it is reached
     * earlier, for example through an overridden setter.
     */
    private boolean mReady;
    private OnTextChangeListener mTextChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        // The page script calls RE.onInput on every input event.
        addJavascriptInterface(new Bridge(), "RE");
        mReady = true;
        render();
    }

    private class Bridge {
        @JavascriptInterface
        public void onInput(final String html) {
            // JavaScript interface methods are called on a background thread, so the update is
            // posted to the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    mHtml = html;
                    if (mTextChangeListener != null) {
                        mTextChangeListener.onTextChange(html);
                    }
                }
            });
        }
    }

    private void render() {
        if (!mReady) {
            return;
        }
        // Drops the alpha byte; 0xFF336699 becomes "#336699".
        String color = String.format("#%06X", mFontColor & 0xFFFFFF);
        // mHtml goes into the editor div as raw markup; an mHeight of 0 means no minimum height.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>"
                + "body{margin:0;padding:" + mPadTop + "px " + mPadRight + "px " + mPadBottom + "px " + mPadLeft + "px;}"
                + "#editor{outline:0;font-size:" + mFontSize + "px;color:" + color + ";min-height:" + mHeight + "px;}"
                + "img{max-width:100%;}</style></head><body><div id=\"editor\" contenteditable=\"true\">" + mHtml
                + "</div><script>var e=document.getElementById('editor');"
                + "e.addEventListener('input',function(){RE.onInput(e.innerHTML);});</script></body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    public void setEditorHeight(int px) {
        mHeight = px;
        render();
    }

    public void setEditorFontSize(int px) {
        mFontSize = px;
        render();
    }

    public void setEditorFontColor(int color) {
        mFontColor = color;
        render();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        mPadLeft = left;
        mPadTop = top;
        mPadRight = right;
        mPadBottom = bottom;
        render();
    }

    public void setHtml(String html) {
        mHtml = html == null ? "" : html;
        render();
    }

    /**
     * Returns the last stored HTML, whether it came from a setter or from the page's input event.
     */
    public String getHtml() {
        return mHtml;
    }

    public void insertImage(String url, String alt) {
        // Appends at the end of the document, not at the caret, then reloads the page.
        mHtml = mHtml + "<img src=\"" + url + "\" alt=\"" + alt + "\" />";
        render();
        // The reload fires no input event, so the listener is told here.
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(mHtml);
        }
    }

    public void setBold() {
        // Acts on the current selection in the page; mHtml changes only when the page reports
        // input.
        evaluateJavascript("document.execCommand('bold',false,null);", null);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }
}
