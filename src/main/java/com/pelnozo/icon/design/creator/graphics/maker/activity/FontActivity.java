/*
 * Collects the text for a text sticker, offers a 3-column grid of font names and a color dialog,
 * and renders the text into a bitmap. Done branches on EditorState.editingText. When editing, it
 * re-renders with the input's current style and replaces the TextStyle at selectedIndex. When
 * adding, it renders a plain bitmap and appends a new TextStyle. Both paths set textDrawable and
 * editedSticker and default stickerColor. Font taps and color choices are handled by listener
 * classes that receive this activity. The static createTextBitmap inflates row_bitmap, measures it
 * at its natural size and draws it into an ARGB_8888 bitmap.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import app.adapter.album.FontAdapter;
import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.editor.listeners.FontActivityListener;
import app.editor.listeners.FontColorListener;
import app.editor.listeners.FontDialogClickListener;
import com.pelnozo.icon.design.creator.graphics.maker.listeners.FontEditorActionListener;
import app.editor.listeners.FontColorIgnoreListener;
import app.model.NamedItem;
import app.model.TextStyle;
import app.sticker.DrawableSticker;

import java.util.ArrayList;

/**
 * Text entry screen for text stickers. Results go back through static EditorState and
 * ToolsActivity fields, not an activity result: textDrawable, editedSticker, textStyles,
 * stickerWidth and stickerHeight.
 */
