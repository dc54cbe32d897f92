/*
 * Listener objects that are each given this activity change previewText's style and the shadow
 * fields as the user works. applyText snapshots previewText through captureView into a
 * StickerItemView added to stickerLayout. currentSticker and currentBubble are static, so
 * captureView can take any selection out of edit mode before it draws, whichever view it is asked
 * to capture.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sticker.widget.StickerItemView;
import com.sticker.widget.StickerTextView;

import java.util.ArrayList;

/**
 * Text editor: the text typed in the panel shows in previewText with the chosen font, colour,
 * size, alignment and shadow; Apply turns it into a sticker on stickerLayout. Save hands a capture
 * of stickerLayout to the editor that opened this screen through CutoutApplication.sharedBitmap.
 */
public class Editor_Text extends Activity
{
    /**
     * Static, so it is shared by every Editor_Text instance and outlives the one that set it.
     */
    static StickerItemView currentSticker;
    /**
     * captureView takes it out of edit mode when it is non-null.
     */
    static StickerTextView currentBubble;
    TextView previewText;
    FrameLayout stickerLayout;
    /**
     * Raw list of the stickers applyText adds, oldest first; applyText only appends.
     */
    ArrayList stickerViews = new ArrayList();
    /**
     * Starting style is white text with a black shadow of zero radius and zero offset, which draws
     * no shadow until a seek bar moves.
     */
    int selectedColor = Color.WHITE;
    int shadowColor = Color.BLACK;
    float shadowRadius = 0, shadowDx = 0, shadowDy = 0;
    /** Path of the file that Share writes; empty until Share has written one. */
    String savedPath = "";
    ProgressDialog progressDialog;
    private LinearLayout textPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_text);

        previewText = (TextView) findViewById(R.id.previewText);
        stickerLayout = (FrameLayout) findViewById(R.id.stickerLayout);
        // Taps on empty layout space reach ClearEditClickListener; the panel and top bar get their
        // own listeners, which makes them clickable, so taps on them stop there.
        stickerLayout.setOnClickListener(new ClearEditClickListener(this));
        textPanel = (LinearLayout) findViewById(R.id.textPanel);
        textPanel.setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.textTopBar).setOnClickListener(new EmptyClickListener(this));

        EditText input = (EditText) findViewById(R.id.inputText);
        // The watcher is given the EditText as well as the activity.
        input.addTextChangedListener(new InputTextWatcher(this, input));

        HscView fontList = (HscView) findViewById(R.id.fontList);
        fontList.setAdapter(new FontAdapter(this));
        fontList.setOnItemClickListener(new FontItemClickListener(this));

        findViewById(R.id.textColorButton).setOnClickListener(new TextColorClickListener(this));
        findViewById(R.id.gravityButton).setOnClickListener(new GravityDialogListener(this));
        findViewById(R.id.shadowColorButton).setOnClickListener(new ShadowColorClickListener(this));
        ((SeekBar) findViewById(R.id.textSizeSeek)).setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        ((SeekBar) findViewById(R.id.shadowRadiusSeek)).setOnSeekBarChangeListener(new ShadowRadiusSeekListener(this));
        ((SeekBar) findViewById(R.id.shadowDxSeek)).setOnSeekBarChangeListener(new ShadowDxSeekListener(this));
        ((SeekBar) findViewById(R.id.shadowDySeek)).setOnSeekBarChangeListener(new ShadowDySeekListener(this));

        findViewById(R.id.applyButton).setOnClickListener(new ApplyTextClickListener(this));
        findViewById(R.id.closeButton).setOnClickListener(new CloseEditorClickListener(this));
        findViewById(R.id.saveButton).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.bubbleButton).setOnClickListener(new BubbleClickListener(this));
    }

    /**
     * Puts the styled previewText on stickerLayout as a sticker filling the layout, and makes it
     * the sticker being edited; closeEditor then closes the text panel.
     */
    void applyText(boolean closeEditor)
    {
        StickerItemView sticker = new StickerItemView(this);
        // The bitmap is taken from previewText now, so later style changes leave this sticker as
        // it is.
        sticker.setImageBitmap(captureView(previewText));
        sticker.setOperationListener(new ViewEditListener(this, sticker));
        stickerLayout.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        stickerViews.add(sticker);
        // Only one sticker is in edit mode at a time: the previous one is switched off before the
        // new one becomes current.
        if (currentSticker != null)
        {
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true);
        if (closeEditor)
        {
            showEditor(false);
        }
    }

    /** Shows or hides the text panel. */
    void showEditor(boolean show)
    {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        textPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The view as drawn, cropped to its non-transparent pixels, with the sticker and the bubble out
     * of edit mode so that no frame or handle is captured.
     */
    static Bitmap captureView(View view)
    {
        // Changes the static selection state as a side effect of capturing, even when the view
        // being captured is not the sticker layout.
        if (currentSticker != null)
        {
            currentSticker.setInEdit(false);
        }
        if (currentBubble != null)
        {
            currentBubble.setInEdit(false);
        }
        // createBitmap throws IllegalArgumentException for a width or height of 0, so the view has
        // to be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view from its own top left corner, whatever its position in its parent.
        view.draw(new Canvas(bitmap));
        return Editor_Filter.cropToContent(bitmap);
    }
}