public class FontActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Its height is set in code after the toolbar and color row are laid out, not taken from the
     * layout alone.
     */
    public RecyclerView fontList;
    public FontAdapter adapter;
    /**
     * Filled in onCreate with one NamedItem per fontNames entry, in the same order, so grid
     * position i has title fontNames[i].
     */
    public ArrayList<NamedItem> fontItems = new ArrayList<>();
    public Toolbar toolbar;
    public LinearLayout colorLayout;
    public EditText textInput;
    public ImageView closeButton;
    public ImageView colorButton;
    public ImageView doneButton;
    /**
     * Each entry becomes a grid item title, in this order.
     */
    public String[] fontNames = {
            "1",
            "6",
            "ardina_script",
            "beyondwonderland",
            "C",
            "coventry_garden_nf",
            "font3",
            "font6",
            "font10",
            "font16",
            "font20",
            "g",
            "h",
            "h2",
            "h3",
            "h6",
            "h7",
            "h8",
            "h15",
            "h18",
            "h19",
            "h20",
            "m",
            "o",
            "saman",
            "variane",
            "youmurdererbb",
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When GlobalData.isNetworkAvailable returns false, no layout is set and no view field is assigned.
        // The screen stays empty and no click handler is registered.
        if (GlobalData.isNetworkAvailable(FontActivity.this)) {
            setContentView(R.layout.activity_font);

            FirebaseAnalytics.getInstance(this);

            textInput = findViewById(R.id.et_text);
            toolbar = findViewById(R.id.toolbar_top);
            colorLayout = findViewById(R.id.ll_font_color);
            colorButton = findViewById(R.id.iv_color);
            closeButton = findViewById(R.id.iv_close);
            doneButton = findViewById(R.id.iv_done);
            fontList = findViewById(R.id.rv_font);

            // Editing prefills from textStyles at selectedIndex, which must be a valid index
            // into that list.
            if (EditorState.editingText) {

                // Copies name, color, typeface, shadow and alpha from the stored style so that the
                // input looks like the sticker being edited. The cursor is then moved to the end
                // of the text.
                textInput.setText(EditorState.textStyles.get(EditorState.selectedIndex).name);
                textInput.setTextColor(EditorState.textStyles.get(EditorState.selectedIndex).textColor);
                textInput.setTypeface(EditorState.textStyles.get(EditorState.selectedIndex).typeface);
                textInput.setShadowLayer(EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius, 0, 0, EditorState.textStyles.get(EditorState.selectedIndex).shadowColor);
                textInput.setAlpha(EditorState.textStyles.get(EditorState.selectedIndex).alpha);
                EditText editText = textInput;
                editText.setSelection(editText.getText().length());
                if (Build.VERSION.SDK_INT >= 21) {
                    textInput.setLetterSpacing(EditorState.textStyles.get(EditorState.selectedIndex).letterSpacing);
                }
                Log.e("start position", "pos" + EditorState.selectedIndex);
            }

            // Three font items per row.
            GridLayoutManager layoutManager = new GridLayoutManager(FontActivity.this, 3);
            fontList.setLayoutManager(layoutManager);
            // The grid fills what is left below the toolbar and the color row, once they are laid
            // out. For example, screenHeight 1920, toolbar 168 and color row 144 give 1608.
            toolbar.post(new Runnable() {
                @Override
                public void run() {
                    fontList.getLayoutParams().height = EditorState.screenHeight - toolbar.getHeight() - colorLayout.getHeight();
                    fontList.requestLayout();
                }
            });
            // The keyboard action on the input is handled by FontEditorActionListener.
            textInput.setOnEditorActionListener(new FontEditorActionListener(FontActivity.this));
            colorButton.setOnClickListener(FontActivity.this);
            closeButton.setOnClickListener(FontActivity.this);
            doneButton.setOnClickListener(FontActivity.this);

            for (int i = 0; i < fontNames.length; i++) {
                NamedItem item = new NamedItem();
                item.title = fontNames[i];
                fontItems.add(item);
            }

            adapter = new FontAdapter(this, fontItems);
            fontList.setAdapter(adapter);
            // The listener is attached after setAdapter, and font taps go to FontActivityListener.
            adapter.listener = new FontActivityListener(FontActivity.this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == colorButton) {
            // Flower wheel with density 12. The selection listener, the ok button and the cancel
            // button are each given this activity.
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(FontActivity.this);
            builder.setTitle("Choose color");
            builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            builder.density(12);
            builder.setOnColorSelectedListener(new FontColorIgnoreListener(FontActivity.this));
            FontColorListener colorListener = new FontColorListener(FontActivity.this);
            builder.setPositiveButton("ok", colorListener);
            FontDialogClickListener cancelListener = new FontDialogClickListener(FontActivity.this);
            builder.setNegativeButton("cancel", cancelListener);
            builder.build().show();
        } else if (view == closeButton) {
            onBackPressed();
        } else if (view == doneButton) {
            // Trimming first means whitespace-only input is treated as empty and only shows the
            // toast.
            String trimmedText = textInput.getText().toString().trim();

            BitmapDrawable bitmapDrawable;
            if (trimmedText.isEmpty()) {
                Toast.makeText(this, "Please Enter Text", Toast.LENGTH_SHORT).show();
            } else if (EditorState.editingText) {
                Log.e("edit", "onClick edit" + EditorState.editingText);
                Log.d("drawable_sticker ", "drawable_sticker_size is00000000000000000000" + ToolsActivity.stickers.size());
                Log.e("Tag", " Share.STICKER_POSITION ------- > " + EditorState.selectedIndex);

                String text = textInput.getText().toString();
                Bitmap bitmap = null;
                if (Build.VERSION.SDK_INT >= 21) {
                    // Color, typeface, shadow, alpha and spacing come from the input as it is now.
                    // Only the alignment is taken from the stored style. The rendered text is
                    // untrimmed, while the stored TextStyle below is trimmed.
                    bitmap = createTextBitmap(getApplicationContext(), textInput.getText().toString(), textInput.getCurrentTextColor(), textInput.getTypeface(), textInput.getShadowRadius(), textInput.getShadowColor(), textInput.getAlpha(), EditorState.textStyles.get(EditorState.selectedIndex).alignment, textInput.getLetterSpacing());
                }
                bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                // The sticker size is the bitmap's pixel size, as measured in createTextBitmap.
                ToolsActivity.stickerHeight = bitmap.getHeight();
                ToolsActivity.stickerWidth = bitmap.getWidth();
                EditorState.textDrawable = bitmapDrawable;
                // The trimmed text is already known to be non-empty, so this always leaves
                // addingText false and editingText true.
                if (!text.equals("")) {
                    EditorState.addingText = false;
                    EditorState.editingText = true;
                }
                DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
                // Zero counts as unset and is replaced by the colorPrimary resource.
                if (EditorState.stickerColor == 0) {
                    EditorState.stickerColor = getResources().getColor(R.color.colorPrimary);
                }
                EditorState.editedSticker = drawableSticker;

                // From API 21 the letter spacing comes from the input. Below that, the stored
                // letterSpacing is kept.
                TextStyle textStyle = Build.VERSION.SDK_INT >= 21 ? new TextStyle(textInput.getText().toString().trim(), textInput.getTypeface(), textInput.getCurrentTextColor(), textInput.getShadowColor(), EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius, textInput.getAlpha(), EditorState.textStyles.get(EditorState.selectedIndex).alignment, textInput.getLetterSpacing()) : new TextStyle(textInput.getText().toString().trim(), textInput.getTypeface(), textInput.getCurrentTextColor(), textInput.getShadowColor(), EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius, textInput.getAlpha(), EditorState.textStyles.get(EditorState.selectedIndex).alignment, EditorState.textStyles.get(EditorState.selectedIndex).letterSpacing);
                // set replaces the entry in place, so the list size and the indices of the other
                // styles do not change.
                EditorState.textStyles.set(EditorState.selectedIndex, textStyle);

                finish();
            } else {
                String text = textInput.getText().toString();
                if (text.trim().length() != 0) {
                    // A new text is rendered with no shadow, full alpha, gravity 0 and no letter
                    // spacing, matching the TextStyle created below.
                    Bitmap textBitmap = createTextBitmap(FontActivity.this, text, textInput.getCurrentTextColor(), textInput.getTypeface(), 0.0f, 0, 1.0f, 0, 0.0f);

                    bitmapDrawable = new BitmapDrawable(textBitmap);
                    EditorState.textDrawable = bitmapDrawable;
                    // finish only asks the activity to close and does not return, so the sticker
                    // and the style below are still stored.
                    if (text.trim().length() != 0) {
                        EditorState.addingText = true;
                        EditorState.editingText = false;
                        finish();
                    }
                    DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
                    if (EditorState.stickerColor == 0) {
                        EditorState.stickerColor = getResources().getColor(R.color.colorPrimary);
                    }
                    EditorState.editedSticker = drawableSticker;

                    // The argument order is name, typeface, text color, shadow color, shadow
                    // radius, alpha, alignment and letter spacing. Here that gives shadow color
                    // and radius 0, alpha 1, alignment 0 and spacing 0.
                    TextStyle textStyle = new TextStyle(textInput.getText().toString().trim(), textInput.getTypeface(), textInput.getCurrentTextColor(), 0, 0, 1.0f, 0, 0);
                    // add appends, so the new style sits at index size() - 1, not necessarily at
                    // selectedIndex.
                    EditorState.textStyles.add(textStyle);
                    // Any exception in this block is printed and swallowed. textDrawable,
                    // editedSticker and the appended style are already stored before it, so they
                    // are unaffected.
                    try {
                        Log.e("Share.FONT_TEXT2", "----> " + EditorState.textStyles.size());
                        Log.e("Share.FONT_TEXT2 d_s", "----> " + ToolsActivity.stickers.size());
                        if (!EditorState.textStyles.get(EditorState.selectedIndex).equals("")) {
                            Log.e("TAG", "Share.FONT_TEXT" + EditorState.textStyles);
                            Log.e("TAG", "Share.FONT_TEXT 0 " + EditorState.textStyles.get(0).name);
                            Log.e("TAG", "Share.FONT_TEXT 1 " + EditorState.textStyles.get(1).name);
                            Log.e("TAG", "Share.FONT_TEXT 2 " + EditorState.textStyles.get(2).name);
                            Log.e("TAG", "Share.FONT_TEXT 3 " + EditorState.textStyles.get(3).name);
                            Log.e("TAG", "Share.FONT_TEXT 4 " + EditorState.textStyles.get(4).name);
                            Log.e("TAG", "Share.FONT_TEXT 5 " + EditorState.textStyles.get(5).name);
                            Log.e("TAG", "Share.FONT_TEXT 6 " + EditorState.textStyles.get(6).name);
                            Log.e("TAG", "Share.FONT_TEXT 7 " + EditorState.textStyles.get(7).name);
                            Log.e("TAG", "Share.FONT_TEXT 8 " + EditorState.textStyles.get(8).name);
                            Log.e("TAG", "Share.FONT_TEXT 9 " + EditorState.textStyles.get(9).name);
                            Log.e("TAG", "Share.FONT_TEXT 10 " + EditorState.textStyles.get(10).name);
                            Log.e("TAG", "Share.FONT_TEXT 11 " + EditorState.textStyles.get(11).name);
                            Log.e("TAG", "Share.FONT_TEXT 12 " + EditorState.textStyles.get(12).name);
                            Log.e("TAG", "Share.FONT_TEXT 13 " + EditorState.textStyles.get(13).name);
                            Log.e("TAG", "Share.FONT_TEXT 14 " + EditorState.textStyles.get(14).name);
                            Log.e("TAG", "Share.FONT_TEXT 15 " + EditorState.textStyles.get(15).name);
                            textInput.setText(EditorState.textStyles.get(EditorState.selectedIndex).name);
                            textInput.setTextColor(EditorState.textStyles.get(EditorState.selectedIndex).textColor);
                            textInput.setTypeface(EditorState.textStyles.get(EditorState.selectedIndex).typeface);
                            int length = EditorState.textStyles.get(EditorState.selectedIndex).name.length();
                            textInput.setSelection(length);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(FontActivity.this, "Please enter some text", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both flags are cleared so the next opening of this screen starts neither as an edit nor
        // as an add.
        EditorState.editingText = false;
        EditorState.addingText = false;
        finish();
    }

    // Renders the text through the row_bitmap layout into a bitmap.
    public static Bitmap createTextBitmap(Context context, String text, int textColor, Typeface typeface, float shadowRadius, int shadowColor, float alpha, int gravity, float letterSpacing) {
        // The letter spacing is applied from API 21 only.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_bitmap, null);
        TextView textView = view.findViewById(R.id.tv_custom_text1);
        // Text under 60 characters is set whole. From 60 characters it is set in pieces of 60,
        // each on a new line, so a 75-character string becomes 60 and then 15.
        for (int start = 0; start < text.length(); start += 60) {
            // With exactly 120 characters, start 0 sets characters 0 to 60. Start 60 passes 60 <=
            // 60 and appends a newline and characters 60 to 120. The loop then stops at 120. Empty
            // text skips the loop, and the view keeps its layout text.
            if (text.length() >= 60) {
                if (start <= text.length() - 60) {
                    if (start == 0) {
                        textView.setText(text.substring(0, 60));
                    } else {
                        textView.append("\n");
                        textView.append(text.substring(start, start + 60));
                    }
                } else {
                    textView.append("\n");
                    textView.append(text.substring(start, text.length()));
                }
            } else {
                textView.setText(text);
            }
        }
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        // The shadow has no offset, so a radius of 0 gives no visible shadow.
        textView.setShadowLayer(shadowRadius, 0.0f, 0.0f, shadowColor);
        textView.setAlpha(alpha);
        textView.setGravity(gravity);
        if (Build.VERSION.SDK_INT >= 21) {
            textView.setLetterSpacing(letterSpacing);
        }
        if (!text.contains("\n")) {
            // Only input that carries its own line breaks keeps multi-line mode. The cap of 5
            // lines is set either way.
            textView.setSingleLine(true);
        }
        textView.setMaxLines(5);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The view takes its natural wrap-content size and the bitmap matches it.
        // Bitmap.createBitmap throws IllegalArgumentException if either measured size is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 uses 4 bytes per pixel, so a 400 by 100 view needs 160,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The return value is ignored here. Only onCreate uses it to decide whether to build the
        // screen.
        GlobalData.isNetworkAvailable(FontActivity.this);
    }

}
